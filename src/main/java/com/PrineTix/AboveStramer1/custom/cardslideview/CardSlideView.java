/*
 * Pages through a list of cards using a RecyclerView, a LinearLayoutManager and a PagerSnapHelper,
 * so that each swipe settles on one card. bind() wraps the caller's list and CardHolder in an
 * adapter. Idle scroll states and setCurrentItem both go through select(), which tells the
 * listener of a page only when it differs from the one stored in current.
 */
package com.PrineTix.AboveStramer1.custom.cardslideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Cards in a row (orientation 0) or column (1) that snap one to a page; the listener hears of the page a
 * swipe or setCurrentItem settles on. The list ends at its first and last card (no looping).
 */
public class CardSlideView<T> extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPageChangeListener listener;
    /**
     * Starts at 0, so a first setCurrentItem(0), or settling on the first card, reports nothing.
     */
    private int current;

    public CardSlideView(Context context) {
        this(context, null);
    }

    public CardSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // Horizontal by default; setOrientation can switch it later.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Attaching the snap helper makes each fling stop on one card, which findSnapView then
        // reports.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                View snap = snapHelper.findSnapView(layoutManager);
                // Only a settled scroll counts. Dragging and settling states pass without a
                // report, and a null snap view, as with an empty list, is ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snap != null) {
                    select(layoutManager.getPosition(snap));
                }
            }
        });
    }

    /**
     * The adapter reads the list by reference for every bind and count, so changes to it show only
     * after notifyChangedHORIZONTAL.
     */
    public void bind(final List<T> list, final CardHolder<T> holder) {
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(holder.onCreateView(LayoutInflater.from(parent.getContext()), parent)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                holder.onBindView(viewHolder.itemView, list.get(position), position);
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }

    public void setOrientation(int orientation) {
        layoutManager.setOrientation(orientation);
    }

    /** The screen turns looping off; this view never loops. */
    public void setLooper(boolean looper) {
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void notifyChangedHORIZONTAL() {
        // Throws NullPointerException if bind was never called, since no adapter is set then.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setCurrentItem(int position) {
        // The jump is immediate rather than smooth, and the listener is told at once instead of on
        // the next idle state.
        recyclerView.scrollToPosition(position);
        select(position);
    }

    private void select(int position) {
        if (position != current) {
            current = position;
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }
    }
}
