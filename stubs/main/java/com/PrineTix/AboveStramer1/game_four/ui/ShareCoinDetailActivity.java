// Step 5 placeholder for ShareCoinDetailActivity (Step 7's screen, not yet in this branch's build) so its caller compiles
// and its entry can be tested. Delete this file when Step 7's ShareCoinDetailActivity is taken off staged.excludes.
package com.PrineTix.AboveStramer1.game_four.ui;

import android.app.Activity;

public class ShareCoinDetailActivity extends Activity {
}
