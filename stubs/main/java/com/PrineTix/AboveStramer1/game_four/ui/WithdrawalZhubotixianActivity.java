// Step 9 placeholder for WithdrawalZhubotixianActivity (Step 7 makes the real one compile) so the unused
// OpenRandomRedDialog compiles. Delete this file when Step 7's activity is in the build.
package com.PrineTix.AboveStramer1.game_four.ui;

import android.app.Activity;

public class WithdrawalZhubotixianActivity extends Activity {
}
