// Step 9 placeholder for WithdrawRandomRedBagActivity (Step 7 makes the real one compile) so the random
// red-bag card compiles. Delete this file when Step 7's activity is in the build.
package com.PrineTix.AboveStramer1.game_four.ui;

import android.app.Activity;

public class WithdrawRandomRedBagActivity extends Activity {
}
