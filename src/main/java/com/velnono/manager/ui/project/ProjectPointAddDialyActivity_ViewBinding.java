/*
 * Attaches the diary-add screen's upload view, title and description field to the activity, and
 * routes taps on the back button and the apply area to viewClick. The one-argument constructor
 * searches the activity's decor view. unbind reverses the binding: it clears the fields, detaches
 * both click listeners and refuses to run a second time.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;

public class ProjectPointAddDialyActivity_ViewBinding implements Unbinder {
  private ProjectPointAddDialyActivity target;

  private View ivBackView;

  private View llApplyView;

  @UiThread
  public ProjectPointAddDialyActivity_ViewBinding(ProjectPointAddDialyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectPointAddDialyActivity_ViewBinding(final ProjectPointAddDialyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has a different class. A
    // layout change must therefore keep these ids and view types.
    target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", UploadMultyImagesView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, which helps keep a quick double tap on apply from sending the form twice.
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
    ProjectPointAddDialyActivity target = this.target;
    // Nulling target first makes any later unbind fail fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upload = null;
    target.tv_title = null;
    target.et_desc = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
  }
}
