/*
 * Shows each random red-bag earning record as one row of the moneydetailsadapter1 layout inside
 * the BaseMoreAdapter framework. convert fills in a time, a description and a signed amount. The
 * time is the raw date_day text unless that text is all digits, in which case it is read as epoch
 * seconds and formatted. There is a single row type: getDefItemViewType returns 0 and
 * createBaseViewHolder always inflates the same layout, so attachLayoutRes returns 0 and
 * attachMoreLayoutRes returns null.
 */
package com.PrineTix.yy.adapter;

import allbase.base.BaseMoreAdapter;
import allbase.base.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.PrineTix.yy.bean.RandomMoneyAdapterBean;
import com.lihang.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class RandomMoneyAdapter extends BaseMoreAdapter<RandomMoneyAdapterBean.DataBeanX.DataBean> {
    public RandomMoneyAdapter(Context context) {
        super(context);
    }

    public RandomMoneyAdapter(Context context, List<RandomMoneyAdapterBean.DataBeanX.DataBean> data, boolean ismoreLayout, Object allents) {
        super(context, data, ismoreLayout, allents);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, RandomMoneyAdapterBean.DataBeanX.DataBean item, int position) {
        // The raw date_day text is set first so the row still shows a value when the text is not
        // purely digits.
        helper.setText(R.id.time,item.getDate_day()+"");
        if (isNumber(item.getDate_day())){
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Appending "000" turns seconds into the milliseconds Date expects, so "1700000000"
            // becomes 1700000000000. The formatter has no explicit zone, so the device default
            // time zone applies.
            String date = dateFormat.format(new Date(Long.parseLong(item.getDate_day() + "000")));
            helper.setText(R.id.time,date);
        }
        helper.setText(com.PrineTix.AboveStramer1.R.id.msg,item.getDescription()+"");
        // A "+" is prepended to every amount, and the value is concatenated as it arrives rather
        // than formatted through getNum.
        helper.setText(com.PrineTix.AboveStramer1.R.id.count, "+" + item.getChange_money());
        helper.setTextColor(com.PrineTix.AboveStramer1.R.id.count, mContext.getResources().getColor(com.PrineTix.AboveStramer1.R.color.money_add));
    }

    /**
     * <p>功      能：判断是不是数字</p>
     */
    public  boolean isNumber(String text){
        // matches() needs the whole string to be digits, so "123" passes while "12a", "-5" and ""
        // fail.
        Pattern pattern = Pattern.compile("[0-9]+");
        if(!pattern.matcher(text).matches()){
            return false;
        } else {
            return true;
        }
    }


    private String getNum(double f) {
        // The pattern gives grouping and exactly two decimals, so 1234.5 becomes "1,234.50".
        DecimalFormat df = new DecimalFormat("#,##0.00");
        BigDecimal bd = new BigDecimal(f);
        return df.format(f);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup group, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new BaseViewHolder(LayoutInflater.from(group.getContext()).inflate(com.PrineTix.AboveStramer1.R.layout.moneydetailsadapter1, group, false));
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
    public int getSpansize(int position) {
        return 1;
    }
}
