/*
 * Connects ProjectFragment's search box, list, refresh layout and empty view to views found under
 * the given root, and sends tv_search and tv_create taps to viewClick. There is one constructor,
 * and it takes the root view to search. unbind clears the fields and listeners and may run only
 * once.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.view.EmptyView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Binds the project tab's search box and list, and sends tv_search and tv_create clicks to
 * viewClick.
 */
public class ProjectFragment_ViewBinding implements Unbinder {
  private ProjectFragment target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View tvSearchView;

  private View tvCreateView;

  @UiThread
  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    // tv_search and tv_create have no field on the fragment; they only get debounced listeners.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'viewClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'viewClick'");
    tvCreateView = view;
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
    ProjectFragment target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.empty_view = null;

    // Removing the listeners drops their references to the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
