/*
 * Binds level-task rows: the label shows the level or the claim state, and the rest of the row
 * depends on whether a task log with a nickname exists. A logged row shows that person's avatar,
 * the nickname with an icon and the amount opened; otherwise the current user's avatar and a
 * duration from getTime are shown with a pending label. getTime turns a level into minutes, hours
 * or days, and getDistanceLevel measures the gap to the next row's level.
 */
package com.PrineTix.AboveStramer1.game_four.adapter;

import allbase.base.BaseMoreAdapter;
import allbase.base.BaseViewHolder;
import allbase.utils.GlideManager;
import allbase.utils.UserDataManager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.bean.GameTaskbean;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class GradeRedpackAdapter extends BaseMoreAdapter<GameTaskbean.DataBean.TaskBean> {
    public GradeRedpackAdapter(Context mcontext) {
        super(mcontext);
    }

    public GradeRedpackAdapter(Context mcontext, List<GameTaskbean.DataBean.TaskBean> lstData, boolean isOpenMoreItem, Object typeClassify) {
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
    protected void convert(BaseViewHolder helper, GameTaskbean.DataBean.TaskBean item, int position) {
        // The LV label is set first so a status outside 0 to 2 still shows the level; statuses 1
        // and 2 overwrite it.
        helper.setText(R.id.level_txt, "LV " + item.getLevel());
        if (item.getStatus() == 0) {
            helper.setText(R.id.level_txt, "LV " + item.getLevel());
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.level_txt, "待领取");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.level_txt, "已领取");
        }
        // A log counts only when it and its nickname are non-null and the nickname is non-empty.
        if (item.getTask_log() != null&&item.getTask_log().getNickname()!=null&&item.getTask_log().getNickname().length()>0) {
            GlideManager.getInstance().I_V2(item.getTask_log().getHeardimg(),(ImageView) helper.getView(R.id.first_icon),mContext);
            helper.setText(R.id.time_txt, "ID: " + item.getTask_log().getNickname());
            Drawable o = mContext.getResources().getDrawable(R.mipmap.open_red_icon);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to its minimum size first.
            o.setBounds(0, 0, o.getMinimumWidth(), o.getMinimumHeight());
            ((TextView) helper.getView(R.id.time_txt)).setCompoundDrawables(o, null, null, null);
            helper.setText(R.id.toast_txt, "打开红包获得:" + item.getTask_log().getPrice() + "元");
            helper.getView(R.id.toast_txt).setVisibility(View.VISIBLE);
        } else {
            // This branch also clears the compound drawable, because a recycled holder may still
            // carry the icon from a logged row.
            GlideManager.getInstance().I_V2(UserDataManager.getInstance().getUser().getHead_img(),(ImageView) helper.getView(R.id.first_icon),mContext);
            helper.setText(R.id.time_txt, "" + getTime(item.getLevel()));
            ((TextView) helper.getView(R.id.time_txt)).setCompoundDrawables(null, null, null, null);
            helper.setText(R.id.toast_txt, "待完成");
            helper.getView(R.id.toast_txt).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leftview_grade_redpack, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * Returns the level gap to the next row as text, e.g. levels 5 then 10 at position 0 give
     * "5级"; the last row gives "0级".
     */
    public String getDistanceLevel(int position, int level) {
        int distance = 0;
        if (position < getData().size() - 1) {
            GameTaskbean.DataBean.TaskBean taskBean = getData().get(position + 1);
            distance = taskBean.getLevel() - level;
        }
        return "" + distance + "级";
    }

    public String getTime(int level) {
        // (level + 1) squared is taken as seconds and turned into minutes; e.g. level 379 gives
        // 144400 / 60 ≈ 2406.7 minutes, about 40.1 hours or 1.67 days, so the days branch returns
        // "1天16小时6分钟".
        double allMinute = (level + 1) * (level + 1) / 60.0;
        double allHour = allMinute / 60.0;
        int mHour = (int) allHour;
        double mMinute = (allHour - mHour) * 60;

        double allDay = allHour / 24.0;
        int mDay = (int) allDay;
        double mHour2 = (allDay - mDay) * 24;

        int mHour3 = (int) mHour2;
        double mMinute2 = (mHour2 - mHour3) * 60;
        if (allDay > 1) {
            if (mHour2 == 0) 
                return getNum(allDay) + "天";
            else if (mMinute2 == 0)
                return mDay + "天" + mHour3 + "小时";
            else 
                return mDay + "天" + mHour3 + "小时" + (int) mMinute2 + "分钟";
        } else if (allHour < 24 && allHour >= 1) {
            // Between one and 24 hours, e.g. level 59 gives 3600 / 60 = 60 minutes = 1 hour with
            // no remainder, so the result is "1.00小时".
            if (mMinute == 0) 
                return getNum(allHour) + "小时";
            else 
                return mHour + "小时" + (int) mMinute + "分钟";
        } else if (allMinute < 60) {
            // Below one hour, e.g. level 9 gives 100 / 60 ≈ 1.67 minutes, formatted as "1.67分钟".
            return getNum(allMinute) + "分钟";
        } else {
            return "";
        }
    }

    /**
     * Formats with exactly two decimals and thousands grouping, e.g. 1234.5 becomes "1,234.50" in
     * a locale using those separators.
     */
    private String getNum(double a) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(a);
    }
}
