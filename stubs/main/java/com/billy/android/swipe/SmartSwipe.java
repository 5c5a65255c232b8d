// Stands in for SmartSwipe's com.billy.android.swipe.SmartSwipe (not served by any registry): wrap(Activity)
// gives the activity's content frame, to which a drawer consumer adds its side view.
package com.billy.android.swipe;

import android.app.Activity;
import android.view.ViewGroup;

import com.billy.android.swipe.consumer.DrawerConsumer;

public class SmartSwipe {

    public static SmartSwipeWrapper wrap(Activity activity) {
        return new SmartSwipeWrapper((ViewGroup) activity.findViewById(android.R.id.content));
    }

    public static class SmartSwipeWrapper {
        private final ViewGroup mHost;

        SmartSwipeWrapper(ViewGroup host) {
            mHost = host;
        }

        public DrawerConsumer addConsumer(DrawerConsumer consumer) {
            consumer.attachTo(mHost);
            return consumer;
        }
    }
}
