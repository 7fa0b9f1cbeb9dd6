/*
 * Fetches the designer style list, puts an extra "all" entry in front of it, and builds one
 * DesignerListFragment tab per style in a ViewPager with a MagicIndicator title strip bound to it.
 * init sets the title and calls getData. initTab runs only from the success callback, after styles
 * has been filled. styles and mTabs share index order, so tab i, its fragment and its title all
 * come from styles.get(i).
 */
package com.velnono.manager.ui.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.index.model.StyleItem;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class DesignerActivity extends BaseActivity {

    /**
     * Index 0 holds the entry added in getData, and later entries follow the server's order;
     * entries are only ever appended.
     */
    List<StyleItem> styles = new ArrayList<>();
    private List<Fragment> mTabs = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void init() {
        tv_title.setText("设计师");
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {

        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.designer_style_list(), new MyObserver<List<StyleItem>>(this) {
            @Override
            protected void onSuccess(List<StyleItem> data) {
                if (data != null) {
                    // The first tab's style text is the literal set here rather than a server
                    // value; it becomes both its tab label and the data_type argument of its
                    // fragment.
                    StyleItem item_all = new StyleItem();
                    item_all.setStyles("全部");
                    styles.add(item_all);
                    styles.addAll(data);
                    // initTab is reached only when data is non-null, so an error or a null body
                    // leaves the pager without an adapter.
                    initTab();
                }
            }

            @Override
            protected void onError(String errorMsg) {

                ToastUtils.showSafeToast(errorMsg);
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initTab() {
        // The adapter is attached while mTabs is still empty; the notifyDataSetChanged call after
        // the loop makes the pager pick up the fragments added below.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mTabs.get(i);
            }

            @Override
            public int getCount() {
                return mTabs.size();
            }
        });

        for (int i = 0; i < styles.size(); i++) {
            Fragment listFragment = new DesignerListFragment();

            Bundle bundle = new Bundle();
            // Each fragment gets its style name under "data_type". For example, with server styles
            // A and B the three fragments receive the first entry's text, "A" and "B".
            bundle.putString("data_type", styles.get(i).getStyles());
            listFragment.setArguments(bundle);

            mTabs.add(listFragment);
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return styles == null ? 0 : styles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(DesignerActivity.this);
                // Each title is inflated from a layout that must contain tv_name, which the next
                // line looks up.
                titleView.setContentView(R.layout.customer_ovel_round_indicator);
                TextView tv_name = titleView.findViewById(R.id.tv_name);
                tv_name.setText(styles.get(index).getStyles());
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab's text view is disabled and then re-enabled on
                        // deselect, so its enabled state marks the current page.
                        tv_name.setEnabled(false);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv_name.setEnabled(true);
                    }
                });

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the title's position, which matches the fragment at the same
                        // position in mTabs.
                        viewpager.setCurrentItem(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title content's width instead of
                // the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.main_color));
                return linePagerIndicator;
            }
        });

        viewpager.getAdapter().notifyDataSetChanged();
        // The offscreen limit equals the tab count, so each created fragment stays alive instead
        // of being destroyed when paged away.
        viewpager.setOffscreenPageLimit(mTabs.size());
        viewpager.setCurrentItem(0);
        magic_indicator.setNavigator(commonNavigator);
        // Binding happens after setNavigator so the pager's scroll and selection events reach the
        // navigator built above.
        ViewPagerHelper.bind(magic_indicator, viewpager);
    }


    @Override
    protected int getContentResourseId() {

        return R.layout.activity_designer;
    }
}
