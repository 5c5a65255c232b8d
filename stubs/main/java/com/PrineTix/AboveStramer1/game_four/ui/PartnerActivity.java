// Step 5 placeholder for PartnerActivity (Step 6's screen, not yet in this branch's build) so the drawer compiles
// and its entry can be tested. Delete this file when Step 6's PartnerActivity is taken off staged.excludes.
package com.PrineTix.AboveStramer1.game_four.ui;

import android.app.Activity;

public class PartnerActivity extends Activity {
}
