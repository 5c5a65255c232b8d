// Step 5 placeholder for Withdrawal3Activity (Step 7's screen, not yet in this branch's build) so the drawer compiles
// and its entry can be tested. Delete this file when Step 7's Withdrawal3Activity is taken off staged.excludes.
package com.PrineTix.AboveStramer1.game_four.ui;

import android.app.Activity;

public class Withdrawal3Activity extends Activity {
}
