/*
 * Wires CompanyApplyActivity to its layout. Seven views go into the activity's fields, and three
 * click targets (back, agreement link, apply button) each get a debouncing listener that forwards
 * to viewClick, which switches on the view id. The three click views are not bound fields; they
 * are kept only so unbind can detach their listeners. unbind can run once, and a second call
 * throws.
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
 * Binds the company application form and sends its three click targets to viewClick.
 */
public class CompanyApplyActivity_ViewBinding implements Unbinder {
  private CompanyApplyActivity target;

  private View ivBackView;

  private View tvAgreementView;

  private View llApplyView;

  /**
   * The root is the decor view, so setContentView must have run first, or the required lookups
   * throw.
   */
  @UiThread
  public CompanyApplyActivity_ViewBinding(CompanyApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyApplyActivity_ViewBinding(final CompanyApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'et_intro'", EditText.class);
    // upload must be an UploadMultyImagesView in the layout; any other view class with this id
    // fails the type check at bind time.
    target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", UploadMultyImagesView.class);
    target.ck_agree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    // The debouncing listener drops a tap that follows another too closely, which keeps a fast
    // double tap on apply from posting the form twice.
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
    CompanyApplyActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_company_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_intro = null;
    target.upload = null;
    target.ck_agree = null;

    // Each anonymous listener captured target, so detaching them removes the views' path back to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
  }
}
