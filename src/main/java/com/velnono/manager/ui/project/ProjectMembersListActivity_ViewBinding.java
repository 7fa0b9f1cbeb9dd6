/*
 * Connects ProjectMembersListActivity's list and text fields to views found by id and routes
 * back-button clicks to viewClick. The one-argument constructor searches the activity window's
 * decor view. A required lookup fails immediately when its view is missing or has the wrong type,
 * and unbind clears everything once.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;

public class ProjectMembersListActivity_ViewBinding implements Unbinder {
  private ProjectMembersListActivity target;

  /**
   * Holds the back-button view so unbind can remove the listener installed on it.
   */
  private View view7f0900f6;

  @UiThread
  public ProjectMembersListActivity_ViewBinding(ProjectMembersListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectMembersListActivity_ViewBinding(ProjectMembersListActivity target, View source) {
    this.target = target;

    View view;
    target.expand_list = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expand_list'", ExpandableListView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view7f0900f6 = view;
    // The debouncing listener forwards a single click to viewClick and drops repeats that arrive
    // in quick succession.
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
    ProjectMembersListActivity target = this.target;
    // The target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expand_list = null;
    target.tv_name = null;
    target.tv_title = null;

    // Removing the listener drops the back button's reference to this binding and the activity.
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
  }
}
