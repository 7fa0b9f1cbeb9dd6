/*
 * Connects ProjectMaterialAddActivity to its layout: it looks up each annotated view by id and
 * assigns it to the matching field. Five clickable views are routed to viewClick through
 * debouncing listeners. unbind reverses all of this, and it may be called only once.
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

public class ProjectMaterialAddActivity_ViewBinding implements Unbinder {
  private ProjectMaterialAddActivity target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners. iv_back and
   * ll_apply have no field in the activity.
   */
  private View tvRightView;

  private View tvTypeView;

  private View tvManView;

  private View ivBackView;

  private View llApplyView;

  @UiThread
  public ProjectMaterialAddActivity_ViewBinding(ProjectMaterialAddActivity target) {
    // The single-argument form binds against the activity's decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectMaterialAddActivity_ViewBinding(final ProjectMaterialAddActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here with a message naming the field, instead of a
    // later null pointer.
    target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", UploadMultyImagesView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'viewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops a click that arrives right after another, so one fast double
    // tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'viewClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'viewClick'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectMaterialAddActivity target = this.target;
    // A null target marks bindings that are already cleared; a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upload = null;
    target.tv_title = null;
    target.tv_right = null;
    target.et_desc = null;
    target.tv_type = null;
    target.tv_man = null;
    target.rv_good = null;

    // Clearing the listeners drops the anonymous classes, which hold the activity as target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
  }
}
