/*
 * Binds level red-bag rows into the same row layout as the grade adapter but sets only the level
 * label: the level for status 0, claim-state text for 1 and 2. getDistanceLevel and getTime work
 * exactly as in the grade adapter, reading the next RedBag's level and turning a level into a
 * duration text.
 */
package com.PrineTix.AboveStramer1.game_four.adapter;

import allbase.base.BaseMoreAdapter;
import allbase.base.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.LevelRedBagConfigBean;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class LevelRedpackAdapter extends BaseMoreAdapter<LevelRedBagConfigBean.RedBag> {
    public LevelRedpackAdapter(Context mcontext) {
        super(mcontext);
    }

    public LevelRedpackAdapter(Context mcontext, List<LevelRedBagConfigBean.RedBag> lstData, boolean isOpenMoreItem, Object typeClassify) {
        super(mcontext, lstData, isOpenMoreItem, typeClassify);
    }

    @Override
    protected int attachLayoutRes() {
        return 0;
    }

    @Override
    protected HashMap<Integer, Integer> attachMoreLayoutRes() {
        return null;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public int getSpansize(int position) {
        return 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelRedBagConfigBean.RedBag item, int position) {
        // Set first so statuses other than 1 and 2 keep the LV text.
        helper.setText(R.id.level_txt, "LV " + item.getLevel());
        if (item.getStatus() == 0) {
            helper.setText(R.id.level_txt, "LV " + item.getLevel());
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.level_txt, "待领取");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.level_txt, "已领取");
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leftview_grade_redpack, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * Gap from this level to the next row's level; e.g. levels 3 then 8 at position 0 give "5级",
     * and the last row gives "0级".
     */
    public String getDistanceLevel(int position, int level) {
        int distance = 0;
        if (position < getData().size() - 1) {
            LevelRedBagConfigBean.RedBag redBag = getData().get(position + 1);
            distance = redBag.getLevel() - level;
        }
        return "" + distance + "级";
    }

    public String getTime(int level) {
        // (level + 1) squared is taken as seconds: level 119 gives 14400 / 60 = 240 minutes = 4
        // hours exactly, so mMinute is 0 and the result is "4.00小时".
        double allMinute = (level + 1) * (level + 1) / 60.0;
        double allHour = allMinute / 60.0;
        int mHour = (int) allHour;
        double mMinute = (allHour - mHour) * 60;

        double allDay = allHour / 24.0;
        int mDay = (int) allDay;
        double mHour2 = (allDay - mDay) * 24;

        int mHour3 = (int) mHour2;
        double mMinute2 = (mHour2 - mHour3) * 60;
        // If the hour remainder is zero the days are printed with two decimals; otherwise whole
        // days, whole hours and, when non-zero, whole minutes.
        if (allDay > 1) {
            if (mHour2 == 0)
                return getNum(allDay) + "天";
            else if (mMinute2 == 0)
                return mDay + "天" + mHour3 + "小时";
            else
                return mDay + "天" + mHour3 + "小时" + (int) mMinute2 + "分钟";
        } else if (allHour < 24 && allHour >= 1) {
            if (mMinute == 0)
                return getNum(allHour) + "小时";
            else
                return mHour + "小时" + (int) mMinute + "分钟";
        } else if (allMinute < 60) {
            return getNum(allMinute) + "分钟";
        } else {
            return "";
        }
    }

    /**
     * Two decimals with thousands grouping, e.g. 0.5 becomes "0.50".
     */
    private String getNum(double a) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(a);
    }
}
