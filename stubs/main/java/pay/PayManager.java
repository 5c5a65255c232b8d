// Stand-in for the app's payment SDK (WeChat Pay / Alipay), which cannot be had here. No payment is
// made: every payment is answered UNPAID, by telling every listener registered in sdk.PayListener that
// it was cancelled, on the main thread. Only a test's own call to setTestAnswerPaid(true) makes it answer
// paid.
package pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import sdk.PayListener;

public class PayManager {
    private static final PayManager INSTANCE = new PayManager();
    private static volatile boolean sTestAnswerPaid;

    private PayManager() {
    }

    public static PayManager getInstance(Activity activity) {
        return INSTANCE;
    }

    /** For tests only: true makes every later payment answer paid, false restores UNPAID. */
    public static void setTestAnswerPaid(boolean paid) {
        sTestAnswerPaid = paid;
    }

    /** type 1 = WeChat Pay. */
    public void pay(int type, WeChatPayBean bean, IWXAPI api) {
        answer();
    }

    /** type 2 = Alipay, with the order string from the server. */
    public void pay(int type, String orderInfo) {
        answer();
    }

    private void answer() {
        final boolean paid = sTestAnswerPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    PayListener.getInstance().notifyPaySuccess();
                } else {
                    PayListener.getInstance().notifyPayCancel();
                }
            }
        });
    }
}
