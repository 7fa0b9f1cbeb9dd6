/*
 * Connects RegisterActivity's view fields and clicks to a view tree. The constructor looks up each
 * required view by id and casts it to the field's type. It attaches a debouncing click listener to
 * five views, all forwarding to viewclick. It holds its own reference to each clickable view so
 * unbind can detach those listeners and null every field it set. unbind may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvOkView;
  private View tvSendCodeView;
  private View ivBackView;
  private View llRuleView;
  private View tvUserRuleView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the description string in its message, if the id is absent or the
    // view has another type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd_confirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'et_pwd_confirm'", EditText.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    View view;
    // tv_ok is both a field and a click source, so it is looked up once, cast, and stored twice.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'viewclick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // Every listener forwards the tapped view, and viewclick chooses the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    target.ck_eye = Utils.findRequiredViewAsType(source, R.id.ck_eye, "field 'ck_eye'", CheckBox.class);
    target.ck_eye_confirm = Utils.findRequiredViewAsType(source, R.id.ck_eye_confirm, "field 'ck_eye_confirm'", CheckBox.class);
    // tv_send_code is both a field, used by the countdown, and a click source.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'viewclick'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    // ck_rule is only a field here; its check changes reach the activity through the listener set
    // in init, not through viewclick.
    target.ck_rule = Utils.findRequiredViewAsType(source, R.id.ck_rule, "field 'ck_rule'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    // ll_rule and tv_user_rule have no fields and are kept only so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'viewclick'");
    llRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "method 'viewclick'");
    tvUserRuleView = view;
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
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, so the activity stops holding views after
    // unbind.
    target.et_phone = null;
    target.et_code = null;
    target.et_pwd = null;
    target.et_pwd_confirm = null;
    target.et_invite_code = null;
    target.tv_ok = null;
    target.ck_eye = null;
    target.ck_eye_confirm = null;
    target.tv_send_code = null;
    target.ck_rule = null;

    // Removing the listeners drops each view's reference back to the activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llRuleView.setOnClickListener(null);
    llRuleView = null;
    tvUserRuleView.setOnClickListener(null);
    tvUserRuleView = null;
  }
}
