/*
 * Hosts three tabs in a ViewPager kept in step with a bottom RadioGroup and, once location
 * permission is granted, fetches a one-shot device location whose city is posted on the EventBus.
 * init wires the permission request, the tab listeners and the pager adapter, then asks the
 * application for fresh user info. The two tab listeners share current_tab, so each side can tell
 * whether the other has already moved. Back must be pressed twice within two seconds to send the
 * exit broadcast, and onResume clears the stored message count and the launcher badge.
 */
package com.velnono.manager.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.model.EventAddress;
import com.velnono.manager.ui.base.utils.PreferencesUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.index.IndexFragment;
import com.velnono.manager.ui.mine.MineFragment;
import com.velnono.manager.ui.project.ProjectFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    @BindView(R.id.rg_bottom)
    RadioGroup rg_bottom;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rb_index)
    RadioButton rb_index;
    @BindView(R.id.rb_project)
    RadioButton rb_project;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;

    /**
     * Pages in tab order, filled in init: index 0 IndexFragment, 1 ProjectFragment, 2
     * MineFragment; the radio switch and onPageSelected both rely on this order.
     */
    List fragments = new ArrayList<>();
    /**
     * Pager position last reported by onPageSelected; it starts at 0, matching the pager's first
     * page.
     */
    int current_tab;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location is dropped without logging.
            if (aMapLocation != null) {
                // Only LOCATION_SUCCESS posts the city and stops the client. Any other code is just
                // logged, and nothing is posted.
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //可在其中解析amapLocation获取相应内容。
                    EventBus.getDefault().post(new EventAddress(aMapLocation.getCity()));
                    // Stopping here ends the run after the first good fix.
                    if (null != mLocationClient) {
                        mLocationClient.stopLocation();
                    }
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo() + "detail " + aMapLocation.getLocationDetail());
                }
            }
        }
    };

    //声明AMapLocationClientOption对象
    AMapLocationClientOption option = new AMapLocationClientOption();


    @Override
    protected void init() {
        // 定位
        XXPermissions.with(this).permission(Permission.Group.LOCATION).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                // Location starts only when every requested permission was granted; a partial
                // grant or a denial leaves the client unset, so no city is ever posted.
                if (all) {
                    initLocation();
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {

            }
        });


        rg_bottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The current_tab tests skip setCurrentItem when the pager is already on that
                // page, which is the case when onPageSelected checked the button itself.
                switch (checkedId) {
                    case R.id.rb_index:
                        if (current_tab != 0) {
                            viewpager.setCurrentItem(0);
                        }
                        break;
                    case R.id.rb_mine:
                        if (current_tab != 2) {
                            viewpager.setCurrentItem(2);
                        }

                        // This runs on every switch to this tab, whether tapped or reached by
                        // swiping (onPageSelected checks rb_mine), so a missing token opens the
                        // login screen each time; the pager still moves first.
                        if (TextUtils.isEmpty(EnjoyApplication.getInstance().getToken())) {
                            startActivity(new Intent(MainActivity.this, MobileLoginActivity.class));
                        }
                        break;
                    case R.id.rb_project:
                        if (current_tab != 1) {
                            viewpager.setCurrentItem(1);
                        }
                        break;
                }
            }
        });

        fragments.add(new IndexFragment());
        fragments.add(new ProjectFragment());
        fragments.add(new MineFragment());
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updated before a button is checked, so the checked-change listener sees the new
                // position and does not move the pager again.
                current_tab = position;
                switch (current_tab) {
                    case 0:
                        rb_index.setChecked(true);
                        break;
                    case 1:
                        rb_project.setChecked(true);
                        break;
                    case 2:
                        rb_mine.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Requested on every init, whether or not a token is stored.
        EnjoyApplication.getInstance().RequestNewUserinfo();
    }

    private void initLocation() {
        //初始化定位 
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        //设置定位场景
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        option.setOnceLocation(true);

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //获取一次定位结果：
        option.setOnceLocationLatest(true);

        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //先停止，再启动定位
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, so the default finish never runs; any other
        // key falls through to the superclass.
        boolean ret = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // exitTime starts at 0, so the first Back always shows the hint. Example: a press at
            // 10000 ms shows the toast and stores 10000; a press at 11500 ms (gap 1500) sends the
            // exit broadcast, while one at 12500 ms (gap 2500) shows the toast again and restarts
            // the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showSafeToast(this, "再点一次退出" + getResources().getString(R.string.app_name));
                exitTime = System.currentTimeMillis();
            } else {
                sendExitBroadcast();
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    /**
     * Serves pages straight from the list built in init, so page count and order follow that list.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private FragmentManager fm;

        public MyAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.fm = fm;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务
        if (mLocationClient != null) {
            // The client exists only if permission was granted and initLocation ran.
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen resets the stored message count to 0 and clears the launcher
        // icon badge.
        PreferencesUtils.putInt(this, "message_num", 0);
        ShortcutBadger.removeCount(this);
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_main;
    }
}
