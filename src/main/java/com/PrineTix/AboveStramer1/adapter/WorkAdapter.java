/*
 * Renders the video-task list from TwoNetPresenter. Each row gets the task title, its energy
 * prefixed with "+", and a state text that STATES picks by status.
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
 * Video task rows: title, the energy it gives, and its state (0 watch, 1 claim, 2 claimed).
 */
public class WorkAdapter extends BaseMoreAdapter<TwoNetPresenter.WorkBean.DataBean.ListBean> {
    /**
     * Indexed by status, so only 0, 1 and 2 are valid; status 1 shows task_claim, and 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] STATES = {R.string.task_watch, R.string.task_claim, R.string.task_done};

    public WorkAdapter(Context context, List<TwoNetPresenter.WorkBean.DataBean.ListBean> data, boolean isOpenMoreItem, Object typeClassify) {
        super(context, data, isOpenMoreItem, typeClassify);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoNetPresenter.WorkBean.DataBean.ListBean item, int position) {
        helper.setText(R.id.work_title, item.getTitle());
        // An energy of 10 shows as "+10".
        helper.setText(R.id.work_energy, "+" + item.getEnergy());
        helper.setText(R.id.work_state, mContext.getString(STATES[item.getStatus()]));
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // One row layout serves every view type.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.workadapter, parent, false));
    }
}
