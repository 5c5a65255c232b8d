/*
 * Shows the world-history list from TwoNetPresenter as BaseMoreAdapter rows, writing each entry's
 * title, number and creation time into one row layout as given.
 */
package com.PrineTix.AboveStramer1.adapter;

import allbase.base.BaseMoreAdapter;
import allbase.base.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.presenter.TwoNetPresenter;

import java.util.List;

/**
 * History rows: what happened, the energy it moved and when.
 */
public class WarldTwoAdapter extends BaseMoreAdapter<TwoNetPresenter.WarldHistoryList.DataBean.ListBean> {

    /**
     * The arguments pass straight to BaseMoreAdapter; this class keeps no state of its own.
     */
    public WarldTwoAdapter(Context context, List<TwoNetPresenter.WarldHistoryList.DataBean.ListBean> data, boolean isOpenMoreItem, Object typeClassify) {
        super(context, data, isOpenMoreItem, typeClassify);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoNetPresenter.WarldHistoryList.DataBean.ListBean item, int position) {
        helper.setText(R.id.log_title, item.getTitle());
        helper.setText(R.id.log_num, item.getNum());
        helper.setText(R.id.log_time, item.getCreate_time());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same warldtwoadapter layout, which is attached to the
        // parent only for its layout params.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.warldtwoadapter, parent, false));
    }
}
