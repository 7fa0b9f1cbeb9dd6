/*
 * Connects MessageSendActivity's annotated fields and its viewClick handler to views in its
 * layout, and detaches them again. The one-argument constructor searches the activity window's
 * decor view. unbind may run only once.
 */
package com.velnono.manager.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyUserView;

public class MessageSendActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  private MessageSendActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0900f6;

  private View view7f090126;

  @UiThread
  public MessageSendActivity_ViewBinding(MessageSendActivity target) {
    // Using the decor view as the root lets lookups reach every view in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSendActivity_ViewBinding(final MessageSendActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so layout changes fail here instead of later.
    target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", UploadMultyUserView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view7f0900f6 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them. Both views route
    // to the same viewClick method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'viewClick'");
    view7f090126 = view;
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
    MessageSendActivity target = this.target;
    // A second unbind call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to its views after unbinding.
    target.upload = null;
    target.tv_title = null;
    target.et_content = null;

    // Removing the listeners breaks the link from each view back to the activity.
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
  }
}
