/*
 * Classic pull-up footer from the SmartRefreshLayout library, with its status captions replaced by
 * Chinese text.
 */
package com.velnono.manager.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class CustomerFooter extends ClassicsFooter {

    public CustomerFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public CustomerFooter(Context context) {
        super(context);
        init();
    }

    /**
     * Called from both constructors after super has run. It overwrites the inherited caption
     * fields for the pulling, release, loading, refreshing, finished, failed and no-more-data
     * states.
     */
    private void init(){
        REFRESH_FOOTER_PULLING = "上拉加载更多";
        REFRESH_FOOTER_RELEASE = "释放立即加载";
        REFRESH_FOOTER_LOADING = "正在加载...";
        REFRESH_FOOTER_REFRESHING = "正在刷新...";
        REFRESH_FOOTER_FINISH = "加载完成";
        REFRESH_FOOTER_FAILED = "加载失败";
        REFRESH_FOOTER_NOTHING = "没有更多数据了";
    }
}
