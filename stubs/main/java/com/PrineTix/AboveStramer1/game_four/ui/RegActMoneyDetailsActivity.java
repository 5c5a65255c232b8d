// Step 5 placeholder for RegActMoneyDetailsActivity (Step 6's screen, not yet in this branch's build) so its caller compiles
// and its entry can be tested. Delete this file when Step 6's RegActMoneyDetailsActivity is taken off staged.excludes.
package com.PrineTix.AboveStramer1.game_four.ui;

import android.app.Activity;

public class RegActMoneyDetailsActivity extends Activity {
}
