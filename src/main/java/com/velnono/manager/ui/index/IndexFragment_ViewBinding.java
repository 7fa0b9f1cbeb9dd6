/*
 * Finds each view by id under the fragment's root view and stores it in the matching IndexFragment
 * field. The two tab labels are both fields and click targets, so a single lookup sets the field
 * and the listener. The four entry views are click targets only. The binding keeps all six
 * clickable views so that unbind can detach their listeners. There is no one-argument constructor;
 * the caller passes in the inflated root.
 */
package com.velnono.manager.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.youth.banner.Banner;

/**
 * Binds IndexFragment's search box, banner, recommended list and list tabs, and routes the four
 * entries and the two tabs to onclick. unbind reverses both.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which marks the binding as cleared.
   */
  private IndexFragment target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener.
   */
  private View tvTabCaseView;

  private View tvTabCompanyView;

  private View tvCaseView;

  private View tvEffectView;

  private View tvCompanyView;

  private View tvDesignerView;

  /**
   * source must be the root that holds the fragment's layout, or the required lookups fail.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both uses; castView then checks that the view is a TextView before storing
    // it.
    view = Utils.findRequiredView(source, R.id.tv_tab_case, "field 'tv_tab_case' and method 'onclick'");
    target.tv_tab_case = Utils.castView(view, R.id.tv_tab_case, "field 'tv_tab_case'", TextView.class);
    tvTabCaseView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call onclick with the clicked view, and onclick switches on its id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_company, "field 'tv_tab_company' and method 'onclick'");
    target.tv_tab_company = Utils.castView(view, R.id.tv_tab_company, "field 'tv_tab_company'", TextView.class);
    tvTabCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The pager is bound only as a field; its paging is set up in IndexFragment.initTabs.
    target.vp_list = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vp_list'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_case, "method 'onclick'");
    tvCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_effect, "method 'onclick'");
    tvEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "method 'onclick'");
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_designer, "method 'onclick'");
    tvDesignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind throws instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any call on the fragment that uses these fields sees null until views are bound
    // again.
    target.et_search = null;
    target.banner = null;
    target.mRecyclerView = null;
    target.tv_tab_case = null;
    target.tv_tab_company = null;
    target.vp_list = null;

    // Removing each listener drops the anonymous class's reference to the fragment.
    tvTabCaseView.setOnClickListener(null);
    tvTabCaseView = null;
    tvTabCompanyView.setOnClickListener(null);
    tvTabCompanyView = null;
    tvCaseView.setOnClickListener(null);
    tvCaseView = null;
    tvEffectView.setOnClickListener(null);
    tvEffectView = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    tvDesignerView.setOnClickListener(null);
    tvDesignerView = null;
  }
}
