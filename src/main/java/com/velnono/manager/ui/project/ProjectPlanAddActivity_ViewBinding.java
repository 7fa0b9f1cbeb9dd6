/*
 * Connects a ProjectPlanAddActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and makes clicks on the back button and the apply row
 * call the activity's viewClick. unbind undoes this by clearing the fields and detaching the
 * listeners. It works once only, because the first call nulls the target and any later call
 * throws.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;

public class ProjectPlanAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind, which uses null here to detect a repeated call.
     */
    private ProjectPlanAddActivity target;

    /**
     * Kept only so unbind can detach the back button's click listener.
     */
    private View ivBackView;
    private View llApplyView;

    @UiThread
    public ProjectPlanAddActivity_ViewBinding(ProjectPlanAddActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectPlanAddActivity_ViewBinding(ProjectPlanAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.et_sum = Utils.findRequiredViewAsType(source, R.id.et_sum, "field 'et_sum'", EditText.class);
        target.et_plan = Utils.findRequiredViewAsType(source, R.id.et_plan, "field 'et_plan'", EditText.class);
        target.et_help = Utils.findRequiredViewAsType(source, R.id.et_help, "field 'et_help'", EditText.class);
        target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", UploadMultyImagesView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
        ivBackView = view;
        // The anonymous listener captures the activity, so the view holds a reference to it until
        // unbind removes the listener.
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
        ProjectPlanAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.et_content = null;
        target.et_sum = null;
        target.et_plan = null;
        target.et_help = null;
        target.upload = null;

        // Listeners are cleared before the view references are dropped, so the views stop pointing
        // at the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llApplyView.setOnClickListener(null);
        llApplyView = null;
    }
}
