/*
 * Connects DesignerInfoActivity's twelve @BindView fields and its click handler to views under a
 * root view, and disconnects them again. Clicks on tv_edit and iv_back both go to viewClick, which
 * tells them apart by view id. tv_edit is both a field and a click source, while iv_back is only a
 * click source. unbind clears every field and both listeners and can run only once.
 */
package com.velnono.manager.ui.index;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.view.CircleImageView;

public class DesignerInfoActivity_ViewBinding implements Unbinder {
  private DesignerInfoActivity target;

  private View tvEditView;

  private View ivBackView;

  @UiThread
  public DesignerInfoActivity_ViewBinding(DesignerInfoActivity target) {
    // The decor view is the lookup root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignerInfoActivity_ViewBinding(final DesignerInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain every bound id.
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.rv_skill = Utils.findRequiredViewAsType(source, R.id.rv_skill, "field 'rv_skill'", RecyclerView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    // tv_edit is found once as a plain View, cast for the field, and kept in tvEditView so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'viewClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops clicks that arrive before the current click has been handled,
    // so a quick double tap on edit starts the update screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // iv_back has no field in the activity; only its listener is set, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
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
    DesignerInfoActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_introduce = null;
    target.tv_area = null;
    target.tv_name = null;
    target.tv_id = null;
    target.iv_head = null;
    target.tv_price = null;
    target.tv_intro = null;
    target.tv_style = null;
    target.tv_level = null;
    target.rv_skill = null;
    target.rv_img = null;
    target.tv_edit = null;

    // Removing the listeners releases their reference to the activity held through target.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
