/*
 * Connects three views of PhotoEditActivity's layout to its fields and hooks the tv_right and
 * iv_back clicks to the same viewclick method, both passing the clicked view. The one-argument
 * constructor searches the Activity's decor view. unbind drops the target, the fields and both
 * listeners.
 */
package com.velnono.manager.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;

/**
 * Binds PhotoEditActivity's title, upload grid and save button, and routes the back and save
 * clicks to viewclick. unbind reverses both.
 */
public class PhotoEditActivity_ViewBinding implements Unbinder {
  private PhotoEditActivity target;

  private View tvRightView;

  private View ivBackView;

  @UiThread
  public PhotoEditActivity_ViewBinding(PhotoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoEditActivity_ViewBinding(final PhotoEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming the quoted field, if the layout lacks the id or the view
    // has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", UploadMultyImagesView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'viewclick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    // Kept so unbind can detach this listener later.
    tvRightView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a double tap runs viewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    // iv_back gets only a click handler; the Activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewclick'");
    ivBackView = view;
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
    PhotoEditActivity target = this.target;
    // A second unbind throws; the target is cleared first so any later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.upload = null;
    target.tv_right = null;

    // Removing the listeners stops the views from keeping the Activity reachable through the
    // anonymous classes.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
