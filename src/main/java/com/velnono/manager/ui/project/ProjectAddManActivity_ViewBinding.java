/*
 * Binds the views of a ProjectAddManActivity layout to that activity's fields and sends clicks on
 * three views to its viewClick method. The constructor finds each required view by id under the
 * source view and casts it where a typed field needs it. It also keeps the clickable views so that
 * unbind can detach their listeners later. unbind can succeed only once: it clears the target's
 * view fields and listeners, and any later call throws.
 */
package com.velnono.manager.ui.project;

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

public class ProjectAddManActivity_ViewBinding implements Unbinder {
  private ProjectAddManActivity target;

  private View chooseFriendView;

  private View ivBackView;

  private View llApplyView;

  @UiThread
  public ProjectAddManActivity_ViewBinding(ProjectAddManActivity target) {
    // With only an activity given, the search root is the decor view of its window, so every id
    // must exist somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectAddManActivity_ViewBinding(final ProjectAddManActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_chose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tv_chose'", TextView.class);
    // tv_chose_friend is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_chose_friend, "field 'tv_chose_friend' and method 'viewClick'");
    target.tv_chose_friend = Utils.castView(view, R.id.tv_chose_friend, "field 'tv_chose_friend'", TextView.class);
    chooseFriendView = view;
    // Each listener captures the final target parameter and forwards to viewClick, where the
    // activity tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.ck_apply = Utils.findRequiredViewAsType(source, R.id.ck_apply, "field 'ck_apply'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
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
    ProjectAddManActivity target = this.target;
    // Guards against a second unbind; because target is nulled right after, a repeated call always
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_chose = null;
    target.tv_chose_friend = null;
    target.ck_apply = null;

    // Removing the listeners drops the views' hold on the activity through the captured target;
    // the view references are then released.
    chooseFriendView.setOnClickListener(null);
    chooseFriendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
  }
}
