/*
 * Finds each view by id under the source view and stores the nine display views in the activity's
 * own fields. It keeps the three clickable views itself so that unbind can detach their listeners
 * later. The one-argument constructor searches the window's decor view, so it needs the activity's
 * content view to be set first. A binding may be unbound only once.
 */
package com.velnono.manager.ui.index;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.youth.banner.Banner;

/**
 * Binds CaseInfoActivity's title, picture banner and case facts, and routes the back,
 * favourite and apply clicks to viewClick. unbind reverses both.
 */
public class CaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind is detected.
   */
  private CaseInfoActivity target;

  /**
   * The clickable views are held here rather than in the activity so that unbind can clear their
   * listeners.
   */
  private View ivBackView;

  private View tvFavView;

  private View tvApplyView;

  @UiThread
  public CaseInfoActivity_ViewBinding(CaseInfoActivity target) {
    // If setContentView has not run yet, the decor view does not hold these ids and the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseInfoActivity_ViewBinding(final CaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_designer = Utils.findRequiredViewAsType(source, R.id.tv_designer, "field 'tv_designer'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on back, favourite or apply acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, so viewClick must tell the buttons apart by
        // id.
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fav, "method 'viewClick'");
    tvFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'viewClick'");
    tvApplyView = view;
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
    CaseInfoActivity target = this.target;
    // A repeated unbind fails loudly here instead of clearing listeners on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else so that the check above catches any later call.
    this.target = null;

    target.tv_title = null;
    target.banner = null;
    target.tv_name = null;
    target.tv_style = null;
    target.tv_area = null;
    target.tv_price = null;
    target.tv_designer = null;
    target.tv_company = null;
    target.tv_desc = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFavView.setOnClickListener(null);
    tvFavView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
