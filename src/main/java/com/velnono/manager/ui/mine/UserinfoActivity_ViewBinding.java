/*
 * Connects UserinfoActivity to its layout. The constructor fills twelve view fields and puts click
 * listeners on five views, all of which forward to viewclick, and it keeps those five views so
 * that unbind can detach them. A view that is both a field and a click target is looked up once
 * and then type-checked, so the field and the listener share one instance. unbind clears every
 * field and listener and throws if it runs a second time.
 */
package com.velnono.manager.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.view.CircleImageView;

public class UserinfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the already-cleared flag.
   */
  private UserinfoActivity target;

  /**
   * This is the same view object as target.iv_head, kept here so that unbind can still reach it
   * after that field is set to null.
   */
  private View ivHeadView;

  private View llSaveView;

  private View tvEditView;

  private View tvAddLabelView;

  private View ivBackView;

  @UiThread
  public UserinfoActivity_ViewBinding(UserinfoActivity target) {
    // When no root is given, lookups default to the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserinfoActivity_ViewBinding(final UserinfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names both the field and the method, so the error for a missing view shows
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'viewclick'");
    // castView throws if the view found is not a CircleImageView.
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    // These are plain fields with no listener, and each lookup throws if the id is missing or of
    // the wrong type.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_work = Utils.findRequiredViewAsType(source, R.id.et_work, "field 'et_work'", EditText.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    target.ll_invite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'll_invite'", LinearLayout.class);
    target.iv_edit_header = Utils.findRequiredViewAsType(source, R.id.iv_edit_header, "field 'iv_edit_header'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'viewclick'");
    target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'viewclick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_label, "field 'tv_add_label' and method 'viewclick'");
    target.tv_add_label = Utils.castView(view, R.id.tv_add_label, "field 'tv_add_label'", TextView.class);
    tvAddLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    // iv_back has no field in the activity, only a click listener.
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
    UserinfoActivity target = this.target;
    // A repeat call fails here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views from the activity after unbinding.
    target.iv_head = null;
    target.et_name = null;
    target.et_account = null;
    target.et_phone = null;
    target.et_work = null;
    target.tv_invite_code = null;
    target.ll_invite = null;
    target.iv_edit_header = null;
    target.ll_save = null;
    target.tv_edit = null;
    target.tv_add_label = null;
    target.rv_label = null;

    // The listeners are removed so the views stop forwarding clicks to the released activity.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAddLabelView.setOnClickListener(null);
    tvAddLabelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
