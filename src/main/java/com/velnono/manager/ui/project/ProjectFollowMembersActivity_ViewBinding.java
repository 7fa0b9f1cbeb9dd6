/*
 * Connects ProjectFollowMembersActivity's title, right-hand button and list to views by id, and
 * sends taps on tv_right and iv_back to viewClick. Binding searches the decor view or a given
 * root; unbind clears both fields and listeners and may run only once.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;

/**
 * Binds the copied-members list and sends iv_back and tv_right clicks to viewClick.
 */
public class ProjectFollowMembersActivity_ViewBinding implements Unbinder {
  private ProjectFollowMembersActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View tvRightView;

  private View ivBackView;

  @UiThread
  public ProjectFollowMembersActivity_ViewBinding(ProjectFollowMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectFollowMembersActivity_ViewBinding(final ProjectFollowMembersActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is bound as a field and as a click target from a single lookup.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'viewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // Debounced, so taps in quick succession reach viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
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
    ProjectFollowMembersActivity target = this.target;
    // Throws on a second unbind, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops their hold on the captured activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
