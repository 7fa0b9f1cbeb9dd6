/*
 * Connects FriendMineFragment's fields to its inflated layout and routes clicks on tv_edit to its
 * viewClick method. The constructor looks up five required views and keeps the tv_edit view, so
 * that unbind can later detach the click listener it set. unbind nulls every field and may run
 * only once; a second call throws IllegalStateException.
 */
package com.velnono.manager.ui.mine;

import android.view.View;
import android.widget.ImageView;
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

public class FriendMineFragment_ViewBinding implements Unbinder {
  private FriendMineFragment target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View tvEditView;

  @UiThread
  public FriendMineFragment_ViewBinding(final FriendMineFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    // tv_edit is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'viewClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    // The debouncing listener filters out rapid repeat clicks before calling viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.tv_edit = null;
    target.iv_edit = null;

    // The anonymous listener captures the fragment, so removing it drops the view's reference to
    // the fragment.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
