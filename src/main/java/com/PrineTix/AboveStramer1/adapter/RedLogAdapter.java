/*
 * Binds each row of an opened red packet's log: the nickname, the amount with a 元 suffix, the
 * avatar through GlideManager, and a best-luck mark driven by the max the screen sets.
 */
package com.PrineTix.AboveStramer1.adapter;

import allbase.utils.GlideManager;

import android.view.View;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.OpenRedBagLogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Who opened a red packet and how much each got; the largest amount (max) is marked best luck.
 */
public class RedLogAdapter extends BaseQuickAdapter<OpenRedBagLogBean, BaseViewHolder> {
    /**
     * The screen sets this with setMax before rows bind; while it stays 0, no row is marked.
     */
    private double max = 0;

    public RedLogAdapter(int layoutResId, List<OpenRedBagLogBean> data) {
        super(layoutResId, data);
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }

    @Override
    protected void convert(BaseViewHolder holder, OpenRedBagLogBean item) {
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_money, item.getMoney() + "元");
        // This is exact double equality. With max 3.5, only rows whose money is exactly 3.5 show
        // tv_best, so every tied row gets the mark.
        holder.getView(R.id.tv_best).setVisibility(max > 0 && item.getMoney() == max ? View.VISIBLE : View.GONE);
        GlideManager.getInstance().I_V2(item.getHead_img(), holder.getView(R.id.iv_head), getContext());
    }
}
