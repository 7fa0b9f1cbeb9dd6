/*
 * Pages a list of image URLs full-screen in a ViewPager whose adapter builds one ImageView per
 * page and removes it when the pager drops that page. When data_id is positive, a long press asks
 * for confirmation and sends that image's URL with the id to the server. On success it posts
 * EventUpdateDialy so listening screens reload, then closes.
 */
package com.velnono.manager.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.dialog.CommonDialog;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.index.model.EventUpdateDialy;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Full-screen pictures: the data_content list, swiped in a pager from position data_num. A tap on
 * a picture closes the viewer. With a "data_id" (a node's daily entry, from CaseListActivity) a long
 * press deletes that picture from the entry.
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
        // Without the list there is nothing to page, so the screen closes before any adapter is
        // set.
        if (images == null) {
            finish();
            return;
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is fixed by the intent list; the viewer never removes pages, even
                // after a delete.
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh view for each page; destroyItem removes it rather than keeping it for
                // reuse.
                ImageView imageView = new ImageView(PhotoViewActivity.this);
                GlideUtils.load(images.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // data_id reads as 0 when absent, so viewers opened from SquareImageAdapter offer
                // no deletion.
                if (getIntent().getIntExtra("data_id", 0) > 0) {
                    imageView.setOnLongClickListener(v -> {
                        // The confirmation captures this page's position, so the URL deleted is
                        // the one long-pressed.
                        new CommonDialog(PhotoViewActivity.this).setTitle("确定要删除该图片？")
                                .setClickListener(() -> delete(images.get(position))).show();
                        // Returning true consumes the long press, so the tap listener does not
                        // also close the viewer.
                        return true;
                    });
                }
                // Filling the container makes the whole page the tap target.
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

    private void delete(String image) {
        // The entry id and the image URL go to the server; this MyObserver shows no loading
        // dialog.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_point_dialy_delete(getIntent().getIntExtra("data_id", 0), image),
                new MyObserver<Object>(this) {
                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showSafeToast("删除成功");
                        // Other screens refresh through EventBus because the viewer finishes right
                        // after and returns no result.
                        EventBus.getDefault().post(new EventUpdateDialy());
                        finish();
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtils.showSafeToast(msg);
                    }
                });
    }
}
