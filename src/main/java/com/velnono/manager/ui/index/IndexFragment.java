/*
 * On init the fragment subscribes to EventBus, sets up the banner, search box, recommended grid
 * and two-page list, and then requests banners and recommendations. The recommendation request
 * sends the city held in address, which is empty at first, so the grid first loads without a city
 * and reloads when an EventAddress arrives. A search posts an EventSearchKey1 to whichever page is
 * showing, and a "Refresh" string clears the search box. onDestroy ends the subscription.
 */
package com.velnono.manager.ui.index;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseFragment;
import com.velnono.manager.ui.base.model.BannerItem;
import com.velnono.manager.ui.base.model.EventAddress;
import com.velnono.manager.ui.base.utils.GlideImageLoader;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.index.adapter.CaseIndexAdapter;
import com.velnono.manager.ui.index.model.CaseItem;
import com.velnono.manager.ui.mine.event.EventSearchKey1;
import com.velnono.manager.ui.project.CaseListFragment;
import com.velnono.manager.ui.project.CompanyListFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home tab: banner, search, entries to the case / effect picture / company / designer lists, the
 * cases recommended for the user's city, and the case and company lists in two tabs.
 */
public class IndexFragment extends BaseFragment {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tab_case)
    TextView tv_tab_case;
    @BindView(R.id.tv_tab_company)
    TextView tv_tab_company;
    @BindView(R.id.vp_list)
    ViewPager vp_list;

    /**
     * Replaced as a whole when banners load; the click handler indexes into it, so it must be the
     * same list that was given to the banner.
     */
    List<BannerItem> banners = new ArrayList<>();
    /**
     * The two list pages, built once: index 0 is the case list and index 1 is the company list.
     */
    List<Fragment> mTabs;
    /**
     * Created on the first init; the recommendation callback and the item click both read it.
     */
    CaseIndexAdapter adapter;
    /**
     * City from MainActivity's location fix; empty until one arrives.
     */
    String address = "";

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void init() {
        // EventBus throws when the same subscriber registers twice, so the check lets init run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The views are set up before the requests go out, so a reply that arrives later finds the
        // banner's loader and the adapter already in place.
        initBanner();
        initSearch();
        initList();
        initTabs();
        getBanner();
        getRecommend();
    }

    private void initBanner() {
        banner.setIndicatorGravity(6);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A banner names only its picture, which opens full screen.
                Intent intent = new Intent(getContext(), ImageActivity.class);
                // Position 2 opens the third entry of banners; getSlider supplies the picture sent
                // as "img".
                intent.putExtra("img", banners.get(position).getSlider());
                startActivity(intent);
            }
        });
    }

    private void initSearch() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Type 1 searches the case list (tab 0), type 0 the company list (tab 1).
                    int type = vp_list.getCurrentItem() == 0 ? 1 : 0;
                    // The text is posted as typed, including an empty string.
                    EventBus.getDefault().post(new EventSearchKey1(type, et_search.getText().toString()));
                    // Returning true consumes the search action, so the keyboard's default
                    // handling does not also run.
                    return true;
                }
                return false;
            }
        });
    }

    private void initList() {
        // The adapter is built only once for each fragment instance.
        if (adapter == null) {
            adapter = new CaseIndexAdapter(new ArrayList<CaseItem>());
            // Type 0 makes CaseIndexAdapter show each case's name; only type 3 shows the
            // description.
            adapter.setType(0);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter a, View view, int position) {
                    Intent intent = new Intent(getContext(), CaseInfoActivity.class);
                    // Reads the adapter's current data, so the position matches the list last
                    // passed to replaceData.
                    intent.putExtra("data_id", adapter.getData().get(position).getId());
                    // The item's own type is passed on, so the detail screen can tell a case from
                    // another kind of item.
                    intent.putExtra("data_type", adapter.getData().get(position).getType());
                    startActivity(intent);
                }
            });
            mRecyclerView.setAdapter(adapter);
            // Two columns in a staggered grid let cards of different heights pack without gaps.
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
    }

    private void initTabs() {
        if (mTabs != null) {
            return;
        }
        mTabs = new ArrayList<>();
        mTabs.add(new CaseListFragment());
        mTabs.add(new CompanyListFragment());
        // The child fragment manager keeps both pages inside this fragment; getItem hands back the
        // instances stored in mTabs, not new ones.
        vp_list.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mTabs.get(i);
            }

            @Override
            public int getCount() {
                return mTabs.size();
            }
        });
        vp_list.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The pager does not report its first page as selected, so tab 0 is coloured here.
        selectTab(0);
    }

    private void selectTab(int position) {
        // Exactly one of the two tabs gets main_color and the other gets text_color.
        int selected = ContextCompat.getColor(getContext(), R.color.main_color);
        int normal = ContextCompat.getColor(getContext(), R.color.text_color);
        tv_tab_case.setTextColor(position == 0 ? selected : normal);
        tv_tab_company.setTextColor(position == 1 ? selected : normal);
    }

    private void getBanner() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.index_banner(), new MyObserver<List<BannerItem>>(getContext()) {
            @Override
            protected void onSuccess(List<BannerItem> data) {
                // A null reply leaves the banners that are already showing; a failure only shows a
                // toast.
                if (data != null) {
                    banners = data;
                    banner.setImages(banners);
                    banner.start();
                }
            }

            @Override
            protected void onError(String message) {
                ToastUtils.showSafeToast(message);
            }
        });
    }

    private void getRecommend() {
        // address is read when the request is built, so each call sends the latest city, or ""
        // before any location fix.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.index_list(address), new MyObserver<List<CaseItem>>(getContext()) {
            @Override
            protected void onSuccess(List<CaseItem> data) {
                if (data != null) {
                    // replaceData swaps the whole list, and a null reply keeps the old one.
                    adapter.replaceData(data);
                }
            }

            @Override
            protected void onError(String message) {
                ToastUtils.showSafeToast(message);
            }
        });
    }

    @Subscribe
    public void event(EventAddress event) {
        // A null city becomes "" so the request never carries null; each location event triggers a
        // new request.
        address = event.getCity() == null ? "" : event.getCity();
        getRecommend();
    }

    /**
     * The two lists post "Refresh" when pulled down, after dropping their search key.
     */
    @Subscribe
    public void event(String message) {
        // Any other string posted on the bus is ignored here.
        if ("Refresh".equals(message)) {
            et_search.setText("");
        }
    }

    /**
     * The first four ids open other screens; the two tab labels only move the pager.
     */
    @OnClick({R.id.tv_case, R.id.tv_effect, R.id.tv_company, R.id.tv_designer, R.id.tv_tab_case, R.id.tv_tab_company})
    public void onclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_case:
                intent = new Intent(getContext(), CaseListActivity.class);
                // CaseListActivity gets data_type 0 for cases and 1 for effect pictures.
                intent.putExtra("data_type", 0);
                startActivity(intent);
                break;
            case R.id.tv_effect:
                intent = new Intent(getContext(), CaseListActivity.class);
                intent.putExtra("data_type", 1);
                startActivity(intent);
                break;
            case R.id.tv_company:
                startActivity(new Intent(getContext(), CompanyListActivity.class));
                break;
            case R.id.tv_designer:
                startActivity(new Intent(getContext(), DesignerActivity.class));
                break;
            case R.id.tv_tab_case:
                // Changing the page fires onPageSelected, which recolours the tabs; tapping the
                // tab already shown changes nothing.
                vp_list.setCurrentItem(0);
                break;
            case R.id.tv_tab_company:
                vp_list.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment that is being
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
