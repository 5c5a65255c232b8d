/*
 * Wraps one RecyclerView row and caches each child view by id, so findViewById runs once per id
 * for the holder's life. Each setter looks the view up through getView, casts it, sets the value
 * and returns this, so calls can be chained.
 */
package allbase.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that caches the child views it has looked up.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // A null from findViewById is stored too, and it reads back as null, so a missing id is
        // searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        // The cast throws ClassCastException if the id does not name a TextView.
        TextView view = (TextView) getView(id);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int id, int color) {
        TextView view = (TextView) getView(id);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int res) {
        ImageView view = (ImageView) getView(id);
        view.setImageResource(res);
        return this;
    }
}
