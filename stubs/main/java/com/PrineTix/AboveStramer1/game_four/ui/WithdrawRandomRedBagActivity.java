// Step 5 placeholder for WithdrawRandomRedBagActivity (Step 7's screen, not yet in this branch's build) so the drawer compiles
// and its entry can be tested. Delete this file when Step 7's WithdrawRandomRedBagActivity is taken off staged.excludes.
package com.PrineTix.AboveStramer1.game_four.ui;

import android.app.Activity;

public class WithdrawRandomRedBagActivity extends Activity {
}
