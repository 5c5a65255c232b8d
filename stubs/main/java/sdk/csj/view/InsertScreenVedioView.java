// Stand-in for the CSJ (Pangle) ad SDK's video ad view, which cannot be had here: it plays no video and
// reports the video as watched to the end at once, by posting an AllPrames with mark -174 (the type of
// video as its value) on the app's event bus.
package sdk.csj.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import allbase.base.AllPrames;
import allbase.base.eventbus.EventBus;

public class InsertScreenVedioView extends View {

    public InsertScreenVedioView(Context context) {
        super(context);
    }

    public InsertScreenVedioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void insertVedio(Activity activity, String type, int seconds) {
        AllPrames prames = new AllPrames();
        prames.setMark(-174);
        prames.setT(type);
        EventBus.getDefault().post(prames);
    }
}
