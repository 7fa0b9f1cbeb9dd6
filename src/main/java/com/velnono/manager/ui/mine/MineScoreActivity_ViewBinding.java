/*
 * ButterKnife binding for MineScoreActivity. The constructor finds the five bound views, including
 * the balance label, in the given root and routes back-button clicks to viewClick; unbind reverses
 * this. The one-argument constructor searches the window's decor view, so the content layout must
 * already be set.
 */
package com.velnono.manager.ui.mine;

import android.view.View;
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

public class MineScoreActivity_ViewBinding implements Unbinder {
  private MineScoreActivity target;

  private View ivBackView;

  @UiThread
  public MineScoreActivity_ViewBinding(MineScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineScoreActivity_ViewBinding(final MineScoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the message names
    // the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    // Clicks that arrive while an earlier one is still being handled on the main thread are
    // ignored.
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
    MineScoreActivity target = this.target;
    // Unbinding twice throws. Nulling the fields and the listener means the binding no longer
    // references any of the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.tv_title = null;
    target.tv_score = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
