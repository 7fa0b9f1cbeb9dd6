/*
 * Connects ProjectMaterialListActivity's annotated fields to views found by id in the source view
 * and sends back-button clicks to viewClick; unbind undoes this. The one-argument constructor
 * searches the activity window's decor view. Each required lookup fails immediately if the view is
 * missing or has the wrong type.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.view.EmptyView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ProjectMaterialListActivity_ViewBinding implements Unbinder {
  private ProjectMaterialListActivity target;

  /**
   * Holds the back-button view so unbind can detach the click listener that was installed on it.
   */
  private View view7f0900f6;

  @UiThread
  public ProjectMaterialListActivity_ViewBinding(ProjectMaterialListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectMaterialListActivity_ViewBinding(ProjectMaterialListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view7f0900f6 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding one to viewClick.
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
    ProjectMaterialListActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.ll_parent = null;
    target.tv_title = null;

    // Removing the listener drops the view's reference to this binding and, through target, to the
    // activity.
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
  }
}
