/*
 * Wires the activity to its layout: each required view is found, cast and stored in the activity's
 * fields, and eight clickable ids forward their clicks to viewClick. unbind clears those fields
 * and listeners, and the binding can only be cleared once.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;

public class ProjectMaterialFollowDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and uses that null to reject a second unbind.
   */
  private ProjectMaterialFollowDetailActivity target;

  /**
   * The views that got click listeners are kept here only so that unbind can detach them.
   */
  private View tvProgressView;
  private View llAllView;
  private View ivBackView;
  private View llApplyView;
  private View llDateView;
  private View llInsertView;
  private View tvUpdateView;
  private View ivDelView;

  @UiThread
  public ProjectMaterialFollowDetailActivity_ViewBinding(
      ProjectMaterialFollowDetailActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectMaterialFollowDetailActivity_ViewBinding(
      final ProjectMaterialFollowDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", UploadMultyImagesView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_progress is both a field and a click source, so it is found once, then cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_progress, "field 'tv_progress' and method 'viewClick'");
    target.tv_progress = Utils.castView(view, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    tvProgressView = view;
    // The debouncing listener drops clicks that arrive before it is re-enabled on the main thread,
    // and that state is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_date_year = Utils.findRequiredViewAsType(source, R.id.tv_date_year, "field 'tv_date_year'", TextView.class);
    target.tv_date_month = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tv_date_month'", TextView.class);
    target.tv_date_day = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'tv_date_day'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'viewClick'");
    target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    // iv_back has only a click binding, so the view is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'viewClick'");
    llApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'viewClick'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insert, "method 'viewClick'");
    llInsertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'viewClick'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'viewClick'");
    ivDelView = view;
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
    ProjectMaterialFollowDetailActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upload = null;
    target.tv_title = null;
    target.tv_progress = null;
    target.tv_date_year = null;
    target.tv_date_month = null;
    target.tv_date_day = null;
    target.et_desc = null;
    target.tv_num = null;
    target.tv_user_name = null;
    target.tv_name = null;
    target.rv = null;
    target.iv_head = null;
    target.ll_all = null;
    target.ll_user = null;

    // The stored views let the listeners be removed even though the activity's own fields are
    // already null.
    tvProgressView.setOnClickListener(null);
    tvProgressView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llInsertView.setOnClickListener(null);
    llInsertView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
