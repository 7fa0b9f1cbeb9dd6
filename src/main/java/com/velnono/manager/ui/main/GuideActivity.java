/*
 * Runs a three-page image pager with an indicator kept in step by onPageSelected, and a start
 * button that ends the guide. The pages array is the only source for both the adapter's count and
 * the indicator's list, so a drawable added there appears in both. The launch check in init comes
 * before any view setup, so a returning user never builds the pager.
 */
package com.velnono.manager.ui.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.view.CustomerIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher. On the first run it shows the guide pages; tv_start records that the guide was seen,
 * starts the SDKs and opens MainActivity. Later runs go straight to MainActivity.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.cus_indicator)
    CustomerIndicatorView cus_indicator;

    private final int[] pages = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {
        // "first" is true once the guide has been passed; EnjoyApplication has then already run
        // init() in onCreate.
        if (EnjoyApplication.getFirst(this)) {
            startMain();
            return;
        }

        // The indicator takes a List<Integer>, so the int array is boxed into a new list one entry
        // at a time.
        List<Integer> list = new ArrayList<>();
        for (int page : pages) {
            list.add(page);
        }
        cus_indicator.setList(list);

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            // instantiateItem returns the ImageView itself as the page key, so a plain identity
            // comparison is enough.
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(pages[position]);
                // FIT_XY with MATCH_PARENT stretches each drawable to fill the whole page,
                // ignoring its aspect ratio.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // This removes exactly the view that instantiateItem added, so the container holds
                // only the pages the pager keeps alive.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                cus_indicator.setPosition(position);
            }
        });
    }

    @OnClick(R.id.tv_start)
    public void jumpActivity(View view) {
        // The flag is written before init and startMain, so the next launch skips the guide even
        // if a later step throws.
        EnjoyApplication.putFirst(this, true);
        EnjoyApplication.getInstance().init();
        startMain();
    }

    private void startMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish takes this activity off the back stack, so Back from MainActivity does not return
        // to the guide.
        finish();
    }
}
