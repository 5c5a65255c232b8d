package com.PrineTix.AboveStramer1.step5;

import static com.PrineTix.AboveStramer1.step5.Step5Support.await;
import static com.PrineTix.AboveStramer1.step5.Step5Support.dialogWith;
import static com.PrineTix.AboveStramer1.step5.Step5Support.signIn;
import static com.PrineTix.AboveStramer1.step5.Step5Support.standIn;
import static com.PrineTix.AboveStramer1.step5.Step5Support.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.ui.RegActMoneyDetailsActivity;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawRedPackCoinActivity;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawalRegisterActivity;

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

    @Test
    public void withdrawsDividendIncome() throws Exception {
        signIn("token-1001");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WithdrawRedPackCoinActivity.class).putExtra("income", 3.5);
        Activity a = Robolectric.buildActivity(WithdrawRedPackCoinActivity.class, intent).setup().get();
        assertEquals("分红收益: ¥3.5", text(a, R.id.withdraw_balance));
        withdraw(a, "2");
        await(() -> dialogWith("提现申请已提交") != null);
        assertEquals("1.5", standIn("state?key=step5.players.1001.coin.income", null).toString());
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
