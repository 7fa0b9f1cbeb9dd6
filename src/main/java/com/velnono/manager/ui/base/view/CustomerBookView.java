/*
 * Compound view showing a book cover image and a title, filled through setData. Each constructor
 * chain reaches the three-argument constructor, which inflates the layout into this view. The
 * later initView calls in the shorter constructors find mView already set and do nothing.
 */
package com.velnono.manager.ui.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;

public class CustomerBookView extends LinearLayout {


    public CustomerBookView(Context context) {
        this(context, null);
        initView();
    }

    public CustomerBookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView();
    }

    public CustomerBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private View mView;
    MyImageView iv_cover;
    TextView tv_title;
    LinearLayout ll_parent;

    public void initView() {
        if (mView == null) {
            // Inflating with this view as root attaches the layout as its child and returns this
            // view, so the lookups search the inflated children.
            mView = View.inflate(getContext(), R.layout.item_novel_customer_book, this);
            iv_cover = mView.findViewById(R.id.iv_cover);
            tv_title = mView.findViewById(R.id.tv_title);
            ll_parent = mView.findViewById(R.id.ll_parent);
        }
    }
    public void setData(String images,String title){
        // Empty values leave the previous cover or title in place rather than clearing them.
        if (!TextUtils.isEmpty(images)){
            GlideUtils.loadRound(images, iv_cover,10);
        }
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
    }

}
