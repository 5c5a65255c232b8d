package com.PrineTix.AboveStramer1.adapter;

import allbase.utils.GlideManager;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.AnchorRedBagListBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Anchor red packets: the player's own packets (item type 0) and other anchors' packets (type 1).
 * A packet with status "1" can still be opened; any other status shows who opened it.
 */
public class AnchorRedBagAdapter extends BaseMultiItemQuickAdapter<AnchorRedBagListBean.RedBag, BaseViewHolder> {

    public AnchorRedBagAdapter(List<AnchorRedBagListBean.RedBag> data) {
        super(data);
        addItemType(0, R.layout.anchorredbagadapter_self);
        addItemType(1, R.layout.anchorredbagadapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnchorRedBagListBean.RedBag item) {
        holder.setText(R.id.tv_name, item.getAnchor_nickname());
        holder.setText(R.id.tv_money, item.getSend_money() + "元");
        holder.setText(R.id.tv_count, item.getSurplus_num() + "/" + item.getSend_num());
        holder.setText(R.id.tv_status, "1".equals(item.getStatus()) ? "领取红包" : "查看详情");
        GlideManager.getInstance().I_V2(item.getHead_img(), holder.getView(R.id.iv_head), getContext());
    }
}
