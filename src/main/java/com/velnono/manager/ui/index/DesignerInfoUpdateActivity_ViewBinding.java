/*
 * Binds DesignerInfoUpdateActivity's view fields and click handlers to views found under a root
 * view, and clears them again. The one-argument constructor uses the activity's window decor view
 * as the root. The two-argument constructor looks up each required view by id and assigns the
 * seven fields. It routes taps on back, submit and add-label through debouncing listeners to
 * viewClick, which switches on the view id. The three clickable views are kept so unbind can
 * detach their listeners.
 */
package com.velnono.manager.ui.index;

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

public class DesignerInfoUpdateActivity_ViewBinding implements Unbinder {
  private DesignerInfoUpdateActivity target;

  private View ivBackView;

  private View llSubmitView;

  private View tvAddLabelView;

  @UiThread
  public DesignerInfoUpdateActivity_ViewBinding(DesignerInfoUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignerInfoUpdateActivity_ViewBinding(final DesignerInfoUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // string names the field in that failure message.
    target.et_intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'et_intro'", EditText.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_service_introduce = Utils.findRequiredViewAsType(source, R.id.et_service_introduce, "field 'et_service_introduce'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_style = Utils.findRequiredViewAsType(source, R.id.rv_style, "field 'rv_style'", RecyclerView.class);
    target.rv_mark = Utils.findRequiredViewAsType(source, R.id.rv_mark, "field 'rv_mark'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    // The view itself is passed on, because viewClick chooses its action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'viewClick'");
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_label, "method 'viewClick'");
    tvAddLabelView = view;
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
    DesignerInfoUpdateActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_intro = null;
    target.et_area = null;
    target.et_price = null;
    target.et_service_introduce = null;
    target.tv_title = null;
    target.rv_style = null;
    target.rv_mark = null;

    // Listeners are detached so the retained views no longer call back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
    tvAddLabelView.setOnClickListener(null);
    tvAddLabelView = null;
  }
}
