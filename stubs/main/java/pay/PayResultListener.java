// Part of the stand-in for the app's payment SDK (WeChat Pay / Alipay), which cannot be had here: told
// how a payment ended.
package pay;

public interface PayResultListener {

    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
