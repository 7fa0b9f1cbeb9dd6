/*
 * Wires MineFragment's annotated fields and its single onclick handler to views found under a
 * given root, and tears that wiring down in unbind. Sixteen views get a debouncing click listener,
 * and each view is kept in its own field so unbind can detach it. Three of those views, the head
 * image and the order and score rows, also fill fragment fields. Five more fields are looked up
 * without listeners. Every listener forwards to onclick, which chooses its action by view id.
 */
package com.velnono.manager.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the binding is already cleared.
   */
  private MineFragment target;

  /**
   * Each of these fields holds one clickable view, so unbind can remove its listener and drop the
   * reference.
   */
  private View view7f090104;

  private View view7f090135;

  private View view7f09013e;

  private View view7f09012f;

  private View view7f090107;

  private View view7f09010c;

  private View view7f09012d;

  private View view7f090126;

  private View view7f09013a;

  private View view7f090134;

  private View view7f090124;

  private View view7f090129;

  private View view7f090288;

  private View view7f090287;

  private View view7f09010d;

  private View view7f090139;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once and used twice: it is cast for the field and also keeps the listener.
    // The error text names both uses, so a missing id reports field and method together.
    target.iv_head = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onclick'"), R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These views are only looked up and typed, with no listener attached.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.ll_order = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_order, "field 'll_order' and method 'onclick'"), R.id.ll_order, "field 'll_order'", LinearLayout.class);
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_score = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_score, "field 'll_score' and method 'onclick'"), R.id.ll_score, "field 'll_score'", LinearLayout.class);
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.linear_gone1 = Utils.findRequiredViewAsType(source, R.id.linear_gone1, "field 'linear_gone1'", LinearLayout.class);
    // point and is_request_friend stay plain View fields, so they need no cast.
    target.point = Utils.findRequiredView(source, R.id.point, "field 'point'");
    target.is_request_friend = Utils.findRequiredView(source, R.id.is_request_friend, "field 'is_request_friend'");
    // From here on, views only get the shared onclick listener and no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onclick'");
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onclick'");
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onclick'");
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fav, "method 'onclick'");
    view7f09012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onclick'");
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'onclick'");
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note, "method 'onclick'");
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onclick'");
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'onclick'");
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend_request, "method 'onclick'");
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend_add, "method 'onclick'");
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onclick'");
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_us, "method 'onclick'");
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views past unbinding.
    target.iv_head = null;
    target.tv_name = null;
    target.tv_id = null;
    target.ll_order = null;
    target.ll_score = null;
    target.linear_gone1 = null;
    target.point = null;
    target.is_request_friend = null;

    // Each listener is removed before its reference is dropped, so no view keeps pointing back at
    // the fragment.
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
  }
}
