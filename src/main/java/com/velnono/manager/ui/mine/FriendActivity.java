/*
 * Hosts two fragments in a ViewPager and keeps a pair of tab labels in step with it. Every page
 * change, whether from a swipe or a tab tap, recolours the labels through showTab. The search
 * button trims the box and broadcasts the key on the default EventBus rather than calling either
 * fragment directly.
 */
package com.velnono.manager.ui.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.mine.event.EventSearchKey;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 好友: page 0 is my friends (FriendMineFragment), page 1 finds other users to add
 * (FriendListFragment). The search box posts its key to both pages.
 */
public class FriendActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_tab_mine)
    TextView tv_tab_mine;
    @BindView(R.id.tv_tab_add)
    TextView tv_tab_add;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The order of the adds fixes the page indexes that showTab and the tab clicks assume.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_friend;
    }

    @Override
    protected void init() {
        tv_title.setText("好友");
        fragments.add(new FriendMineFragment());
        fragments.add(new FriendListFragment());
        // getItem hands back the instances created above rather than building new ones.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // onPageSelected does not fire for the initial page, so the first tab is coloured here.
        showTab(0);
    }

    private void showTab(int position) {
        // The selected tab gets the blue highlight and the other gets dark grey; for example,
        // position 1 turns the mine tab grey and the add tab blue.
        tv_tab_mine.setTextColor(Color.parseColor(position == 0 ? "#2F7CF6" : "#333333"));
        tv_tab_add.setTextColor(Color.parseColor(position == 1 ? "#2F7CF6" : "#333333"));
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_tab_mine, R.id.tv_tab_add})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Both pages subscribe and reload from page 0 with the new key.
                EventBus.getDefault().post(new EventSearchKey(et_search.getText().toString().trim()));
                break;
            case R.id.tv_tab_mine:
                // setCurrentItem fires onPageSelected when the page changes, and that is what
                // updates the colours.
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_tab_add:
                viewpager.setCurrentItem(1);
                break;
        }
    }
}
