/*
 * Shows a refreshable list of gift packs and lets the user claim them or copy their codes.
 * initView builds the dialogs, views and adapter, then autoRefresh fires the refresh listener,
 * whose initData asks YYUtilsDataManager for the packs with the user's token. Every reply comes
 * back through callBack, keyed by its mark: "gift" refills giftList, which the adapter shares,
 * while "linquCode" and "anchor" copy the returned code and reload the list. Row taps go to
 * operateClick, which opens the anchor-code form, sends a claim, or copies a code already held,
 * depending on the row's status.
 */
package com.PrineTix.AboveStramer1.game_four;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.OnRecyclerViewItemClickListener;
import allbase.base.RecyclerViewHelper;
import allbase.utils.ToastUtils;
import allbase.utils.UserDataManager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.dialog.Error2Dialog;
import com.PrineTix.AboveStramer1.dialog.Error3Dialog;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.dialog.ZhubocodeDialog;
import com.PrineTix.AboveStramer1.game_four.adapter.CodeAdapter;
import com.PrineTix.AboveStramer1.game_four.bean.CodeLibaoBean;
import com.PrineTix.AboveStramer1.game_four.bean.CodeLinquCommanBean;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.yy.YYUtilsDataManager;
import com.PrineTix.yy.bean.GiftCodeBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

public class NewPeopleCodeActivity extends MvpAcitivity implements AllView {

    private RecyclerView list_view;
    private View header_view;
    private RelativeLayout back_click;
    private CodeAdapter codeAdapter;
    private SmartRefreshLayout refresh_id;
    private ZhubocodeDialog zhubocodeDialog;
    private Error2Dialog error2Dialog;
    private ErrorDialog errorDialog;
    private Error3Dialog error3Dialog;
    private ArrayList<CodeLibaoBean.GiftBean> giftList = new ArrayList<>();
    private CodeLibaoBean mCodeLibaoBean;


