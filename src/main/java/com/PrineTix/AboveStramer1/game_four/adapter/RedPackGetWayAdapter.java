package com.PrineTix.AboveStramer1.game_four.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import allbase.base.BaseMoreAdapter;
import allbase.base.BaseViewHolder;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.RedPackCoinGetWayBean;
import com.PrineTix.AboveStramer1.net.AllView;

import java.util.List;

/**
 * The ways to earn dividend coins. A row not yet done sends its task's mark from its button: sign in,
 * watch a video, join the QQ group, follow the WeChat account; the charge rows are done in the game.
 */
public class RedPackGetWayAdapter extends BaseMoreAdapter<RedPackCoinGetWayBean> {
    private static final String[] MARKS = {"toSign", "toWatchVideo", null, null, null, "toJoinQQGroup", "toAttentionWxGzh"};
    private final AllView allView;

    public RedPackGetWayAdapter(Context mcontext, List<RedPackCoinGetWayBean> lstData, boolean isOpenMoreItem, Object typeClassify, AllView allView) {
        super(mcontext, lstData, isOpenMoreItem, typeClassify);
        this.allView = allView;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPackCoinGetWayBean item, int position) {
        helper.setImageResource(R.id.ivWayIcon, item.getIcon());
        helper.setText(R.id.tvWayTitle, item.getTitle());
        helper.setText(R.id.tvWayDesc, item.getDesc());
        String mark = position < MARKS.length ? MARKS[position] : null;
        helper.setText(R.id.tvWayBtn, item.isDone() ? "已完成" : mark == null ? "去充值" : "去完成");
        helper.getView(R.id.tvWayBtn).setOnClickListener(v -> {
            if (!item.isDone() && mark != null) {
                allView.callBack(null, mark);
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redpack_get_way, parent, false);
        return new BaseViewHolder(view);
    }
}
