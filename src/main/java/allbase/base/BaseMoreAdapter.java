/*
 * Each new holder comes from createBaseViewHolder, which is where the click handler is attached,
 * and each bind calls convert with the item at that position. getItemCount and getItem read the
 * held list directly, so a caller who changes the list from getData must notify the adapter. Row
 * types come from getDefItemViewType. attachLayoutRes, attachMoreLayoutRes and getSpansize return
 * fixed defaults here.
 */
package allbase.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * RecyclerView adapter over the caller's own list: subclasses inflate rows in createBaseViewHolder and fill
 * them in convert; a row click goes to the listener set with setmItemClickListener.
 */
public abstract class BaseMoreAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    private List<T> mData;
    private OnRecyclerViewItemClickListener mItemClickListener;

    public BaseMoreAdapter(Context context) {
        this(context, null, false, null);
    }

    /**
     * A null data becomes a new empty list, so getItemCount returns 0 instead of throwing.
     */
    public BaseMoreAdapter(Context context, List<T> data, boolean isOpenMoreItem, Object typeClassify) {
        this.mContext = context;
        this.mData = data != null ? data : new ArrayList<T>();
    }

    protected int attachLayoutRes() {
        return 0;
    }

    protected HashMap<Integer, Integer> attachMoreLayoutRes() {
        return null;
    }

    /**
     * Returns 0 for every position, so all rows share one view type unless a subclass overrides
     * this.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /**
     * Returns 1 for every position here.
     */
    public int getSpansize(int position) {
        return 1;
    }

    protected abstract void convert(BaseViewHolder helper, T item, int position);

    protected abstract BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setmItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder = createBaseViewHolder(parent, viewType);
        // The handler is attached once per holder, not on each bind, so a reused row keeps a
        // single click handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the holder may since show another
                // item; NO_POSITION, as for a row being removed before the next layout, is
                // ignored.
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
