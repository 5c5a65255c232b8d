// Stand-in for the CSJ (Pangle) ad SDK's reward-video helper, which cannot be had here: it shows no ad
// and reports every reward video as watched to the end.
package sdk.csj;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdUtils {

    /** Told when a reward video has been watched to the end. */
    public interface RewardVideoListener {
        void onVideoComplete();
    }

    public static void initRewardVideoAd(Activity activity, final RewardVideoListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
            }
        });
    }
}
