/*
 * Each video-task or history request goes out unchanged, and the bean is chosen by mark. 1015
 * becomes WorkBean, 1017 becomes WarldHistoryList, and any other mark, 1016 included, reaches the
 * screen as the raw JSON object. Both beans mirror the answer's data object and are filled by Gson
 * through their field names, so renaming a field breaks its mapping to the JSON key.
 */
package com.PrineTix.AboveStramer1.presenter;

import allbase.base.AllPrames;
import allbase.base.UiTools;
import allbase.base.nethttptool.DealWithNetResult;

import java.util.List;

/**
 * Video tasks (1015 WorkBean, 1016 task claimed) and the history pages (1017 WarldHistoryList).
 */
public class TwoNetPresenter extends NetPresenter {

    public TwoNetPresenter(DealWithNetResult<AllPrames> view, UiTools uiTools) {
        super(view, uiTools);
    }

    @Override
    public void getData(AllPrames request) {
        send(request);
    }

    @Override
    protected Class<?> model(int mark) {
        // Mark 1017 fails the first test and falls through to WarldHistoryList. Mark 1016 fails
        // both tests and gives null.
        return mark == 1015 ? WorkBean.class : mark == 1017 ? WarldHistoryList.class : null;
    }

    public static class WarldHistoryList {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * This is null when the answer has no list key, so callers need to check it before
             * iterating.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String title;
                private String num;
                private String create_time;

                public String getTitle() {
                    return title;
                }

                public String getNum() {
                    return num;
                }

                public String getCreate_time() {
                    return create_time;
                }
            }
        }
    }

    public static class WorkBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Energy is kept as text, like the per-task energy below, and Gson also converts a
             * JSON number into it. Any arithmetic needs parsing first.
             */
            private String energy;
            private List<ListBean> list;

            public String getEnergy() {
                return energy;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String type;
                private String title;
                private String energy;
                private int status;

                public String getType() {
                    return type;
                }

                public String getTitle() {
                    return title;
                }

                public String getEnergy() {
                    return energy;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
