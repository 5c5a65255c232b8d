/*
 * A ViewPager adapter that makes one page per BaseMoreAdapter in its list. instantiateItem wraps
 * that adapter in a new RecyclerView with a vertical LinearLayoutManager and adds it to the pager.
 * destroyItem removes the view again, and the page view itself serves as the page key.
 */
package com.PrineTix.AboveStramer1.game_four.adapter;

import allbase.base.BaseMoreAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per list adapter, each a vertical RecyclerView; notifyDataSetChanged also redraws the
 * lists, whose data the screen changes in place.
 */
public class ShareCoinDetailAdapter extends PagerAdapter {
    /**
     * Held by reference, so the page count follows this list's current size.
     */
    private final List<BaseMoreAdapter> adapters;

    public ShareCoinDetailAdapter(List<BaseMoreAdapter> adapters) {
        this.adapters = adapters;
    }

    @Override
    public int getCount() {
        return adapters.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView list = new RecyclerView(container.getContext());
        list.setLayoutManager(new LinearLayoutManager(container.getContext()));
        list.setAdapter(adapters.get(position));
        container.addView(list);
        return list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the RecyclerView itself, so identity is enough to match a page
        // to its view.
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Each inner adapter is told first, so lists already on screen rebind their rows; the
        // pager then updates its own pages.
        for (BaseMoreAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
        super.notifyDataSetChanged();
    }
}