    @Override
    protected int getLaoutsId() {
        return R.layout.newpeoplecodeactivity;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag already holds false for everything the base class
        // runs during that call.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        // With no presenter, network replies are handled in this activity's callBack, which
        // implements AllView.
        isPresenter = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ImmersionBar.with(this).
                statusBarDarkFont(true)
                .init();
        // Each dialog is built once and reused; the three given setAllView(this) can report back
        // through callBack, while errorDialog is not given the activity.
        zhubocodeDialog = new ZhubocodeDialog(this);
        zhubocodeDialog.setAllView(this);
        error2Dialog = new Error2Dialog(this, null);
        error2Dialog.setAllView(this);
        errorDialog = new ErrorDialog(this, null);
        error3Dialog = new Error3Dialog(this, null);
        error3Dialog.setAllView(this);
        // initViews must run first: ViewHight, the adapter setup and the refresh listener all use
        // the fields it fills.
        initViews();
        ViewHight(header_view);
        // The adapter is handed giftList. callBack refills that same list in place and then notifies
        // the adapter.
        codeAdapter = new CodeAdapter(this, giftList, true, null);
        RecyclerViewHelper.initRecyclerViewV(this, list_view, codeAdapter);

        // The refresh indicator is closed as soon as the request is sent, not when callBack
        // receives the reply.
        refresh_id.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                refreshLayout.finishRefresh();
            }
        });
        // autoRefresh fires the listener above, so the first load goes through initData just like
        // a pull; getData is left empty.
        refresh_id.autoRefresh();

        codeAdapter.setmItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                operateClick(position);
            }
        });
        back_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Status 0 means the condition is not met, 2 means claimable (sends a claim request), and 1
     * means claimed. For 1, a code of "0" has nothing to copy; any other code is copied and shown.
     * Row 0, the anchor gift, differs only in opening the anchor-code form for status 0. position must be a valid
     * index into giftList.
     */
    public void operateClick(int position) {
        if (position == 0) {
            if (giftList.get(position).getStatus() == 0) {
                zhubocodeDialog.show();
            }
            if (giftList.get(position).getStatus() == 2) {
                linquCode(giftList.get(position).getId() + "");
            }
            if (giftList.get(position).getStatus() == 1) {
                // getCode must be non-null here, because equals is called on it directly.
                if (!giftList.get(position).getCode().equals("0")) {
                    copy(giftList.get(position).getCode());
                    error3Dialog.setMsg_3(giftList.get(position).getCode() + "", "礼包码");
                } else {
                    error2Dialog.setMsg_2("已领取");

                }
            }
        } else {

            if (giftList.get(position).getStatus() == 0) {

                error2Dialog.setMsg_2("未到达");
            }
            if (giftList.get(position).getStatus() == 2) {
                linquCode(giftList.get(position).getId() + "");
            }
            if (giftList.get(position).getStatus() == 1) {
                if (!giftList.get(position).getCode().equals("0")) {
                    copy(giftList.get(position).getCode());
                    error3Dialog.setMsg_3(giftList.get(position).getCode() + "", "礼包码");
                } else {
                    error2Dialog.setMsg_2("已领取");

                }
            }
        }

    }

    /**
     * The toast is shown before the clip is set; passing null as the ClipData label leaves the
     * clip unlabelled.
     */
    private void copy(String data) {
        ToastUtils.showToast("已复制");
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, data));
    }

    /**
     * The game id is fixed at "1024" and the gift id is sent as text, e.g. id 7 becomes "7"; the
     * reply returns through callBack with mark "linquCode".
     */
    private void linquCode(String giftId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("game_id", "1024");
        params.put("gift_id", "" + giftId);
        YYUtilsDataManager.getInstance().linquCode(this, "linquCode", params);
    }

    @Override
    protected void getData() {

    }

    /**
     * Uses the current user's token, so getUser must return a user; the reply arrives in callBack
     * as mark "gift".
     */
    public void initData() {
        YYUtilsDataManager.getInstance().gift(this, "gift", UserDataManager.getInstance().getUser().getToken());
    }


    @Override
    public void callBack(Object object, String mark) {
        // Replies that arrive before initViews has set header_view, or while uiTools is null, are
        // dropped, so the steps below can use the views.
        if (header_view == null || uiTools == null) return;
        // An error shows errorDialog and then still falls through: the progress dialog is closed
        // and the switch reaches default.
        if (mark.equals("error")) {
            errorDialog.setMsg_2(object.toString());
        }
        // Only the "start" mark opens the progress dialog; every other mark, errors included,
        // closes it.
        if (mark.equals("start")) {
            uiTools.showProgressDialog();
        } else {
            uiTools.shutProgressDialog();
        }
        switch (mark) {

            case "gift":
                if (object instanceof CodeLibaoBean) {
                    mCodeLibaoBean = (CodeLibaoBean) object;
                    if (mCodeLibaoBean != null) {
                        // giftList is cleared and refilled in place because the adapter holds this
                        // same list; replacing the reference would leave the adapter showing the
                        // old rows.
                        giftList.clear();
                        giftList.addAll(mCodeLibaoBean.getGift());
                        codeAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case "linquCode":
                // A successful claim shows a message, copies the new code and reloads, so the list
                // reflects the claim.
                CodeLinquCommanBean codeLinquCommanBean = (CodeLinquCommanBean) object;
                if (codeLinquCommanBean != null) {
                    error2Dialog.setMsg_2("领取成功！");
                    copy(codeLinquCommanBean.getCode());
                    initData();
                }
                break;

            // The object's text is sent as the code with the same fixed game id; the reply returns
            // as mark "anchor".
            case "startcode":
                HashMap<String, Object> params = new HashMap<>();
                params.put("code", object.toString());
                params.put("game_id", "1024");
                YYUtilsDataManager.getInstance().anchor(this, "anchor", params);

                break;

            case "anchor":
                // The success message and the reload happen even when the bean is null; only the
                // copy needs a bean.
                GiftCodeBean giftCodeBean = (GiftCodeBean) object;
                error2Dialog.setMsg_2("绑定并复制成功！");
                if (giftCodeBean != null)
                    copy(giftCodeBean.getGame_code());
                initData();

                break;

            default:

                break;
        }
    }

    @Override
    protected void threadEvent(AllPrames event) {

    }

    /**
     * Looks up the four views that initView and callBack rely on; header_view staying null makes
     * callBack ignore replies.
     */
    private void initViews() {
        header_view = findViewById(R.id.header_view);
        back_click = findViewById(R.id.back_click);
        list_view = findViewById(R.id.list_view);
        refresh_id = findViewById(R.id.refresh_id);
    }
}
