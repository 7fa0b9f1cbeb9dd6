/*
 * Drives the company list and company detail screens against the stub server. Twelve searchable
 * companies are seeded before each test and removed after it. The list test recovers from a failed
 * first page and pages past a refused request. It refreshes back to ten rows, then calls a seeded
 * company with an empty phone, which only shows a toast. The detail test checks that a failed load
 * builds no call dialog, then loads company 1 with its labels and cases, opens a case and dials
 * the company's number.
 */
package com.velnono.manager.ui.index;

import static com.velnono.manager.TestSupport.row;
import static com.velnono.manager.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnono.manager.R;
import com.velnono.manager.TestSupport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Faults;
import server.Store;

/** Companies: the list by search key with paging, a company's detail and cases, and calling it. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

    /**
     * The twelve seeded company maps; tearDown removes these same objects, so the shared store is
     * left as it was.
     */
    private final List<Map<String, Object>> added = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.startServer();
        synchronized (Store.class) {
            for (int i = 0; i < 12; i++) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", 9100 + i);
                c.put("status", 2);
                // The shared name prefix lets all twelve match the 测试装饰 search below.
                c.put("conpanyName", "测试装饰公司" + i);
                // An empty phone makes the call item end in the 电话号码不存在 toast instead of a dial
                // Intent.
                c.put("phone", "");
                added.add(c);
            }
            Store.companies.addAll(added);
        }
    }

    @After
    public void tearDown() {
        synchronized (Store.class) {
            Store.companies.removeAll(added);
        }
    }

    private static CompanyListActivity list(String key) {
        // The search key travels as data_content.
        return Robolectric.buildActivity(CompanyListActivity.class, new Intent().putExtra("data_content", key)).setup().get();
    }

    /** Taps 电话咨询 and the dialog's one item. */
    private static String call(CompanyInfoActivity a) {
        TestSupport.click(a.findViewById(R.id.ll_apply));
        // The call button opens a list dialog; its first row holds the call text, for example 呼叫
        // 02100000001 for company 1.
        Dialog d = ShadowDialog.getLatestDialog();
        TextView item = (TextView) ((ViewGroup) d.findViewById(R.id.ll_items)).getChildAt(0);
        String text = item.getText().toString();
        TestSupport.click(item);
        return text;
    }

    @Test
    public void companiesBySearchKeyPagedAndOneWithoutPhone() {
        // The first page request fails once, so the list opens on the error toast.
        Faults.failNext("app/cyCompany/getPageList");
        CompanyListActivity a = list("测试装饰");
        assertEquals("装修公司", a.tv_title.getText().toString());
        TestSupport.awaitToast(Faults.FAILED);
        TestSupport.refresh(a.refreshLayout); // after a failed first page
        TestSupport.await(() -> rows(a.mRecyclerView) == 10);
        Faults.refused("app/cyCompany/getPageList", () -> TestSupport.loadMore(a.refreshLayout));
        TestSupport.pages(a.mRecyclerView, a.refreshLayout, 12); // the failed page comes on the next pull

        row(a.mRecyclerView, 0);
        // A pull down after paging drops back to the first ten rows, with the first seeded company
        // on top.
        TestSupport.refresh(a.refreshLayout);
        TestSupport.await(() -> rows(a.mRecyclerView) == 10);
        assertEquals("测试装饰公司0", TestSupport.text(row(a.mRecyclerView, 0).findViewById(R.id.tv_name)));

        row(a.mRecyclerView, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Row 0 opens company 9100, the first seeded one.
        assertEquals(9100, next.getIntExtra("data_id", 0));
        CompanyInfoActivity info = TestSupport.open(next, CompanyInfoActivity.class); // one without a phone
        // The call needs the loaded detail, so the test waits for companyInfo first.
        TestSupport.await(() -> info.companyInfo != null);
        call(info);
        assertEquals("电话号码不存在", ShadowToast.getTextOfLatestToast());
        // No dial Intent is started for a missing number.
        assertNull(shadowOf(info).getNextStartedActivity());

        // A key that matches nothing gives zero rows and shows the empty view.
        CompanyListActivity none = list("没有这家公司");
        TestSupport.await(() -> rows(none.mRecyclerView) == 0);
        assertEquals(View.VISIBLE, none.empty_view.getVisibility());
    }

    @Test
    public void companyDetailCasesAndCall() {
        // The detail request fails once, so this screen never gets its data.
        Faults.failNext("app/cyCompany/info");
        CompanyInfoActivity failed = Robolectric.buildActivity(CompanyInfoActivity.class, new Intent().putExtra("data_id", 1)).setup().get();
        TestSupport.awaitToast(Faults.FAILED);
        TestSupport.click(failed.findViewById(R.id.ll_apply)); // no detail: nothing to call
        // The dialog field stays null, so the tap was ignored before any dialog was built.
        assertNull(failed.dialog);

        CompanyInfoActivity a = Robolectric.buildActivity(CompanyInfoActivity.class, new Intent().putExtra("data_id", 1)).setup().get();
        // Waits until the detail is set and the case list shows three rows.
        TestSupport.await(() -> a.companyInfo != null && rows(a.mRecyclerView) == 3);
        assertEquals("示例装饰工程有限公司", a.tv_company_name.getText().toString());
        assertEquals("96%", a.tv_rate.getText().toString());
        assertEquals(3, a.rv_label.getAdapter().getItemCount());

        row(a.mRecyclerView, 0).performClick();
        Intent kase = shadowOf(a).getNextStartedActivity();
        assertEquals(CaseInfoActivity.class.getName(), kase.getComponent().getClassName());
        // A case row opens the case detail with that case's id, here 1.
        assertEquals(1, kase.getIntExtra("data_id", 0));

        assertEquals("呼叫 02100000001", call(a));
        Intent dial = shadowOf(a).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the tel: number filled in; it does not place the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02100000001", dial.getDataString());
    }
}
