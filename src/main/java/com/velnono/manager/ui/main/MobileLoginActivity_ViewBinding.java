/*
 * Binds MobileLoginActivity's input fields, checkbox and buttons under a source view, and sends
 * clicks from six views to the single viewclick method, which switches on the view id. Four of
 * those views only get a click listener, while tv_ok and tv_send_code are also stored in fields.
 * Every click view is remembered here so unbind can detach its listener after the activity's
 * fields are nulled.
 */
package com.velnono.manager.ui.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;

public class MobileLoginActivity_ViewBinding implements Unbinder {
  private MobileLoginActivity target;

  /**
   * The six click-view fields serve only unbind; the constructor sets them and unbind clears them
   * together.
   */
  private View tvOkClickView;

  private View tvSendCodeClickView;

  private View tvPwdLoginClickView;

  private View llRuleClickView;

  private View tvUserRuleClickView;

  private View tvRegisterClickView;

  @UiThread
  public MobileLoginActivity_ViewBinding(MobileLoginActivity target) {
    // Uses the window decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileLoginActivity_ViewBinding(final MobileLoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // One lookup feeds both the field and the click binding; the message names both, so a missing
    // tv_ok reports either use.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'viewclick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkClickView = view;
    // Clicks pass through a debouncing listener, so a quick second tap on login or send-code is
    // ignored before viewclick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    target.ck_rule = Utils.findRequiredViewAsType(source, R.id.ck_rule, "field 'ck_rule'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'viewclick'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    tvSendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    // These ids are click sources only; a missing view still throws, and the message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'viewclick'");
    tvPwdLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'viewclick'");
    llRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "method 'viewclick'");
    tvUserRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'viewclick'");
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileLoginActivity target = this.target;
    // The guard makes unbind one-shot: a second call throws instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_ok = null;
    target.ck_rule = null;
    target.tv_send_code = null;

    // Listeners are removed so these views stop calling into the released activity.
    tvOkClickView.setOnClickListener(null);
    tvOkClickView = null;
    tvSendCodeClickView.setOnClickListener(null);
    tvSendCodeClickView = null;
    tvPwdLoginClickView.setOnClickListener(null);
    tvPwdLoginClickView = null;
    llRuleClickView.setOnClickListener(null);
    llRuleClickView = null;
    tvUserRuleClickView.setOnClickListener(null);
    tvUserRuleClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
  }
}
