/*
 * Connects ProjectPayActivity to its layout: the constructor finds each required view by id,
 * stores it in the activity's fields, and routes taps on the back and pay buttons to the
 * activity's viewclick method; unbind undoes all of it. A missing id or a view of the wrong type
 * makes a lookup throw, so the layout must be in place first.
 */
package com.velnono.manager.ui.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;

public class ProjectPayActivity_ViewBinding implements Unbinder {
  private ProjectPayActivity target;

  /**
   * Held only so unbind can detach the back button's listener.
   */
  private View view7f0900f6;

  /**
   * Held only so unbind can detach the pay button's listener.
   */
  private View view7f0902b3;

  @UiThread
  public ProjectPayActivity_ViewBinding(ProjectPayActivity target) {
    // Searches from the window's decor view, so this constructor works only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectPayActivity_ViewBinding(final ProjectPayActivity target, View source) {
    this.target = target;

    View view;
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rb_coin = Utils.findRequiredViewAsType(source, R.id.rb_coin, "field 'rb_coin'", RadioButton.class);
    target.rb_ali = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rb_ali'", RadioButton.class);
    target.rb_wx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rb_wx'", RadioButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc_top = Utils.findRequiredViewAsType(source, R.id.tv_desc_top, "field 'tv_desc_top'", TextView.class);
    target.tv_money_top = Utils.findRequiredViewAsType(source, R.id.tv_money_top, "field 'tv_money_top'", TextView.class);
    target.tv_money_bottom = Utils.findRequiredViewAsType(source, R.id.tv_money_bottom, "field 'tv_money_bottom'", TextView.class);
    target.tv_money_yuan = Utils.findRequiredViewAsType(source, R.id.tv_money_yuan, "field 'tv_money_yuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewclick'");
    view7f0900f6 = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself on the
    // main thread, so a quick double tap calls viewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'viewclick'");
    view7f0902b3 = view;
    // Both buttons call the same viewclick, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectPayActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.rb_coin = null;
    target.rb_ali = null;
    target.rb_wx = null;
    target.tv_title = null;
    target.tv_desc_top = null;
    target.tv_money_top = null;
    target.tv_money_bottom = null;
    target.tv_money_yuan = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
  }
}
