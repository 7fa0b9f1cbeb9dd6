/*
 * Connects ApplyActivity's annotated text view fields and its click handler to the views of its
 * layout. The constructor looks up three text views and three clickable views under a root view,
 * stores them in the activity or in its own fields, and forwards each click to viewClick. unbind
 * later reverses all of it. The activity's text view fields stay null until this constructor has
 * run.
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

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  /**
   * This field and the next two keep the back, designer and company views so unbind can detach
   * their listeners.
   */
  private View view7f0900f6;

  private View view7f09012b;

  private View view7f090128;

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // With no root given, the window's decor view is searched, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // member in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_designer_apply = Utils.findRequiredViewAsType(source, R.id.tv_designer_apply, "field 'tv_designer_apply'", TextView.class);
    target.tv_company_apply = Utils.findRequiredViewAsType(source, R.id.tv_company_apply, "field 'tv_company_apply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view7f0900f6 = view;
    // The debouncing listener drops a click that follows another too closely. All three views
    // route to the same viewClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_designer, "method 'viewClick'");
    view7f09012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'viewClick'");
    view7f090128 = view;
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
    ApplyActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of dereferencing fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_designer_apply = null;
    target.tv_company_apply = null;

    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
