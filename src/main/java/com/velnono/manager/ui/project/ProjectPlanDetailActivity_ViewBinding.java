/*
 * Connects a ProjectPlanDetailActivity to its layout. The constructor stores the title, the four
 * text inputs, the photo grid, the upload view and the apply row in the activity's fields. It
 * routes clicks on the apply row and the back button to viewClick. unbind clears those fields and
 * detaches both listeners, and it may be called only once because the target is nulled on the
 * first call.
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

public class ProjectPlanDetailActivity_ViewBinding implements Unbinder {
    private ProjectPlanDetailActivity target;

    /**
     * The two click-target views are kept so unbind can remove their listeners, since the back
     * button has no field in the activity.
     */
    private View llApplyView;
    private View ivBackView;

    @UiThread
    public ProjectPlanDetailActivity_ViewBinding(ProjectPlanDetailActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectPlanDetailActivity_ViewBinding(ProjectPlanDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or has the wrong type, and the quoted text names
        // the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.et_sum = Utils.findRequiredViewAsType(source, R.id.et_sum, "field 'et_sum'", EditText.class);
        target.et_plan = Utils.findRequiredViewAsType(source, R.id.et_plan, "field 'et_plan'", EditText.class);
        target.et_help = Utils.findRequiredViewAsType(source, R.id.et_help, "field 'et_help'", EditText.class);
        target.rv_photos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rv_photos'", RecyclerView.class);
        target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", UploadMultyImagesView.class);
        // The apply row is looked up once and serves both as a field and as a click target.
        // castView then checks that it really is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_apply, "field 'll_apply' and method 'viewClick'");
        target.ll_apply = Utils.castView(view, R.id.ll_apply, "field 'll_apply'", LinearLayout.class);
        llApplyView = view;
        // The listener captures the activity, so the row holds a reference to the activity until
        // unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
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
        ProjectPlanDetailActivity target = this.target;
        // A second unbind fails here instead of dereferencing the view fields that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.et_content = null;
        target.et_sum = null;
        target.et_plan = null;
        target.et_help = null;
        target.rv_photos = null;
        target.upload = null;
        target.ll_apply = null;

        // Listeners are removed before the view references are dropped, so the views stop pointing
        // at the activity.
        llApplyView.setOnClickListener(null);
        llApplyView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
