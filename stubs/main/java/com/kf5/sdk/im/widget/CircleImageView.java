// Stands in for the KF5 customer-service SDK's round image view: the served
// de.hdodenhof.circleimageview.CircleImageView under the KF5 name.
package com.kf5.sdk.im.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
