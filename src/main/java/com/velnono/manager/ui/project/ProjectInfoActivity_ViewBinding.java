/*
 * Fills seven ProjectInfoActivity fields with views found by id: the node list, title, status, the
 * hidden-action layout and three buttons. tv_edit, tv_pay and tv_ar are fields and click targets
 * at once, while the other nine click targets are kept only in this binding. Every listener has
 * the same body, so viewClick tells the taps apart by view id. The target reference doubles as the
 * guard that lets unbind run only once.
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

/**
 * Binds ProjectInfoActivity's node list, title, status and action views, and routes the twelve
 * clickable views to viewClick. unbind reverses both.
 */
public class ProjectInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ProjectInfoActivity target;

  /**
   * One reference per click target, held only to detach its listener in unbind.
   */
  private View tvEditView;

  private View tvPayView;

  private View tvArView;

  private View ivBackView;

  private View tvXmtgView;

  private View tvZcgzView;

  private View tvXmzlView;

  private View tvClsbView;

  private View tvXmjlView;

  private View tvXxtxView;

  private View tvShfwView;

  private View tvXmcyView;

  @UiThread
  public ProjectInfoActivity_ViewBinding(ProjectInfoActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectInfoActivity_ViewBinding(final ProjectInfoActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are cast as they are found; a missing id stops binding with an error naming the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found once and used twice: cast into tv_edit and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'viewClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    // Debounced: taps that follow the first one right away are dropped before viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // The view is cast to LinearLayout, and a view of another type fails the binding.
    target.ll_hide_action = Utils.findRequiredViewAsType(source, R.id.ll_hide_action, "field 'll_hide_action'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'viewClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ar, "field 'tv_ar' and method 'viewClick'");
    target.tv_ar = Utils.castView(view, R.id.tv_ar, "field 'tv_ar'", TextView.class);
    tvArView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // From here on the views are click targets only and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xmtg, "method 'viewClick'");
    tvXmtgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zcgz, "method 'viewClick'");
    tvZcgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xmzl, "method 'viewClick'");
    tvXmzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clsb, "method 'viewClick'");
    tvClsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xmjl, "method 'viewClick'");
    tvXmjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xxtx, "method 'viewClick'");
    tvXxtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shfw, "method 'viewClick'");
    tvShfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xmcy, "method 'viewClick'");
    tvXmcyView = view;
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
    ProjectInfoActivity target = this.target;
    // Checked before anything is cleared, so a second call changes nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven fields are nulled; the nine click-only views were never stored on the
    // activity.
    target.mRecyclerView = null;
    target.tv_title = null;
    target.tv_edit = null;
    target.tv_status = null;
    target.ll_hide_action = null;
    target.tv_pay = null;
    target.tv_ar = null;

    // Each listener is removed before its reference is dropped, ending the view's link to the
    // activity.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvArView.setOnClickListener(null);
    tvArView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvXmtgView.setOnClickListener(null);
    tvXmtgView = null;
    tvZcgzView.setOnClickListener(null);
    tvZcgzView = null;
    tvXmzlView.setOnClickListener(null);
    tvXmzlView = null;
    tvClsbView.setOnClickListener(null);
    tvClsbView = null;
    tvXmjlView.setOnClickListener(null);
    tvXmjlView = null;
    tvXxtxView.setOnClickListener(null);
    tvXxtxView = null;
    tvShfwView.setOnClickListener(null);
    tvShfwView = null;
    tvXmcyView.setOnClickListener(null);
    tvXmcyView = null;
  }
}
