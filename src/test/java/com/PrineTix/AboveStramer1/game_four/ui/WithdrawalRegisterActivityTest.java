/*
 * Signs in as token-1002, opens the registration-income withdrawal screen and waits for its ¥5.00
 * balance. Typing 6 and submitting must bring up the insufficient-balance dialog, and the log
 * button must start RegActMoneyDetailsActivity. The local withdraw types a free amount and
 * submits, where Support's helper picks from a list, and each test signs out afterwards.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import static app.Support.await;
import static app.Support.dialogWith;
import static app.Support.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import app.Support;

import com.PrineTix.AboveStramer1.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalRegisterActivityTest {

    private static void withdraw(Activity a, String money) {
        ((EditText) a.findViewById(R.id.withdraw_money)).setText(money);
        a.findViewById(R.id.withdraw_submit).performClick();
    }

    @After
    public void tearDown() {
        Support.signOut();
    }

    @Test
    public void registrationIncomeAboveTheBalanceIsRefused() throws Exception {
        Support.signIn(Support.user("token-1002"));
        Activity a = Robolectric.buildActivity(WithdrawalRegisterActivity.class).setup().get();
        await(() -> text(a, R.id.withdraw_balance).equals("三日红包收益: ¥5.00"));
        withdraw(a, "6");
        await(() -> dialogWith("余额不足") != null);
        a.findViewById(R.id.withdraw_log).performClick();
        assertEquals(RegActMoneyDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
