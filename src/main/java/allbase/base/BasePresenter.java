package allbase.base;

import allbase.base.nethttptool.DealWithNetResult;

/**
 * Common type of the presenters: getData runs the request named by request.getMark() with the parameters
 * in request.getT() and hands the result to view.loadOneData.
 */
public abstract class BasePresenter {
    protected DealWithNetResult<AllPrames> view;
    protected UiTools uiTools;

    public BasePresenter(DealWithNetResult<AllPrames> view, UiTools uiTools) {
        this.view = view;
        this.uiTools = uiTools;
    }

    public abstract void getData(AllPrames request);
}
