package com.PrineTix.AboveStramer1.presenter;

import allbase.base.AllPrames;
import allbase.base.BasePresenter;
import allbase.base.UiTools;
import allbase.base.nethttptool.DealWithNetResult;

/**
 * Presenter of the random red-bag log screens; their pages load through YYUtilsDataManager, so it runs no
 * request of its own.
 */
public class MoneyPresenter extends BasePresenter {

    public MoneyPresenter(DealWithNetResult<AllPrames> view, UiTools uiTools) {
        super(view, uiTools);
    }

    @Override
    public void getData(AllPrames request) {
    }
}
