/*
 * Robolectric tests for the two switches of the project share screen and the construction-plan
 * screens, run against the server started before each test. The switch test checks each checkbox
 * together with the flag stored in Store.projects, and shows that promoting needs a company code.
 * The plan tests write a plan through the add screen and read it back through the list and the
 * detail screen. They then page through eleven plans while requests to the list route are refused
 * twice.
 */
package com.velnono.manager.ui.project;

import static com.velnono.manager.TestSupport.open;
import static com.velnono.manager.TestSupport.picked;
import static com.velnono.manager.TestSupport.row;
import static com.velnono.manager.ui.project.ProjectMaterialTest.awaitRows;
import static com.velnono.manager.ui.project.ProjectMaterialTest.fromProject;
import static com.velnono.manager.ui.project.ProjectMaterialTest.last;
import static com.velnono.manager.ui.project.ProjectMaterialTest.openRefused;
import static com.velnono.manager.ui.project.ProjectMaterialTest.paidProject;
import static com.velnono.manager.ui.project.ProjectMaterialTest.reloaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.network.RetrofitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MultipartBody;
import server.Faults;
import server.Store;

/** The promotion and construction-plan switches; construction plans written and browsed. */
@RunWith(RobolectricTestRunner.class)
public class ProjectShareTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void switchesThePlanAndPromotesOnlyWithACompanyCode() {
        int id = paidProject();
        ProjectShareActivity share = open(fromProject(id, R.id.tv_xmtg), ProjectShareActivity.class);
        TestSupport.click(share.findViewById(R.id.ll_plan));
        // The checkbox is awaited rather than read at once, and only then must the stored isPlan
        // be true.
        TestSupport.await(() -> share.cb_plan.isChecked());
        assertEquals(true, Store.projects.get(id).get("isPlan"));
        // This project has no company code, so the share row only toasts: the checkbox stays off
        // and isSpread stays false in Store.
        TestSupport.click(share.findViewById(R.id.ll_share));
        assertEquals("还未填写公司编码，请先去完善", ShadowToast.getTextOfLatestToast());
        assertFalse(share.cb_share.isChecked());
        assertEquals(false, Store.projects.get(id).get("isSpread"));

        // A second project, given companyCode GS0001 through the key/value pair passed to
        // paidProject.
        int coded = paidProject("companyCode", "GS0001");
        ProjectShareActivity promote = open(fromProject(coded, R.id.tv_xmtg), ProjectShareActivity.class);
        // has_code must be true before the click; otherwise the click would take the no-code path
        // checked above.
        TestSupport.await(() -> promote.has_code);
        TestSupport.click(promote.findViewById(R.id.ll_share));
        TestSupport.await(() -> promote.cb_share.isChecked());
        assertEquals(true, Store.projects.get(coded).get("isSpread"));
    }

    @Test
    public void writesAPlanAndReadsItBack() throws Exception {
        ProjectShareActivity share = open(fromProject(paidProject(), R.id.tv_xmtg), ProjectShareActivity.class);
        // tv_create_plan starts the add screen. Its four fields plus one picked image make a full
        // plan.
        TestSupport.click(share.findViewById(R.id.tv_create_plan));
        ProjectPlanAddActivity add = open(shadowOf(share).getNextStartedActivity(), ProjectPlanAddActivity.class);
        add.et_content.setText("水电改造");
        add.et_help.setText("不动承重墙");
        add.et_plan.setText("三天完成");
        add.et_sum.setText("按时完工");
        add.onActivityResult(10001, Activity.RESULT_OK, picked());
        TestSupport.click(add.findViewById(R.id.ll_apply));
        // A saved plan finishes the add screen, so the test waits for that before reading Store.
        TestSupport.await(add::isFinishing);
        // The text typed into et_help is stored under demand.
        assertEquals("不动承重墙", last(Store.plans).get("demand"));

        TestSupport.click(share.findViewById(R.id.tv_right));
        ProjectPlanListActivity list = open(shadowOf(share).getNextStartedActivity(), ProjectPlanListActivity.class);
        // Tapping row 0 of the list starts the detail screen for that plan.
        row(awaitRows(list, 1), 0).performClick();
        ProjectPlanDetailActivity detail = open(shadowOf(list).getNextStartedActivity(), ProjectPlanDetailActivity.class);
        // The detail fields fill after the screen opens, so the content is awaited before the
        // others are read.
        TestSupport.await(() -> "水电改造".equals(detail.et_content.getText().toString()));
        assertEquals("三天完成", detail.et_plan.getText().toString());
        assertEquals("按时完工", detail.et_sum.getText().toString());
        assertEquals(1, detail.rv_photos.getAdapter().getItemCount());
        // The disabled content field shows that the detail screen is read-only.
        assertFalse(detail.et_content.isEnabled());
    }

    @Test
    public void plansPageTenAtATime() {
        int id = paidProject();
        // Eleven plans, while the first pull below shows only 10 rows, so the eleventh only
        // arrives with a later page.
        for (int i = 1; i <= 11; i++) {
            TestSupport.call(RetrofitUtils.mApiUrl.project_plan_add(new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("projectId", "" + id).addFormDataPart("content", "计划" + i).build()));
        }
        // The first page and a later one fail: a pull down builds the list, the next pull up asks for the failed page.
        ProjectPlanListActivity a = openRefused(ProjectPlanListActivity.class, new Intent().putExtra("data_id", id), "app/cyPlan/getPageList");
        TestSupport.refresh(a.refreshLayout);
        TestSupport.await(() -> TestSupport.rows(a.mRecyclerView) == 10);
        // The next pull-up request to the same route is refused and its toast is awaited. pages
        // then runs with the second page still unloaded.
        Faults.refused("app/cyPlan/getPageList", () -> TestSupport.loadMore(a.refreshLayout));
        TestSupport.pages(a.mRecyclerView, a.refreshLayout, 11);
        // The row that reloaded returns must show 计划11, the last plan posted.
        assertEquals("计划11", TestSupport.text(reloaded(a, a.mRecyclerView).findViewById(R.id.tv_title)));
    }
}
