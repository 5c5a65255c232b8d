/*
 * Each request goes out unchanged through the shared send path, and only mark 1071 answers are
 * read into PlaneProssBean. Every other code-200 answer, 1072 included, reaches the screen as the
 * raw JSON object.
 */
package com.PrineTix.AboveStramer1.presenter;

import allbase.base.AllPrames;
import allbase.base.UiTools;
import allbase.base.nethttptool.DealWithNetResult;

import com.PrineTix.AboveStramer1.bean.PlaneProssBean;

/**
 * Plane synthesis: the stars' states (1071 PlaneProssBean) and claiming a star (1072).
 */
public class BonusPresenter extends NetPresenter {

    public BonusPresenter(DealWithNetResult<AllPrames> view, UiTools uiTools) {
        super(view, uiTools);
    }

    @Override
    public void getData(AllPrames request) {
        send(request);
    }

    @Override
    protected Class<?> model(int mark) {
        return mark == 1071 ? PlaneProssBean.class : null;
    }
}
