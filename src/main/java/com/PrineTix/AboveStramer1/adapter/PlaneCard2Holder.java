/*
 * Builds and fills the cards a CardSlideView shows for plane progress: onCreateView inflates the
 * card layout, and onBindView writes the plane's name and a state text chosen by its status.
 */
package com.PrineTix.AboveStramer1.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.PlaneProssBean;
import com.PrineTix.AboveStramer1.custom.cardslideview.CardHolder;

/**
 * A plane card: the plane's name and the state of its star (0 to do, 1 to claim, 2 claimed, 3 used up).
 */
public class PlaneCard2Holder implements CardHolder<PlaneProssBean.DataBean> {
    /**
     * Indexed by status, so status must be 0 to 3; status 2 shows star_have, and any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] STATES = {R.string.star_todo, R.string.star_claim, R.string.star_have, R.string.star_out};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.planecard2holder, container, false);
    }

    @Override
    public void onBindView(View view, PlaneProssBean.DataBean data, int position) {
        ((TextView) view.findViewById(R.id.card_name)).setText(data.getName());
        ((TextView) view.findViewById(R.id.card_state)).setText(STATES[data.getStatus()]);
    }
}
