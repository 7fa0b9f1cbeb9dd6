/*
 * Connects the after-sales form's upload view, title, right button and description field to the
 * activity. Taps on the right title button, the back button and the apply area are sent to
 * viewClick. The one-argument constructor searches the activity's decor view. unbind clears every
 * field and listener and may run only once.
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

public class ProjectServiceAddActivity_ViewBinding implements Unbinder {
  private ProjectServiceAddActivity target;

  private View tvRightView;

  private View ivBackView;

  private View llApplyView;

  @UiThread
  public ProjectServiceAddActivity_ViewBinding(ProjectServiceAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectServiceAddActivity_ViewBinding(final ProjectServiceAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", UploadMultyImagesView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is both a field and a click target, so a single lookup is cast to TextView for the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'viewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // Debounced, so a rapid second tap is ignored until the first has been handled. The same
    // applies to the back button and the apply area below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Throws if the layout lacks et_desc or that view is not an EditText.
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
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
    ProjectServiceAddActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upload = null;
    target.tv_title = null;
    target.tv_right = null;
    target.et_desc = null;

    // Detaching the three listeners drops their hold on the activity, and each stored view is then
    // released.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
  }
}
