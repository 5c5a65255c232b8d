// Stand-in for the KF5 customer-service SDK's chat screen, which cannot be had here: a plain screen
// saying that the online service is not available.
package com.kf5.sdk.im.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class KF5ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(16);
        message.setText("在线客服暂不可用");
        setContentView(message);
    }
}
