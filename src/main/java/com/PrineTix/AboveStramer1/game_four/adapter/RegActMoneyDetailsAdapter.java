/*
 * Binds RegActMoneyLogBean.PageData rows into the moneydetailsadapter layout; convert fills the
 * msg, time and count views from the row's title, create_time and money.
 */
package com.PrineTix.AboveStramer1.game_four.adapter;

import allbase.base.BaseMoreAdapter;
import allbase.base.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.bean.RegActMoneyLogBean;

import java.util.List;

/**
 * One registration-activity income per row: what it was for, when, and the amount.
 */
public class RegActMoneyDetailsAdapter extends BaseMoreAdapter<RegActMoneyLogBean.PageData> {

    /**
     * All parameters pass straight to BaseMoreAdapter, which holds the list that the rows come
     * from.
     */
    public RegActMoneyDetailsAdapter(Context mcontext, List<RegActMoneyLogBean.PageData> lstData, boolean isOpenMoreItem, Object typeClassify) {
        super(mcontext, lstData, isOpenMoreItem, typeClassify);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegActMoneyLogBean.PageData item, int position) {
        helper.setText(R.id.msg, item.getTitle());
        helper.setText(R.id.time, item.getCreate_time());
        // money is a String, shown as received after a plus sign, so "1.50" appears as "+1.50".
        helper.setText(R.id.count, "+" + item.getMoney());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row takes its layout params
        // from the parent while the RecyclerView does the adding.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.moneydetailsadapter, parent, false);
        return new BaseViewHolder(view);
    }
}
