/*
 * Connects the fields and click handlers of PerSonCenterSetActivity to the views in its layout.
 * The constructor finds each view by id under a root view, assigns it to the matching field, and
 * gives eight of them a debouncing listener that forwards to onViewClicked. It keeps those eight
 * views in their own fields only so unbind can detach the listeners later. unbind clears every
 * field and listener, and it may succeed only once.
 */
package com.PrineTix.AboveStramer1.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.custom.AdsView;

public class PerSonCenterSetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private PerSonCenterSetActivity target;

  /**
   * Each of these eight fields holds a clickable view so unbind can remove its listener; no other
   * code reads them.
   */
  private View rtUserHeaderView;
  private View rtOnlineGuestView;
  private View rtBindphoneView;
  private View rtClearCacheView;
  private View rtVersionAppUpdateView;
  private View rtAboutView;
  private View ivExitLoginView;
  private View backClickView;

  public PerSonCenterSetActivity_ViewBinding(PerSonCenterSetActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PerSonCenterSetActivity_ViewBinding(final PerSonCenterSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted description names the
    // field in that error.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // This view is both a field and a click target, so the error description mentions the field
    // and onViewClicked.
    view = Utils.findRequiredView(source, R.id.rt_user_header, "field 'rtUserHeader' and method 'onViewClicked'");
    // castView checks that the found view really is a RelativeLayout before it is stored.
    target.rtUserHeader = Utils.castView(view, R.id.rt_user_header, "field 'rtUserHeader'", RelativeLayout.class);
    rtUserHeaderView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, then calls doClick, which passes the tapped view on so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two images only receive a field; they get no listener.
    target.ivOnlineUser = Utils.findRequiredViewAsType(source, R.id.iv_online_user, "field 'ivOnlineUser'", ImageView.class);
    target.ivJiangli = Utils.findRequiredViewAsType(source, R.id.iv_jiangli, "field 'ivJiangli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rt_online_guest, "field 'rtOnlineGuest' and method 'onViewClicked'");
    target.rtOnlineGuest = Utils.castView(view, R.id.rt_online_guest, "field 'rtOnlineGuest'", RelativeLayout.class);
    rtOnlineGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_bindphone, "field 'rtBindphone' and method 'onViewClicked'");
    target.rtBindphone = Utils.castView(view, R.id.rt_bindphone, "field 'rtBindphone'", RelativeLayout.class);
    rtBindphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_clearCache, "field 'rtClearCache' and method 'onViewClicked'");
    target.rtClearCache = Utils.castView(view, R.id.rt_clearCache, "field 'rtClearCache'", RelativeLayout.class);
    rtClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUpdateApp = Utils.findRequiredViewAsType(source, R.id.iv_update_app, "field 'ivUpdateApp'", ImageView.class);
    target.ivUpdateAppHongdian = Utils.findRequiredViewAsType(source, R.id.iv_update_app_hongdian, "field 'ivUpdateAppHongdian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rt_version_app_update, "field 'rtVersionAppUpdate' and method 'onViewClicked'");
    target.rtVersionAppUpdate = Utils.castView(view, R.id.rt_version_app_update, "field 'rtVersionAppUpdate'", RelativeLayout.class);
    rtVersionAppUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_about, "field 'rtAbout' and method 'onViewClicked'");
    target.rtAbout = Utils.castView(view, R.id.rt_about, "field 'rtAbout'", RelativeLayout.class);
    rtAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit_login, "field 'ivExitLogin' and method 'onViewClicked'");
    // Unlike the rows, the logout and back targets are checked as ImageView.
    target.ivExitLogin = Utils.castView(view, R.id.iv_exit_login, "field 'ivExitLogin'", ImageView.class);
    ivExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
    target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text labels and the ad view are looked up last and get no click handling.
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.userIdTxt = Utils.findRequiredViewAsType(source, R.id.user_id_txt, "field 'userIdTxt'", TextView.class);
    target.betaTxt = Utils.findRequiredViewAsType(source, R.id.beta_txt, "field 'betaTxt'", TextView.class);
    target.adsAuto = Utils.findRequiredViewAsType(source, R.id.ads_auto, "field 'adsAuto'", AdsView.class);
  }

  @Override
  public void unbind() {
    PerSonCenterSetActivity target = this.target;
    // A second call to unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.viewTop = null;
    target.ivHeader = null;
    target.rtUserHeader = null;
    target.ivOnlineUser = null;
    target.ivJiangli = null;
    target.rtOnlineGuest = null;
    target.rtBindphone = null;
    target.rtClearCache = null;
    target.ivUpdateApp = null;
    target.ivUpdateAppHongdian = null;
    target.rtVersionAppUpdate = null;
    target.rtAbout = null;
    target.ivExitLogin = null;
    target.backClick = null;
    target.phoneTxt = null;
    target.userIdTxt = null;
    target.betaTxt = null;
    target.adsAuto = null;

    // Removing each listener drops the anonymous class that refers to the activity, then the
    // stored view reference is cleared as well.
    rtUserHeaderView.setOnClickListener(null);
    rtUserHeaderView = null;
    rtOnlineGuestView.setOnClickListener(null);
    rtOnlineGuestView = null;
    rtBindphoneView.setOnClickListener(null);
    rtBindphoneView = null;
    rtClearCacheView.setOnClickListener(null);
    rtClearCacheView = null;
    rtVersionAppUpdateView.setOnClickListener(null);
    rtVersionAppUpdateView = null;
    rtAboutView.setOnClickListener(null);
    rtAboutView = null;
    ivExitLoginView.setOnClickListener(null);
    ivExitLoginView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
