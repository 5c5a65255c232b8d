/*
 * Preheat requests go out unchanged, and only mark 1092 answers are read into the nested PreModel
 * beans. A 1093 answer reaches the screen as the raw JSON object. PreModel mirrors the answer's
 * data object, which Gson fills by field name, so fields such as frend_star and cq_120_star must
 * keep their JSON key spelling.
 */
package com.PrineTix.AboveStramer1.presenter;

import allbase.base.AllPrames;
import allbase.base.UiTools;
import allbase.base.nethttptool.DealWithNetResult;

/**
 * Preheat: its state (1092 PreModel) and claiming its reward (1093).
 */
public class PrePresenter extends NetPresenter {

    public PrePresenter(DealWithNetResult<AllPrames> view, UiTools uiTools) {
        super(view, uiTools);
    }

    @Override
    public void getData(AllPrames request) {
        send(request);
    }

    @Override
    protected Class<?> model(int mark) {
        return mark == 1092 ? PreModel.class : null;
    }

    /**
     * Only getters are offered, because Gson sets the private fields by reflection. A key missing
     * from the answer leaves an int at 0 and a string or object at null.
     */
    public static class PreModel {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private int status;
            private String energy;
            private StarBean star;

            public int getStatus() {
                return status;
            }

            public String getEnergy() {
                return energy;
            }

            public StarBean getStar() {
                return star;
            }

            public static class StarBean {
                private int frend_star;
                private int hg_star;
                private int cq_120_star;
                private int cq_130_star;

                public int getFrend_star() {
                    return frend_star;
                }

                public int getHg_star() {
                    return hg_star;
                }

                public int getCq_120_star() {
                    return cq_120_star;
                }

                public int getCq_130_star() {
                    return cq_130_star;
                }
            }
        }
    }
}
