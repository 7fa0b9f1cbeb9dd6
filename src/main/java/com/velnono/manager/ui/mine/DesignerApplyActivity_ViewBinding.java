/*
 * Fills the nine view fields of DesignerApplyActivity from its layout. It also attaches listeners
 * to four views, each forwarding the tapped view to viewClick, which then switches on its id.
 * tv_style is both a field and a click target. unbind reverses all of this: it nulls the fields,
 * detaches the four listeners and drops its own references, and it can run only once.
 */
package com.velnono.manager.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;

/**
 * Binds the designer application form and sends its four click targets to viewClick.
 */
public class DesignerApplyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw.
   */
  private DesignerApplyActivity target;

  /**
   * This and the next three views are held only so unbind can detach their listeners.
   */
  private View tvStyleView;

  private View ivBackView;

  private View tvAgreementView;

  private View llApplyView;

  @UiThread
  public DesignerApplyActivity_ViewBinding(DesignerApplyActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignerApplyActivity_ViewBinding(final DesignerApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // Fetched as a plain View for the listener and cast separately for the field, so a wrong type
    // throws with the field's name.
    view = Utils.findRequiredView(source, R.id.tv_style, "field 'tv_style' and method 'viewClick'");
    target.tv_style = Utils.castView(view, R.id.tv_style, "field 'tv_style'", TextView.class);
    tvStyleView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debouncing view until a
    // runnable it posts to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'et_intro'", EditText.class);
    target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", UploadMultyImagesView.class);
    target.ck_agree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'viewClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // ll_apply leads to add, the form submission.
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
    DesignerApplyActivity target = this.target;
    // Fails fast on a second call instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_style = null;
    target.et_price = null;
    target.et_address = null;
    target.et_intro = null;
    target.upload = null;
    target.ck_agree = null;

    // Detaching the listeners stops the views from holding the anonymous listeners and, through
    // them, the activity.
    tvStyleView.setOnClickListener(null);
    tvStyleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
  }
}
