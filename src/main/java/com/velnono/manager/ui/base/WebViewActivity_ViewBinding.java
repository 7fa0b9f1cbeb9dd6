/*
 * Wires WebViewActivity's title and WebView fields to its layout, found under the decor view by
 * default, and attaches a debouncing click listener on iv_back that calls viewClick. unbind may
 * run only once: it clears the target and both fields, then detaches and drops the back listener.
 */
package com.velnono.manager.ui.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;

/**
 * Binds WebViewActivity's title and WebView, and routes the back click to viewClick. unbind
 * reverses both.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View ivBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with the quoted field name.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // iv_back has no field; only its click handler is bound, and ivBackView is kept so unbind can
    // detach it.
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
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.web = null;

    // Detaching the listener releases the anonymous class that still refers to the Activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
