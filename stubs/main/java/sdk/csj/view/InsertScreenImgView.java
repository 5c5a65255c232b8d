// Stand-in for the CSJ (Pangle) ad SDK's interstitial image ad view, which cannot be had here: an empty
// view that loads and shows no ad.
package sdk.csj.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class InsertScreenImgView extends View {

    public InsertScreenImgView(Context context) {
        super(context);
    }

    public InsertScreenImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad can be loaded here, so nothing is shown. */
    public void insertScreenAdImg(Activity activity) {
    }

    /** No ad was loaded, so there is nothing to release. */
    public void destroy() {
    }
}
