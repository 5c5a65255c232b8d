/*
 * One shared helper that hands each load to Glide, which fetches the URL and sets the image on the
 * ImageView. The request is tied to the lifecycle of the context passed.
 */
package allbase.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images from a URL into an ImageView.
 */
public class GlideManager {
    private static GlideManager instance;

    /**
     * synchronized so two threads cannot create two instances; the object holds no state.
     */
    public static synchronized GlideManager getInstance() {
        if (instance == null) {
            instance = new GlideManager();
        }
        return instance;
    }

    public void I_V2(String url, ImageView imageView, Context context) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Same, with the corners rounded by radius pixels. */
    public void I_V2Rounds(String url, ImageView imageView, Context context, int radius) {
        // radius is in pixels and must be above 0, because RoundedCorners rejects 0.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }
}
