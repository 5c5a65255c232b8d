package com.PrineTix.AboveStramer1.p;

import allbase.base.AllPrames;
import allbase.base.BasePresenter;
import allbase.base.UiTools;
import allbase.base.nethttptool.DealWithNetResult;

/**
 * Presenter of the launch screen (answers with marks 1039 / 1040 through loadOneData).
 */
public class ToolsPresenter extends BasePresenter {

    public ToolsPresenter(DealWithNetResult<AllPrames> view, UiTools uiTools) {
        super(view, uiTools);
    }

    @Override
    public void getData(AllPrames request) {
    }
}
