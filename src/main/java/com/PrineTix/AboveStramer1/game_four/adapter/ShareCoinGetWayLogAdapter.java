/*
 * Binds each ShareCoinGetWayLogBean.DataBeanX.DataBean to an item_share_coin_log row, filling
 * log_msg, log_time and log_amount from msg, create_time and num.
 */
package com.PrineTix.AboveStramer1.game_four.adapter;

import allbase.base.BaseMoreAdapter;
import allbase.base.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.bean.ShareCoinGetWayLogBean;

import java.util.List;

/**
 * One way share coins were got per row: how, when, and how many.
 */
public class ShareCoinGetWayLogAdapter extends BaseMoreAdapter<ShareCoinGetWayLogBean.DataBeanX.DataBean> {

    public ShareCoinGetWayLogAdapter(Context mcontext, List<ShareCoinGetWayLogBean.DataBeanX.DataBean> lstData, boolean isOpenMoreItem, Object typeClassify) {
        super(mcontext, lstData, isOpenMoreItem, typeClassify);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareCoinGetWayLogBean.DataBeanX.DataBean item, int position) {
        helper.setText(R.id.log_msg, item.getMsg());
        helper.setText(R.id.log_time, item.getCreate_time());
        // num is a String shown after a plus sign, so "20" appears as "+20"; this field is the
        // only binding that differs from the income log adapter.
        helper.setText(R.id.log_amount, "+" + item.getNum());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Shares its row layout with ShareCoinIncomeLogAdapter, so changing that layout's view ids
        // affects both adapters.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_coin_log, parent, false));
    }
}
