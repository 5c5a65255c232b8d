/*
 * Each public method goes through the private init, which sets a LinearLayoutManager of the chosen
 * orientation, resets the spacing decoration and sets the adapter. The overloads with no space
 * argument pass 0. Those calls add no spacing even when isSpace is true; only initRecyclerViewH
 * with a positive space adds it.
 */
package allbase.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts an adapter on a RecyclerView with a vertical or horizontal list layout. With the flag set and a space
 * given, items are kept that many pixels apart.
 */
public class RecyclerViewHelper {

    public static void initRecyclerViewV(Context context, RecyclerView view, RecyclerView.Adapter adapter) {
        init(context, view, LinearLayoutManager.VERTICAL, false, 0, adapter);
    }

    public static void initRecyclerViewV(Context context, RecyclerView view, boolean isSpace, RecyclerView.Adapter adapter) {
        init(context, view, LinearLayoutManager.VERTICAL, isSpace, 0, adapter);
    }

    public static void initRecyclerViewH(Context context, RecyclerView view, boolean isSpace, RecyclerView.Adapter adapter) {
        init(context, view, LinearLayoutManager.HORIZONTAL, isSpace, 0, adapter);
    }

    public static void initRecyclerViewH(Context context, RecyclerView view, boolean isSpace, int space, RecyclerView.Adapter adapter) {
        init(context, view, LinearLayoutManager.HORIZONTAL, isSpace, space, adapter);
    }

    private static void init(Context context, RecyclerView view, int orientation, boolean isSpace, int space, RecyclerView.Adapter adapter) {
        // reverseLayout false keeps position 0 at the top of a vertical list or the left of a
        // horizontal one.
        view.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        // a second call on the same list replaces the spacing instead of adding to it
        for (int i = view.getItemDecorationCount() - 1; i >= 0; i--) {
            if (view.getItemDecorationAt(i) instanceof SpaceDecoration) {
                view.removeItemDecorationAt(i);
            }
        }
        // Both checks are needed: a space of zero or less adds no decoration.
        if (isSpace && space > 0) {
            view.addItemDecoration(new SpaceDecoration(orientation, space));
        }
        view.setAdapter(adapter);
    }

    private static class SpaceDecoration extends RecyclerView.ItemDecoration {
        private final int orientation;
        private final int space;

        SpaceDecoration(int orientation, int space) {
            this.orientation = orientation;
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Position 0 and NO_POSITION (-1) get no offset, so gaps appear only between items.
            // With space 10 and three items, the offsets are 0, 10 and 10.
            if (parent.getChildAdapterPosition(view) <= 0) {
                return;
            }
            // The gap goes before each item along the scroll axis: on the left in a horizontal
            // list, on top in a vertical one.
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.left = space;
            } else {
                outRect.top = space;
            }
        }
    }
}
