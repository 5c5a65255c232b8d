/*
 * Binds each ShareCoinIncomeLogBean.DataBeanX.DataBean to an item_share_coin_log row, filling
 * log_msg, log_time and log_amount from msg, create_time and money.
 */
package com.PrineTix.AboveStramer1.game_four.adapter;

import allbase.base.BaseMoreAdapter;
import allbase.base.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.bean.ShareCoinIncomeLogBean;

import java.util.List;

/**
 * One share-coin income record per row: what it was for, when, and the sum earned.
 */
public class ShareCoinIncomeLogAdapter extends BaseMoreAdapter<ShareCoinIncomeLogBean.DataBeanX.DataBean> {

    public ShareCoinIncomeLogAdapter(Context mcontext, List<ShareCoinIncomeLogBean.DataBeanX.DataBean> lstData, boolean isOpenMoreItem, Object typeClassify) {
        super(mcontext, lstData, isOpenMoreItem, typeClassify);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareCoinIncomeLogBean.DataBeanX.DataBean item, int position) {
        helper.setText(R.id.log_msg, item.getMsg());
        helper.setText(R.id.log_time, item.getCreate_time());
        // money is a String shown after a plus sign, so "0.35" appears as "+0.35"; the get-way log
        // adapter shows num here instead.
        helper.setText(R.id.log_amount, "+" + item.getMoney());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as ShareCoinGetWayLogAdapter, so both depend on its log_msg,
        // log_time and log_amount ids.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_coin_log, parent, false));
    }
}
