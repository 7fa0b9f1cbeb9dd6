/*
 * Connects ProjectMaterialUpdateActivity's title and list fields to views found by id and routes
 * both the back and apply clicks to viewClick, which tells them apart by view id. The one-argument
 * constructor searches the activity window's decor view. unbind nulls the fields and detaches both
 * listeners, and can run only once.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;

public class ProjectMaterialUpdateActivity_ViewBinding implements Unbinder {
  private ProjectMaterialUpdateActivity target;

  /**
   * Holds the back-button view so unbind can remove its listener.
   */
  private View view7f0900f6;

  /**
   * Holds the apply view so unbind can remove its listener.
   */
  private View view7f090126;

  @UiThread
  public ProjectMaterialUpdateActivity_ViewBinding(ProjectMaterialUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectMaterialUpdateActivity_ViewBinding(ProjectMaterialUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'viewClick'");
    view7f090126 = view;
    // Both click targets share viewClick, and the debouncing listener drops rapid repeated taps on
    // either one.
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
    ProjectMaterialUpdateActivity target = this.target;
    // The target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_good = null;

    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    // Detaching both listeners drops the views' references back to this binding and the activity.
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
  }
}
