/*
 * Binds the recycler view, refresh layout, empty view, parent layout and title of a
 * ProjectMaterialFollowActivity to its fields, and sends iv_back clicks to viewClick. unbind
 * reverses this once, nulling the fields and clearing the back listener.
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

public class ProjectMaterialFollowActivity_ViewBinding implements Unbinder {
  private ProjectMaterialFollowActivity target;

  private View ivBackClickView;

  @UiThread
  public ProjectMaterialFollowActivity_ViewBinding(ProjectMaterialFollowActivity target) {
    // Given only the activity, the window's decor view is the root that each id is looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectMaterialFollowActivity_ViewBinding(final ProjectMaterialFollowActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The refreshLayout id must resolve to a view that implements RefreshLayout, or the lookup
    // fails with an error naming the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    // The back view has no field on the activity; it is kept only so unbind can remove its
    // listener.
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectMaterialFollowActivity target = this.target;
    // Calling unbind twice fails here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.ll_parent = null;
    target.tv_title = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
