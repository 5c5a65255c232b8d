/*
 * Lists preheat rows through BaseMoreAdapter. Each PreheatModel supplies a type that picks the row
 * name, a base text shown as it is, and a status that picks the state text. createBaseViewHolder
 * inflates the same row layout for every view type.
 */
package com.PrineTix.AboveStramer1.adapter;

import allbase.base.BaseMoreAdapter;
import allbase.base.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.PrineTix.AboveStramer1.R;

import java.util.List;

/**
 * The four preheat rows (type 0..3): name, the energy base and whether its star is still to get (0).
 */
public class PreheatAdapter extends BaseMoreAdapter<PreheatAdapter.PreheatModel> {
    /**
     * Indexed by PreheatModel type; a type outside 0..3 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] NAMES = {R.string.preheat_friend, R.string.preheat_hg, R.string.preheat_cq120, R.string.preheat_cq130};

    public PreheatAdapter(Context context, List<PreheatModel> data, boolean isOpenMoreItem, Object typeClassify) {
        super(context, data, isOpenMoreItem, typeClassify);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreheatModel item, int position) {
        helper.setText(R.id.pre_name, mContext.getString(NAMES[item.getType()]));
        helper.setText(R.id.pre_base, item.base);
        // Only status 0 shows preheat_todo; every other status, such as 1 or 5, shows
        // preheat_done.
        helper.setText(R.id.pre_state, mContext.getString(item.getStatus() == 0 ? R.string.preheat_todo : R.string.preheat_done));
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.preheatadapter, parent, false));
    }

    /**
     * Filled through setters; base has a setter but no getter, and convert in the enclosing
     * adapter reads it directly.
     */
    public static class PreheatModel {
        private String base;
        private int status;
        private int type;

        public void setBase(String base) {
            this.base = base;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
