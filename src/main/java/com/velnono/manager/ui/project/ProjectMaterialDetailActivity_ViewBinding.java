/*
 * Looks up the views of a ProjectMaterialDetailActivity layout, assigns them to the activity's
 * fields and sends clicks on ll_apply and iv_back to the activity's viewClick. The constructor
 * does all the binding, and unbind reverses it by nulling the fields and detaching both listeners,
 * which can happen only once per binding.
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

public class ProjectMaterialDetailActivity_ViewBinding implements Unbinder {
  private ProjectMaterialDetailActivity target;

  private View llApplyClickView;

  private View ivBackClickView;

  @UiThread
  public ProjectMaterialDetailActivity_ViewBinding(ProjectMaterialDetailActivity target) {
    // Given only an activity, the window's decor view becomes the root that every id is looked up
    // in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectMaterialDetailActivity_ViewBinding(final ProjectMaterialDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type, so layout and field types must match.
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_good_num = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // ll_apply is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_apply, "field 'll_apply' and method 'viewClick'");
    target.ll_apply = Utils.castView(view, R.id.ll_apply, "field 'll_apply'", LinearLayout.class);
    llApplyClickView = view;
    // The debouncing listener drops a click that follows another too closely, so a rapid double
    // tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectMaterialDetailActivity target = this.target;
    // A second unbind fails here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_img = null;
    target.tv_title = null;
    target.tv_good_name = null;
    target.tv_good_num = null;
    target.tv_user_name = null;
    target.tv_status = null;
    target.ll_apply = null;
    target.et_desc = null;

    // Clearing the listeners drops the views' references to the anonymous listeners that hold the
    // activity.
    llApplyClickView.setOnClickListener(null);
    llApplyClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
