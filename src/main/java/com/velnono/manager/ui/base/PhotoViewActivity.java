package com.velnono.manager.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;

import java.util.ArrayList;

/**
 * Full-screen pictures: the data_content list, swiped in a pager from position data_num. A tap on
 * a picture closes the viewer.
 */
public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void init() {
        final ArrayList<String> images = getIntent().getStringArrayListExtra("data_content");
        if (images == null) {
            finish();
            return;
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoViewActivity.this);
                GlideUtils.load(images.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // CaseListActivity sends no data_num, so its pictures open at the first one.
        mViewPager.setCurrentItem(getIntent().getIntExtra("data_num", 0));
    }
}
