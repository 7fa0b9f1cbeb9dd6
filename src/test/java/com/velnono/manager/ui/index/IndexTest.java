/*
 * Exercises the home tab inside MainActivity against the test server: the banner and the
 * recommended cases, their reload when a location fix names a city, the four entry shortcuts, and
 * the search box over the two lists in the lower pager. home builds MainActivity and finds its
 * IndexFragment, keeping the activity in main so that started can read launched intents from it;
 * each test calls home first. The expected counts come from the data already in Store.
 */
package com.velnono.manager.ui.index;

import static com.velnono.manager.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.main.MainActivity;
import com.velnono.manager.ui.project.CaseListFragment;
import com.velnono.manager.ui.project.CompanyListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Store;

/** The home tab: banner, recommendations for the located city, the entries, and the search of its two lists. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    /**
     * Set by home and read by started.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Builds a fresh MainActivity through setup and returns the IndexFragment it hosts.
     */
    private IndexFragment home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return TestSupport.fragment(main.getSupportFragmentManager(), IndexFragment.class);
    }

    private Intent started() {
        // Each call takes one started intent off the shadow's queue, so calls must follow the
        // clicks in order.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsBannerCityCasesAndEntries() {
        IndexFragment index = home();
        // no location fix yet: the empty city brings every recommended case
        TestSupport.await(() -> index.banners.size() == Store.banners.size() && index.adapter.getItemCount() == Store.cases.size());

        // A fix with the success code and a city is handed straight to the activity's location
        // listener, so no location service is needed.
        AMapLocation fix = new AMapLocation("");
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fix.setCity("北京市");
        main.mAMapLocationListener.onLocationChanged(fix);
        TestSupport.await(() -> index.adapter.getItemCount() == 2); // the two cases in 北京市
        row(index.mRecyclerView, 0).performClick();
        Intent info = started();
        assertEquals(CaseInfoActivity.class.getName(), info.getComponent().getClassName());
        // The case id goes in data_id and the row's kind in data_type: 0 for a case here, and 1
        // for the effect picture in the second row.
        assertEquals(index.adapter.getData().get(0).getId(), info.getIntExtra("data_id", 0));
        assertEquals(0, info.getIntExtra("data_type", -1));
        row(index.mRecyclerView, 1).performClick(); // an effect picture opens as one
        assertEquals(1, started().getIntExtra("data_type", -1));

        // the banner names its picture, which opens full screen
        ViewPager pages = (ViewPager) index.banner.getChildAt(0);
        // Clicking the first banner page sends that banner's slider value as the img extra.
        pages.getChildAt(0).performClick();
        Intent img = started();
        assertEquals(Store.banners.get(0).get("slider"), img.getStringExtra("img"));
        // ImageActivity is built from the same intent to check that it shows a drawable and
        // finishes on back.
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, img).setup().get();
        assertNotNull(((ImageView) image.findViewById(R.id.image)).getDrawable());
        TestSupport.click(image.findViewById(R.id.iv_back));
        assertTrue(image.isFinishing());

        // Entries and screens are matched by index; the first two both open CaseListActivity and
        // differ only by data_type, 0 or 1, which is why only i below 2 checks it.
        int[] entries = {R.id.tv_case, R.id.tv_effect, R.id.tv_company, R.id.tv_designer};
        Class<?>[] screens = {CaseListActivity.class, CaseListActivity.class, CompanyListActivity.class, DesignerActivity.class};
        for (int i = 0; i < entries.length; i++) {
            TestSupport.click(index.getView().findViewById(entries[i]));
            Intent next = started();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i < 2) {
                assertEquals(i, next.getIntExtra("data_type", -1));
            }
        }
    }

    /**
     * The fixed phone-sized screen lets the test check scrolling and row heights against
     * density-independent sizes.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void searchReloadsTheShownListAndPullDropsTheKey() {
        IndexFragment index = home();
        // Both lists are child fragments of the home fragment, one per page of vp_list, and start
        // loaded with three cases and two companies.
        View cases = TestSupport.fragment(index.getChildFragmentManager(), CaseListFragment.class).getView();
        View companies = TestSupport.fragment(index.getChildFragmentManager(), CompanyListFragment.class).getView();
        RecyclerView caseList = cases.findViewById(R.id.recyclerview), companyList = companies.findViewById(R.id.recyclerview);
        TestSupport.await(() -> caseList.getAdapter() != null && caseList.getAdapter().getItemCount() == 3
                && companyList.getAdapter() != null && companyList.getAdapter().getItemCount() == 2);
        // On a phone the header scrolls away, and the lists below it show whole rows.
        View page = index.getView();
        // Scrolling the page by its own height moves the header away; vp_list must then be at
        // least 300dp tall and end inside the visible page, and the first case row must fit inside
        // its list.
        page.scrollTo(0, page.getHeight());
        assertTrue(index.vp_list.getHeight() >= 300 * main.getResources().getDisplayMetrics().density);
        assertTrue(index.vp_list.getBottom() - page.getScrollY() <= page.getHeight());
        assertTrue(caseList.getChildAt(0).getBottom() <= caseList.getHeight());

        index.et_search.setText("北欧");
        // The search action reloads only the list on the shown page with the typed key; here that
        // is the case list, narrowed to one match.
        index.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> caseList.getAdapter().getItemCount() == 1);
        assertEquals("北欧风两居室", TestSupport.text(row(caseList, 0).findViewById(R.id.tv_name)));

        index.et_search.setText("没有这个案例");
        index.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A key that matches nothing empties the list and shows its empty view.
        TestSupport.await(() -> caseList.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, cases.findViewById(R.id.empty_view).getVisibility());

        // The company tab moves vp_list to page 1, so the next search goes to the company list.
        TestSupport.click(index.tv_tab_company);
        assertEquals(1, index.vp_list.getCurrentItem());
        index.et_search.setText("样板");
        index.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> companyList.getAdapter().getItemCount() == 1);

        // Pulling to refresh the case list clears the search box and reloads without a key,
        // bringing back all three cases and hiding the empty view.
        TestSupport.refresh(cases.findViewById(R.id.refreshLayout));
        TestSupport.await(() -> caseList.getAdapter().getItemCount() == 3);
        assertEquals("", index.et_search.getText().toString());
        assertEquals(View.GONE, cases.findViewById(R.id.empty_view).getVisibility());
    }
}
