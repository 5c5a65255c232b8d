/*
 * A BaseMoreAdapter over plain strings: createBaseViewHolder inflates item_leftview_grade_redpack
 * for each row, and convert writes that row's string into level_txt.
 */
package com.PrineTix.AboveStramer1.game_four.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import allbase.base.BaseMoreAdapter;
import allbase.base.BaseViewHolder;

import com.PrineTix.AboveStramer1.R;

import java.util.List;

/**
 * The online red-pack slots, one red-pack card each.
 */
public class OnlineRedpackAdapter extends BaseMoreAdapter<String> {

    /**
     * The arguments go straight to BaseMoreAdapter; each entry in lstData becomes one card.
     */
    public OnlineRedpackAdapter(Context mcontext, List<String> lstData, boolean isOpenMoreItem, Object typeClassify) {
        super(mcontext, lstData, isOpenMoreItem, typeClassify);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        // The string is shown as received, with no formatting.
        helper.setText(R.id.level_txt, item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leftview_grade_redpack, parent, false);
        return new BaseViewHolder(view);
    }
}
