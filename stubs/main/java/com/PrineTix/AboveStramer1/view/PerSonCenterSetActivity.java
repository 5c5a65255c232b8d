// Step 5 placeholder for PerSonCenterSetActivity (Step 3's screen, not yet in this branch's build) so the drawer compiles
// and its entry can be tested. Delete this file when Step 3's PerSonCenterSetActivity is taken off staged.excludes.
package com.PrineTix.AboveStramer1.view;

import android.app.Activity;

public class PerSonCenterSetActivity extends Activity {
}
