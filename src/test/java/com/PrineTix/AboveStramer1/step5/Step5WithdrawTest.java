package com.PrineTix.AboveStramer1.step5;

import static com.PrineTix.AboveStramer1.step5.Step5Support.await;
import static com.PrineTix.AboveStramer1.step5.Step5Support.dialogWith;
import static com.PrineTix.AboveStramer1.step5.Step5Support.signIn;
import static com.PrineTix.AboveStramer1.step5.Step5Support.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.ui.RegActMoneyDetailsActivity;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawalRegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Step5WithdrawTest {

    private static void withdraw(Activity a, String money) {
        ((EditText) a.findViewById(R.id.withdraw_money)).setText(money);
        a.findViewById(R.id.withdraw_submit).performClick();
    }

    @After
    public void tearDown() throws Exception {
        Step5Support.signOut();
    }

    @Test
    public void registrationIncomeAboveTheBalanceIsRefused() throws Exception {
        signIn("token-1002");
        Activity a = Robolectric.buildActivity(WithdrawalRegisterActivity.class).setup().get();
        await(() -> text(a, R.id.withdraw_balance).equals("三日红包收益: ¥5.00"));
        withdraw(a, "6");
        await(() -> dialogWith("余额不足") != null);
        a.findViewById(R.id.withdraw_log).performClick();
        assertEquals(RegActMoneyDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
