/*
 * Banner whose height always follows its width at a 210:375 ratio.
 */
package com.velnono.manager.ui.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

@SuppressLint("AppCompatCustomView")
public class CustomerBannerView extends Banner {


    public CustomerBannerView(Context context) {
        super(context);
    }

    public CustomerBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a width of 1080 px gives 1080 × 210 / 375 = 604 px, since integer division
        // drops the .8. The EXACTLY spec forces that height whatever the layout requested.
        int height = MeasureSpec.getSize(widthMeasureSpec) * 210 / 375;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

}
