/*
 * Carries the list of plane progress entries; PlaneCard2Holder shows each DataBean's name and maps
 * its status 0 to 3 to a star state text.
 */
package com.PrineTix.AboveStramer1.bean;

import java.util.List;

public class PlaneProssBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private int status;
        private String name;

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }
    }
}
