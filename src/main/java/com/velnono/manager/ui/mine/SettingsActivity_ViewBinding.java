/*
 * Connects SettingsActivity to its layout. The constructor looks up the two text fields and
 * attaches click listeners to five views, each of which forwards to viewclick, and it keeps those
 * views so unbind can detach them. unbind sets target to null first, so it can run only once and a
 * second call throws.
 */
package com.velnono.manager.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs, and null afterwards marks the binding as cleared.
   */
  private SettingsActivity target;

  /**
   * Each of these view fields is kept only so that unbind can remove its listener.
   */
  private View ivBackView;

  private View tvLogoutView;

  private View tvChangePhoneView;

  private View tvResetPwdView;

  private View tvInfoView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // When no root is given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or is not a TextView, and the quoted string
    // names the field in that error message.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // All five listeners pass the clicked view to viewclick, which picks the action from its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewclick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until it resets, so a quick double tap does
    // not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'viewclick'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'viewclick'");
    tvChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "method 'viewclick'");
    tvResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'viewclick'");
    tvInfoView = view;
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
    SettingsActivity target = this.target;
    // Guards against a second unbind, which would otherwise use views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_title = null;

    // Removing the listeners stops the views from holding on to the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvChangePhoneView.setOnClickListener(null);
    tvChangePhoneView = null;
    tvResetPwdView.setOnClickListener(null);
    tvResetPwdView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
  }
}
