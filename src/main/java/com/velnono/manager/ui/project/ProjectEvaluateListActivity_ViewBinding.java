/*
 * Connects ProjectEvaluateListActivity's annotated fields to views found by id and gives three
 * views listeners that all call viewClick with the tapped view. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches the given root. unbind may
 * run only once; it nulls the fields and detaches the listeners.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;
import com.velnono.manager.ui.base.view.EmptyView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Binds the evaluation list and its form, and sends iv_back, tv_right and tv_send clicks to
 * viewClick.
 */
public class ProjectEvaluateListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ProjectEvaluateListActivity target;

  /**
   * Click targets kept only so unbind can remove their listeners.
   */
  private View tvRightView;

  private View ivBackView;

  private View tvSendView;

  @UiThread
  public ProjectEvaluateListActivity_ViewBinding(ProjectEvaluateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEvaluateListActivity_ViewBinding(final ProjectEvaluateListActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the layout lacks the id.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is both a field and a click target, so one lookup is cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'viewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // Debounced, so a burst of taps delivers only the first one to viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", UploadMultyImagesView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // iv_back and tv_send are click targets only; no activity field receives them.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectEvaluateListActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.upload = null;
    target.et_content = null;

    // Listeners are removed because each one holds the activity through the captured target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
