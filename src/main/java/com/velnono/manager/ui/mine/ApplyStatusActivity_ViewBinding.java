/*
 * Connects ApplyStatusActivity's annotated fields and click handler to the views of its layout.
 * The constructor finds five views under a root view, assigns them to the activity, and forwards
 * clicks on the retry and back views to viewClick. unbind clears the fields and listeners again,
 * so the activity's view fields are set only between these two calls.
 */
package com.velnono.manager.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;

public class ApplyStatusActivity_ViewBinding implements Unbinder {
  private ApplyStatusActivity target;

  /**
   * Kept, together with the next field, so unbind can detach the listeners from the retry and back
   * views.
   */
  private View view7f090126;

  private View view7f0900f6;

  @UiThread
  public ApplyStatusActivity_ViewBinding(ApplyStatusActivity target) {
    // With no root given, the window's decor view is searched, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyStatusActivity_ViewBinding(final ApplyStatusActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // member in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_status_desc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tv_status_desc'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    // ll_apply is both a field and a click target, so one lookup serves both: castView checks its
    // type for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_apply, "field 'll_apply' and method 'viewClick'");
    target.ll_apply = Utils.castView(view, R.id.ll_apply, "field 'll_apply'", LinearLayout.class);
    view7f090126 = view;
    // The debouncing listener drops a click that follows another too closely; viewClick tells the
    // two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyStatusActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of dereferencing fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_status = null;
    target.tv_status_desc = null;
    target.iv_status = null;
    target.ll_apply = null;

    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
  }
}
