/*
 * Assigns five view fields of FriendActivity from its layout and attaches forwarding listeners to
 * the back, search and two tab views, each calling viewClick with the tapped view. The tab labels
 * are both fields and click targets, so each is found once and cast. unbind clears the fields and
 * the listeners and can run only once.
 */
package com.velnono.manager.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;

/**
 * Binds FriendActivity's views and sends the back, search and two tab clicks to viewClick.
 */
public class FriendActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; the null check in unbind relies on it.
   */
  private FriendActivity target;

  /**
   * This and the next three views are kept only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvSearchView;

  private View tvTabMineView;

  private View tvTabAddView;

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target) {
    // Uses the decor view as the root; call this after setContentView, or every required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendActivity_ViewBinding(final FriendActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The lookup message names both the field and the method, so a missing id is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'tv_tab_mine' and method 'viewClick'");
    target.tv_tab_mine = Utils.castView(view, R.id.tv_tab_mine, "field 'tv_tab_mine'", TextView.class);
    tvTabMineView = view;
    // Once a click is accepted, the debouncing listener ignores clicks on any debouncing view
    // until a runnable posted to the view runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_add, "field 'tv_tab_add' and method 'viewClick'");
    target.tv_tab_add = Utils.castView(view, R.id.tv_tab_add, "field 'tv_tab_add'", TextView.class);
    tvTabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'viewClick'");
    tvSearchView = view;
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
    FriendActivity target = this.target;
    // A second unbind throws rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_search = null;
    target.tv_tab_mine = null;
    target.tv_tab_add = null;
    target.viewpager = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from the
    // views.
    tvTabMineView.setOnClickListener(null);
    tvTabMineView = null;
    tvTabAddView.setOnClickListener(null);
    tvTabAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
