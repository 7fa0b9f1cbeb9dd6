/*
 * Connects ProjectShareActivity's annotated fields and click handler to its layout. The
 * one-argument constructor searches the activity's window decor view. The binding constructor
 * assigns the title text and both check boxes, then puts a debouncing click listener on each of
 * the five clickable views, each forwarding to viewClick, which picks the action by view id.
 * unbind clears the target, nulls the activity fields and removes every listener, and a second
 * call throws IllegalStateException.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;

public class ProjectShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private ProjectShareActivity target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener later.
   */
  private View ivBackView;

  private View tvCreatePlanView;

  private View llPlanView;

  private View llShareView;

  private View tvRightView;

  @UiThread
  public ProjectShareActivity_ViewBinding(ProjectShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectShareActivity_ViewBinding(final ProjectShareActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout or the view is not of the given class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cb_plan = Utils.findRequiredViewAsType(source, R.id.cb_plan, "field 'cb_plan'", CheckBox.class);
    target.cb_share = Utils.findRequiredViewAsType(source, R.id.cb_share, "field 'cb_share'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not open two screens or send two toggles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_plan, "method 'viewClick'");
    tvCreatePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plan, "method 'viewClick'");
    llPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'viewClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'viewClick'");
    tvRightView = view;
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
    ProjectShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.cb_plan = null;
    target.cb_share = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views no longer
    // refer to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCreatePlanView.setOnClickListener(null);
    tvCreatePlanView = null;
    llPlanView.setOnClickListener(null);
    llPlanView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
