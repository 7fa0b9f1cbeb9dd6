/*
 * Connects UpdatePwdActivity to its layout by filling the title field and the three password
 * fields and routing clicks on back and save to onClick. unbind clears those fields, removes both
 * listeners and throws if it is called again.
 */
package com.velnono.manager.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View ivBackView;

  private View saveButtonView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // When no root is given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Each lookup throws if the id is missing or is of another type, so a layout without these
    // fields fails at bind time rather than later in updatePwd.
    target.originalPassword = Utils.findRequiredViewAsType(source, R.id.original_password, "field 'originalPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Repeat taps that arrive before the debounce resets are ignored, so a double tap on save does
    // not fire twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second call fails at the check above.
    this.target = null;

    target.tv_title = null;
    target.originalPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
