/*
 * Connects GameFourLeftViewNew's child views to its fields and routes clicks on twenty-six of them
 * to the host's onViewClicked(View). The constructor runs every field lookup first, then builds
 * one listener and attaches it to each view kept in clickViews. unbind undoes both, nulling the
 * host's fields and removing those listeners, and it can run only once. A missing or mistyped id
 * throws during construction.
 */
package com.PrineTix.AboveStramer1.game_four.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.yy.view.RandomRedenvelopeVew;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameFourLeftViewNew_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as used up.
     */
    private GameFourLeftViewNew target;

    /**
     * Holds every view that got the click listener. This includes six views that have no field on
     * target (ivRedPackCoinTx, constraintLayout2, vClose, clBuyVip, ivInvite, tvRegActTx), so
     * unbind can reach them.
     */
    private View[] clickViews;

    /**
     * Passes the host as its own search root, so every id must be inside its own hierarchy; this
     * only compiles because GameFourLeftViewNew is a View.
     */
    public GameFourLeftViewNew_ViewBinding(GameFourLeftViewNew target) {
        this(target, target);
    }

    /**
     * source is where the ids are searched and target is where the fields are written; the
     * one-argument form uses the same object for both.
     */
    public GameFourLeftViewNew_ViewBinding(final GameFourLeftViewNew target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field in its message, when the id
        // is absent or the view is not of the given class. A throw leaves the fields already set
        // on target in place and attaches no listeners, since those come later.
        target.tvRegIncome = Utils.findRequiredViewAsType(source, R.id.tvRegIncome, "field 'tvRegIncome'", TextView.class);
        target.toastTxt = Utils.findRequiredViewAsType(source, R.id.toast_txt, "field 'toastTxt'", TextView.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
        target.playMinuteTimeTxt = Utils.findRequiredViewAsType(source, R.id.play_minute_time_txt, "field 'playMinuteTimeTxt'", TextView.class);
        target.noPlayRedTxt = Utils.findRequiredViewAsType(source, R.id.no_play_red_txt, "field 'noPlayRedTxt'", TextView.class);
        target.yxjLevleTxt = Utils.findRequiredViewAsType(source, R.id.yxj_levle_txt, "field 'yxjLevleTxt'", TextView.class);
        // newiconIcon and civHeader must be hdodenhof CircleImageView instances.
        target.newiconIcon = Utils.findRequiredViewAsType(source, R.id.newiconIcon, "field 'newiconIcon'", CircleImageView.class);
        target.civHeader = Utils.findRequiredViewAsType(source, R.id.civHeader, "field 'civHeader'", CircleImageView.class);
        target.yxjP1 = Utils.findRequiredViewAsType(source, R.id.yxj_p1, "field 'yxjP1'", LinearLayout.class);
        target.llGradeRedPackView = Utils.findRequiredViewAsType(source, R.id.llGradeRedPackView, "field 'llGradeRedPackView'", LinearLayout.class);
        target.llRedPackCoinView = Utils.findRequiredViewAsType(source, R.id.llRedPackCoinView, "field 'llRedPackCoinView'", LinearLayout.class);
        // vLeftBottomLine and vRightBottomLine are bound as plain View, so any view type at those
        // ids is accepted.
        target.vLeftBottomLine = Utils.findRequiredView(source, R.id.vLeftBottomLine, "field 'vLeftBottomLine'");
        target.vRightBottomLine = Utils.findRequiredView(source, R.id.vRightBottomLine, "field 'vRightBottomLine'");
        target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
        target.ivTableGrade = Utils.findRequiredViewAsType(source, R.id.ivTableGrade, "field 'ivTableGrade'", ImageView.class);
        target.ivTableCoin = Utils.findRequiredViewAsType(source, R.id.ivTableCoin, "field 'ivTableCoin'", ImageView.class);
        target.rlTableGradePack = Utils.findRequiredViewAsType(source, R.id.rlTableGradePack, "field 'rlTableGradePack'", RelativeLayout.class);
        // rlTableRedPackCoin is checked against ConstraintLayout, not RelativeLayout, so the
        // layout must declare that id as a ConstraintLayout or a subclass of it.
        target.rlTableRedPackCoin = Utils.findRequiredViewAsType(source, R.id.rlTableRedPackCoin, "field 'rlTableRedPackCoin'", ConstraintLayout.class);
        // Four RecyclerViews are bound here and below (rvGetRedCoinWay, rvFriend, rvGradeRedPack,
        // rvOnlineRedPack). The binding only sets the fields, so adapters and layout managers are
        // left to the host.
        target.rvGetRedCoinWay = Utils.findRequiredViewAsType(source, R.id.rvGetRedCoinWay, "field 'rvGetRedCoinWay'", RecyclerView.class);
        target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rvFriend, "field 'rvFriend'", RecyclerView.class);
        target.rlInviteRootView = Utils.findRequiredViewAsType(source, R.id.rlInviteRootView, "field 'rlInviteRootView'", RelativeLayout.class);
        // redDot, rllInvite, tvSharePoolMoney, more_game_click, tvGetRedCoinWay and tvInviteFriend
        // are ruffian RTextView types, so a plain TextView at these ids fails the type check.
        target.redDot = Utils.findRequiredViewAsType(source, R.id.redDot, "field 'redDot'", RTextView.class);
        target.llTable = Utils.findRequiredViewAsType(source, R.id.llTable, "field 'llTable'", LinearLayout.class);
        target.rvGradeRedPack = Utils.findRequiredViewAsType(source, R.id.rvGradeRedPack, "field 'rvGradeRedPack'", RecyclerView.class);
        target.rvOnlineRedPack = Utils.findRequiredViewAsType(source, R.id.rvOnlineRedPack, "field 'rvOnlineRedPack'", RecyclerView.class);
        target.tvGameServerLevel = Utils.findRequiredViewAsType(source, R.id.tvGameServerLevel, "field 'tvGameServerLevel'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
        // refreshLayout must be the scwang SmartRefreshLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rllInvite = Utils.findRequiredViewAsType(source, R.id.rllInvite, "field 'rllInvite'", RTextView.class);
        target.tvGradeIncome = Utils.findRequiredViewAsType(source, R.id.tvGradeIncome, "field 'tvGradeIncome'", TextView.class);
        // tvTx1 is checked as an ImageView, not a TextView.
        target.tvTx1 = Utils.findRequiredViewAsType(source, R.id.tvTx1, "field 'tvTx1'", ImageView.class);
        target.ivTx2 = Utils.findRequiredViewAsType(source, R.id.ivTx2, "field 'ivTx2'", ImageView.class);
        target.ivPutCoin = Utils.findRequiredViewAsType(source, R.id.ivPutCoin, "field 'ivPutCoin'", ImageView.class);
        target.tvUserRedPackCoin = Utils.findRequiredViewAsType(source, R.id.tvUserRedPackCoin, "field 'tvUserRedPackCoin'", TextView.class);
        target.tvRegActMoney = Utils.findRequiredViewAsType(source, R.id.tvRegActMoney, "field 'tvRegActMoney'", TextView.class);
        target.clRegActInfo = Utils.findRequiredViewAsType(source, R.id.clRegActInfo, "field 'clRegActInfo'", ConstraintLayout.class);
        target.tvRegActShengyuTips = Utils.findRequiredViewAsType(source, R.id.tvRegActShengyuTips, "field 'tvRegActShengyuTips'", TextView.class);
        target.tvUserDividends = Utils.findRequiredViewAsType(source, R.id.tvUserDividends, "field 'tvUserDividends'", TextView.class);
        target.tvSharePoolMoney = Utils.findRequiredViewAsType(source, R.id.tvSharePoolMoney, "field 'tvSharePoolMoney'", RTextView.class);
        target.tvQqTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_qq_task_title, "field 'tvQqTaskTitle'", TextView.class);
        target.tvQqTaskSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_qq_task_subtitle, "field 'tvQqTaskSubTitle'", TextView.class);
        target.tvWxTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_wx_task_title, "field 'tvWxTaskTitle'", TextView.class);
        target.tvWxTaskSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_wx_task_subtitle, "field 'tvWxTaskSubTitle'", TextView.class);
        target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tvVipPrice, "field 'tvVipPrice'", TextView.class);
        target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tvVipStatus, "field 'tvVipStatus'", TextView.class);
        target.tvThree_day_tips = Utils.findRequiredViewAsType(source, R.id.tvThree_day_tips, "field 'tvThree_day_tips'", TextView.class);
        // state_icon_1, state_icon_2, r_mm_state_01_t and r_mm_state_02_t are also in clickViews.
        // The second lookup returns the same object, so the field and the click target are one
        // view.
        target.state_icon_1 = Utils.findRequiredViewAsType(source, R.id.state_icon_1, "field 'state_icon_1'", ImageView.class);
        target.state_icon_2 = Utils.findRequiredViewAsType(source, R.id.state_icon_2, "field 'state_icon_2'", ImageView.class);
        target.mm_state_01_t = Utils.findRequiredViewAsType(source, R.id.mm_state_01_t, "field 'mm_state_01_t'", TextView.class);
        target.mm_state_02_t = Utils.findRequiredViewAsType(source, R.id.mm_state_02_t, "field 'mm_state_02_t'", TextView.class);
        target.r_mm_state_01_t = Utils.findRequiredViewAsType(source, R.id.r_mm_state_01_t, "field 'r_mm_state_01_t'", RelativeLayout.class);
        target.r_mm_state_02_t = Utils.findRequiredViewAsType(source, R.id.r_mm_state_02_t, "field 'r_mm_state_02_t'", RelativeLayout.class);
        target.more_game_click = Utils.findRequiredViewAsType(source, R.id.more_game_click, "field 'more_game_click'", RTextView.class);
        target.ivLiveInteractive = Utils.findRequiredViewAsType(source, R.id.ivLiveInteractive, "field 'ivLiveInteractive'", ImageView.class);
        // cvTop is a ConstraintLayout, as is clRegActInfo above.
        target.cvTop = Utils.findRequiredViewAsType(source, R.id.cvTop, "field 'cvTop'", ConstraintLayout.class);
        target.tvGetRedCoinWay = Utils.findRequiredViewAsType(source, R.id.tvGetRedCoinWay, "field 'tvGetRedCoinWay'", RTextView.class);
        target.tvInviteFriend = Utils.findRequiredViewAsType(source, R.id.tvInviteFriend, "field 'tvInviteFriend'", RTextView.class);
        target.tvInviteTips = Utils.findRequiredViewAsType(source, R.id.tvInviteTips, "field 'tvInviteTips'", TextView.class);
        // rllClose and rllBottomView are ruffian RLinearLayout types; rllClose also receives
        // clicks.
        target.rllClose = Utils.findRequiredViewAsType(source, R.id.rllClose, "field 'rllClose'", RLinearLayout.class);
        // svInviteFriend must be a NestedScrollView or a subclass of it.
        target.svInviteFriend = Utils.findRequiredViewAsType(source, R.id.svInviteFriend, "field 'svInviteFriend'", NestedScrollView.class);
        target.ivOpenThreeDayRedPack = Utils.findRequiredViewAsType(source, R.id.ivOpenThreeDayRedPack, "field 'ivOpenThreeDayRedPack'", ImageView.class);
        target.rllBottomView = Utils.findRequiredViewAsType(source, R.id.rllBottomView, "field 'rllBottomView'", RLinearLayout.class);
        // tvDay1 to tvDay3 are both fields and click targets, so the host can set their text and
        // also receive their clicks through onViewClicked.
        target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tvDay1, "field 'tvDay1'", TextView.class);
        target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tvDay2, "field 'tvDay2'", TextView.class);
        target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tvDay3, "field 'tvDay3'", TextView.class);
        target.leftView = Utils.findRequiredViewAsType(source, R.id.leftView, "field 'leftView'", LinearLayout.class);
        target.tvFhbNum = Utils.findRequiredViewAsType(source, R.id.tvFhbNum, "field 'tvFhbNum'", TextView.class);
        target.tvFriendNum = Utils.findRequiredViewAsType(source, R.id.tvFriendNum, "field 'tvFriendNum'", TextView.class);
        // ivPartner and ivGradeFh are ImageView checks; only ivPartner also receives clicks.
        target.ivPartner = Utils.findRequiredViewAsType(source, R.id.ivPartner, "field 'ivPartner'", ImageView.class);
        target.ivGradeFh = Utils.findRequiredViewAsType(source, R.id.ivGradeFh, "field 'ivGradeFh'", ImageView.class);
        // The field name and the id differ here: the view is looked up by random_redbag_view and
        // must be a RandomRedenvelopeVew.
        target.randomRedenvelopeVew = Utils.findRequiredViewAsType(source, R.id.random_redbag_view, "field 'randomRedenvelopeVew'", RandomRedenvelopeVew.class);

        // One listener instance serves all twenty-six views, so onViewClicked receives the clicked
        // view and must tell the views apart itself, for example by id. ButterKnife keeps the
        // debounce flag static, so a click arriving before the previous click's re-enable post has
        // run is dropped, even when it lands on a different bound view.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the view that was clicked, passed straight through.
                target.onViewClicked(p0);
            }
        };
        // All click targets are found before any gets a listener, so a missing one throws with no
        // listener set. The array order is only the order of lookup.
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.ivRedPackCoinTx, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.constraintLayout2, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.ivTx2, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.r_mm_state_01_t, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.more_game_click, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.r_mm_state_02_t, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.state_icon_2, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.state_icon_1, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rllClose, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.vClose, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.clBuyVip, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.llSetting, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.ivPutCoin, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.tvGetRedCoinWay, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.tvInviteFriend, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rlTableGradePack, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rlTableRedPackCoin, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rllInvite, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.ivInvite, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.ivLiveInteractive, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.ivOpenThreeDayRedPack, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.tvDay1, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.tvDay2, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.tvDay3, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.tvRegActTx, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.ivPartner, "method 'onViewClicked'")
        };
        for (View view : clickViews) {
            // Replaces any listener set earlier on these views, since a View holds one
            // OnClickListener.
            view.setOnClickListener(click);
        }
    }

    @Override
    public void unbind() {
        // target is copied and then nulled, so a second call sees null and throws instead of
        // silently doing nothing.
        GameFourLeftViewNew target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the references on the host so the bound children are no longer held through these
        // fields; the host view itself is untouched.
        target.tvRegIncome = null;
        target.toastTxt = null;
        target.timeTxt = null;
        target.playMinuteTimeTxt = null;
        target.noPlayRedTxt = null;
        target.yxjLevleTxt = null;
        target.newiconIcon = null;
        target.civHeader = null;
        target.yxjP1 = null;
        target.llGradeRedPackView = null;
        target.llRedPackCoinView = null;
        target.vLeftBottomLine = null;
        target.vRightBottomLine = null;
        target.llSetting = null;
        target.ivTableGrade = null;
        target.ivTableCoin = null;
        target.rlTableGradePack = null;
        target.rlTableRedPackCoin = null;
        target.rvGetRedCoinWay = null;
        target.rvFriend = null;
        target.rlInviteRootView = null;
        target.redDot = null;
        target.llTable = null;
        target.rvGradeRedPack = null;
        target.rvOnlineRedPack = null;
        target.tvGameServerLevel = null;
        target.tvNickName = null;
        target.tvID = null;
        target.refreshLayout = null;
        target.rllInvite = null;
        target.tvGradeIncome = null;
        target.tvTx1 = null;
        target.ivTx2 = null;
        target.ivPutCoin = null;
        target.tvUserRedPackCoin = null;
        target.tvRegActMoney = null;
        target.clRegActInfo = null;
        target.tvRegActShengyuTips = null;
        target.tvUserDividends = null;
        target.tvSharePoolMoney = null;
        target.tvQqTaskTitle = null;
        target.tvQqTaskSubTitle = null;
        target.tvWxTaskTitle = null;
        target.tvWxTaskSubTitle = null;
        target.tvVipPrice = null;
        target.tvVipStatus = null;
        target.tvThree_day_tips = null;
        target.state_icon_1 = null;
        target.state_icon_2 = null;
        target.mm_state_01_t = null;
        target.mm_state_02_t = null;
        target.r_mm_state_01_t = null;
        target.r_mm_state_02_t = null;
        target.more_game_click = null;
        target.ivLiveInteractive = null;
        target.cvTop = null;
        target.tvGetRedCoinWay = null;
        target.tvInviteFriend = null;
        target.tvInviteTips = null;
        target.rllClose = null;
        target.svInviteFriend = null;
        target.ivOpenThreeDayRedPack = null;
        target.rllBottomView = null;
        target.tvDay1 = null;
        target.tvDay2 = null;
        target.tvDay3 = null;
        target.leftView = null;
        target.tvFhbNum = null;
        target.tvFriendNum = null;
        target.ivPartner = null;
        target.ivGradeFh = null;
        // Last field cleared; the order of clearing has no effect because nothing reads these
        // fields during unbind.
        target.randomRedenvelopeVew = null;

        // Listeners are removed through clickViews rather than through the fields, which are
        // already null here and do not cover the six click-only views.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // After this the binding holds no views; a repeated unbind is stopped by the target check
        // before this array is read.
        clickViews = null;
    }
}
