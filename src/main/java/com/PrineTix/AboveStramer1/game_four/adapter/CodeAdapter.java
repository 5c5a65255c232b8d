/*
 * Binds each gift pack row for the gift list screen: row 0 gets its own icon, the texts come from
 * name, description and condition, and the button image is picked from the status and code.
 * Inflation is done in createBaseViewHolder rather than through attachLayoutRes, which returns 0.
 */
package com.PrineTix.AboveStramer1.game_four.adapter;

import allbase.base.BaseMoreAdapter;
import allbase.base.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.bean.CodeLibaoBean;

import java.util.HashMap;
import java.util.List;

public class CodeAdapter extends BaseMoreAdapter<CodeLibaoBean.GiftBean> {

    public CodeAdapter(Context mcontext) {
        super(mcontext);
    }

    public CodeAdapter(Context mcontext, List<CodeLibaoBean.GiftBean> lstData, boolean isOpenMoreItem, Object typeClassify) {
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
    protected void convert(BaseViewHolder helper, CodeLibaoBean.GiftBean item, int position) {

        // Row 0 is the anchor gift, matching the activity's special handling of position 0.
        if (position == 0)
            helper.setImageResource(R.id.i1, R.mipmap.clb05);
        else
            helper.setImageResource(R.id.i1, R.mipmap.clb01);

        helper.setText(R.id.t1, item.getName());
        // Appending "" makes the value a String whatever its type; a null shows as "null".
        helper.setText(R.id.t2, item.getDescription() + "");
        helper.setText(R.id.t3, item.getComplete_condition() + "");
        if (item.getStatus() == 0) {
            helper.setImageResource(R.id.o_click, R.mipmap.clb06);

        }
        // For status 1, getCode must be non-null; a code of "0" gets its own image.
        if (item.getStatus() == 1) {
            if (item.getCode().equals("0"))
                helper.setImageResource(R.id.o_click, R.mipmap.clb07);
            else
                helper.setImageResource(R.id.o_click, R.mipmap.clb02);

        }
        // Claimable rows also distinguish row 0 from the rest.
        if (item.getStatus() == 2) {
            if (position == 0)
                helper.setImageResource(R.id.o_click, R.mipmap.clb03);
            else
                helper.setImageResource(R.id.o_click, R.mipmap.clb04);

        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.codeadapter, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * Maps types 1 to 3 to titles; any other type yields an empty string.
     */
    private String getTypeName(int type) {
        String title = "";
        switch (type) {
            case 1:
                title = "绑定主播礼包";
                break;
            case 2:
                title = "充值礼包";
                break;
            case 3:
                title = "等级礼包";
                break;
        }
        return title;
    }

}
