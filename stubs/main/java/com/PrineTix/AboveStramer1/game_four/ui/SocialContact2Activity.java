// Step 5 placeholder for SocialContact2Activity (Step 6's screen, not yet in this branch's build) so the drawer compiles
// and its entry can be tested. Delete this file when Step 6's SocialContact2Activity is taken off staged.excludes.
package com.PrineTix.AboveStramer1.game_four.ui;

import android.app.Activity;

public class SocialContact2Activity extends Activity {
}
