/*
 * Fills ContactUsActivity's four view fields from its layout and routes taps on the back button
 * and the phone text to viewClick. unbind clears the fields and both listeners. tv_phone is both a
 * field and a click target, so a single lookup serves both uses.
 */
package com.velnono.manager.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;

/**
 * Binds ContactUsActivity's text views and sends iv_back and tv_phone clicks to viewClick.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  private View tvPhoneView;

  private View ivBackView;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Searches from the window's decor view, so call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Fetched once as a plain View and then cast, so the field and the listener share the same
    // object, and a wrong type throws with the field's name.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'viewClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debouncing view until a
    // runnable it posts to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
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
    ContactUsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_phone = null;
    target.tv_wx = null;
    target.tv_address = null;

    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
