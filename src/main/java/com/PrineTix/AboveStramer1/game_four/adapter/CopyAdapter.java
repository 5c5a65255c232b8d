/*
 * Supplies rows inflated from the copyadapter layout for a list of plain objects; convert binds
 * nothing, so every row shows the layout as inflated, and the base-class hooks return fixed
 * defaults (layout 0, no extra layouts, view type 0, span 1).
 */
package com.PrineTix.AboveStramer1.game_four.adapter;

import allbase.base.BaseMoreAdapter;
import allbase.base.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PrineTix.AboveStramer1.R;

import java.util.HashMap;
import java.util.List;

public class CopyAdapter extends BaseMoreAdapter<Object> {

    public CopyAdapter(Context mcontext) {
        super(mcontext);
    }

    public CopyAdapter(Context mcontext, List<Object> lstData, boolean isOpenMoreItem, Object typeClassify) {
        super(mcontext, lstData, isOpenMoreItem, typeClassify);
    }

    @Override
    protected int attachLayoutRes() {
        return 0;
    }

    @Override
    protected HashMap<Integer, Integer> attachMoreLayoutRes() {
        return null;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public int getSpansize(int position) {
        return 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated here with attachToRoot false, since RecyclerView attaches the row
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.copyadapter, parent, false);
        return new BaseViewHolder(view);
    }

}
