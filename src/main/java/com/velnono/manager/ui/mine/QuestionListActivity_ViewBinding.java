/*
 * Binds QuestionListActivity's list, refresh layout, empty view, root layout and title fields to
 * views found by id, and routes back-button taps to viewClick; unbind sets those fields to null
 * and detaches the listener. Lookups throw when an id is missing or the view has another type, so
 * the layout must already be set. After unbind the activity's bound fields are null and must not
 * be used.
 */
package com.velnono.manager.ui.mine;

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

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  private View view7f0900f6;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // The decor view is the search root, so this constructor needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view7f0900f6 = view;
    // Debouncing keeps rapid repeated taps from calling viewClick more than once per handled tap.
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
    QuestionListActivity target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.ll_parent = null;
    target.tv_title = null;

    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
  }
}
