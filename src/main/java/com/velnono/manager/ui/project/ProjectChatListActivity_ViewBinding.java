/*
 * Connects ProjectChatListActivity to its layout. It finds the list, refresh layout, empty view,
 * title, input, notice and friend grid by id and assigns them to the activity's fields. It then
 * attaches debouncing click listeners to iv_add, iv_back, tv_send and tv_chose, each forwarding to
 * viewClick, where the activity switches on the view id. The four clickable views are kept here so
 * unbind can detach their listeners before the activity's fields are nulled. unbind works only
 * once and throws on a second call.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.EditText;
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

public class ProjectChatListActivity_ViewBinding implements Unbinder {
  private ProjectChatListActivity target;

  private View ivAddView;

  private View ivBackView;

  private View tvSendView;

  private View tvChoseView;

  @UiThread
  public ProjectChatListActivity_ViewBinding(ProjectChatListActivity target) {
    // With only an activity given, lookups search its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectChatListActivity_ViewBinding(final ProjectChatListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The refresh view is fetched as the RefreshLayout interface type, so the view under this id
    // must implement it or the lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.rv_user = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rv_user'", RecyclerView.class);
    // iv_add is both a field and a click target, so it is found once, cast for the field and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'viewClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'viewClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chose, "method 'viewClick'");
    tvChoseView = view;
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
    ProjectChatListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a second unbind fails the null check instead of touching the
    // views again.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.tv_title = null;
    target.et_content = null;
    target.tv_notice = null;
    target.rv_user = null;
    target.iv_add = null;

    // Detaching each listener drops the views' hold on the activity through the captured target
    // before the references are released.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvChoseView.setOnClickListener(null);
    tvChoseView = null;
  }
}
