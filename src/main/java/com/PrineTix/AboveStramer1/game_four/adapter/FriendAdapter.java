/*
 * Shows a friend list: each row is inflated from item_friend and gets the friend's nickname and an
 * avatar that Glide loads from the value of getHead_img.
 */
package com.PrineTix.AboveStramer1.game_four.adapter;

import allbase.base.BaseMoreAdapter;
import allbase.base.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.bean.FriendListBean;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

public class FriendAdapter extends BaseMoreAdapter<FriendListBean.DataBeanX.DataBean> {
    public FriendAdapter(Context mcontext) {
        super(mcontext);
    }

    public FriendAdapter(Context mcontext, List<FriendListBean.DataBeanX.DataBean> lstData, boolean isOpenMoreItem, Object typeClassify) {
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
    protected void convert(BaseViewHolder helper, FriendListBean.DataBeanX.DataBean item, int position) {
        helper.setText(R.id.tvNickName, item.getNickname());
        // Glide is tied to the row view's context, and loading into the same ImageView on rebind
        // replaces any earlier request for it, so a recycled row does not end up with a stale
        // avatar from a pending load.
        Glide.with(helper.itemView.getContext())
                .load(item.getHead_img())
                .into((ImageView) helper.itemView.findViewById(R.id.civHeader));
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Inflation happens here instead of via attachLayoutRes, which returns 0.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend, parent, false);
        return new BaseViewHolder(view);
    }
}
