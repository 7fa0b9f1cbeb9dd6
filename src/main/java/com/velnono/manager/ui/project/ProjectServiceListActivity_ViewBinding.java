/*
 * Binds the after-sales list screen's recycler, refresh layout, empty view, parent layout and
 * title to the activity, and forwards back-button taps to viewClick. Without an explicit root view
 * it searches the activity's decor view. unbind clears those fields and the back listener, and
 * throws if the bindings were already cleared.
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

public class ProjectServiceListActivity_ViewBinding implements Unbinder {
  private ProjectServiceListActivity target;

  private View ivBackView;

  @UiThread
  public ProjectServiceListActivity_ViewBinding(ProjectServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectServiceListActivity_ViewBinding(final ProjectServiceListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view is of a different type. These
    // ids and classes must therefore stay in the screen's layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    // Debouncing ignores a quick second tap on back until the first has been handled.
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
    ProjectServiceListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.ll_parent = null;
    target.tv_title = null;

    // Detaching the listener removes its reference to the activity before the view is released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
