/*
 * Attaches ProjectDetailActivity's views under a root to its fields and routes nine clickable
 * views to viewClick with the tapped view. Eighteen fields are set. Unlike the create screen,
 * tv_upload_file, tv_right and ll_apply are also fields here, so only iv_back and tv_get_code are
 * held solely by this binding. Lookups run in order and a missing or mistyped view throws, leaving
 * later fields unset and later listeners unattached. unbind clears the fields and listeners once;
 * it throws if called again.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;

/**
 * Binds ProjectDetailActivity's form fields, upload grid and file list, and routes the nine
 * clickable views to viewClick. unbind reverses both.
 */
public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it first is what makes a second unbind
   * throw.
   */
  private ProjectDetailActivity target;

  /**
   * The nine View fields are kept only to remove their listeners in unbind.
   */
  private View tvAddressView;

  private View tvHxView;

  private View tvStyleView;

  private View tvTypeView;

  private View tvUploadFileView;

  private View tvRightView;

  private View llApplyView;

  private View ivBackView;

  private View tvGetCodeView;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // tv_address is the first lookup here; if it is missing, nothing else is bound.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'viewClick'");
    // Throws with the given description if the view at tv_address is not a TextView.
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    // The debounced listeners share one enabled flag across instances, so near-simultaneous taps
    // on two buttons give a single viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Field and listener come from one lookup, kept in tvHxView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_hx, "field 'tv_hx' and method 'viewClick'");
    target.tv_hx = Utils.castView(view, R.id.tv_hx, "field 'tv_hx'", TextView.class);
    tvHxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // tv_style follows the same field-plus-listener pattern.
    view = Utils.findRequiredView(source, R.id.tv_style, "field 'tv_style' and method 'viewClick'");
    target.tv_style = Utils.castView(view, R.id.tv_style, "field 'tv_style'", TextView.class);
    tvStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // tv_type is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'viewClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // tv_upload_file is a field on this screen as well as a click source.
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tv_upload_file' and method 'viewClick'");
    target.tv_upload_file = Utils.castView(view, R.id.tv_upload_file, "field 'tv_upload_file'", TextView.class);
    tvUploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The seven text inputs bound next get fields only and no listeners.
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.et_case_name = Utils.findRequiredViewAsType(source, R.id.et_case_name, "field 'et_case_name'", EditText.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_case_introduce = Utils.findRequiredViewAsType(source, R.id.et_case_introduce, "field 'et_case_introduce'", EditText.class);
    target.et_company_code = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'et_company_code'", EditText.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    // tv_right, which has no counterpart on the create screen, is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'viewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // ll_apply is cast to LinearLayout, so a different container type under this id throws.
    view = Utils.findRequiredView(source, R.id.ll_apply, "field 'll_apply' and method 'viewClick'");
    target.ll_apply = Utils.castView(view, R.id.ll_apply, "field 'll_apply'", LinearLayout.class);
    llApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // et_link is bound apart from the other inputs; it is still a plain field with no listener.
    target.et_link = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'et_link'", EditText.class);
    // The field upload_project is filled from id upload, not from an id matching its name.
    target.upload_project = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload_project'", UploadMultyImagesView.class);
    target.rv_file = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rv_file'", RecyclerView.class);
    // iv_back has no activity field; ivBackView is the only handle on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // tv_get_code is also listener-only; if any earlier lookup threw, this listener is never
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'viewClick'");
    tvGetCodeView = view;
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
    ProjectDetailActivity target = this.target;
    // A second unbind fails here, before the already-nulled view fields would be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields are cleared, so the activity must not use them after unbinding.
    target.tv_address = null;
    target.tv_title = null;
    target.tv_hx = null;
    target.tv_style = null;
    target.tv_type = null;
    target.tv_upload_file = null;
    target.et_address_detail = null;
    target.et_case_name = null;
    target.et_area = null;
    target.et_price = null;
    target.et_case_introduce = null;
    target.et_company_code = null;
    target.et_company_name = null;
    target.tv_right = null;
    target.ll_apply = null;
    target.et_link = null;
    target.upload_project = null;
    target.rv_file = null;

    // The listeners are detached in the order they were attached, each before its View reference
    // is dropped.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvHxView.setOnClickListener(null);
    tvHxView = null;
    tvStyleView.setOnClickListener(null);
    tvStyleView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvUploadFileView.setOnClickListener(null);
    tvUploadFileView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
