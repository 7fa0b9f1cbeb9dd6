/*
 * Binds GuideActivity's pager, start button and indicator views under a source view into the
 * activity's fields, and routes start-button clicks to jumpActivity; unbind reverses all of it
 * once.
 */
package com.velnono.manager.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.view.CustomerIndicatorView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity's tv_start field is
   * nulled first.
   */
  private View tvStartClickView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // With no explicit source, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the field and the click binding; a missing view makes the required
    // lookup throw, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'jumpActivity'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpActivity(p0);
      }
    });
    target.cus_indicator = Utils.findRequiredViewAsType(source, R.id.cus_indicator, "field 'cus_indicator'", CustomerIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Unbinding is one-shot: a second call throws instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tv_start = null;
    target.cus_indicator = null;

    tvStartClickView.setOnClickListener(null);
    tvStartClickView = null;
  }
}
