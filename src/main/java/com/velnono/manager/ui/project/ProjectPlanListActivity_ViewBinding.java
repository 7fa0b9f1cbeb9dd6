/*
 * Connects a ProjectPlanListActivity to its layout. The constructor stores the list, refresh
 * layout, empty view, parent layout and title in the activity's fields and routes back-button
 * clicks to viewClick. unbind clears those fields and the listener, and it can run only once
 * because the target is nulled first and any repeat call throws.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.view.EmptyView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ProjectPlanListActivity_ViewBinding implements Unbinder {
    private ProjectPlanListActivity target;

    /**
     * Kept only so unbind can detach the back button's listener, since the activity has no field
     * for it.
     */
    private View ivBackView;

    @UiThread
    public ProjectPlanListActivity_ViewBinding(ProjectPlanListActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectPlanListActivity_ViewBinding(ProjectPlanListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in the error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
        ivBackView = view;
        // The listener captures the activity, so the button keeps it reachable until unbind clears
        // the listener.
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
        ProjectPlanListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.empty_view = null;
        target.ll_parent = null;
        target.tv_title = null;

        // The listener is removed before the reference is dropped, so the button no longer points
        // at the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
