/*
 * Robolectric tests that drive the project screens against the server started before each test.
 * One walks a reminder from the message list to the send screen, through its two validation
 * toasts, then checks the stored message and the list that shows it. The other opens the AR link
 * of a project made by TestSupport.project and checks that the link is hidden on a project from
 * paidProject. Helpers imported from ProjectMaterialTest build the projects, members and intents,
 * and Store is read back for what was sent.
 */
package com.velnono.manager.ui.project;

import static com.velnono.manager.TestSupport.awaitToast;
import static com.velnono.manager.TestSupport.open;
import static com.velnono.manager.TestSupport.row;
import static com.velnono.manager.ui.project.ProjectMaterialTest.awaitRows;
import static com.velnono.manager.ui.project.ProjectMaterialTest.fromProject;
import static com.velnono.manager.ui.project.ProjectMaterialTest.join;
import static com.velnono.manager.ui.project.ProjectMaterialTest.last;
import static com.velnono.manager.ui.project.ProjectMaterialTest.paidProject;
import static com.velnono.manager.ui.project.ProjectMaterialTest.pickTheOnlyPerson;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.base.WebViewActivity;
import com.velnono.manager.ui.mine.MessageActivity;
import com.velnono.manager.ui.mine.MessageSendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import server.Store;

/** The project's reminders, and its AR/VR link. */
@RunWith(RobolectricTestRunner.class)
public class ProjectMessageTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Sets up ProjectInfoActivity with the id as its data_id extra, then waits until its info
     * field is non-null, so callers read views such as tv_ar only after that field is filled.
     */
    private static ProjectInfoActivity project(int id) {
        ProjectInfoActivity info = Robolectric.buildActivity(ProjectInfoActivity.class, new Intent().putExtra("data_id", id)).setup().get();
        TestSupport.await(() -> info.info != null);
        return info;
    }

    @Test
    public void remindsAMemberOfTheProject() {
        int id = paidProject();
        int member = join(id, TestSupport.register(), 3);
        // Kept as a controller rather than only the activity, so the end of the test can pause and
        // resume the list and then expect the new row.
        ActivityController<MessageActivity> list = Robolectric.buildActivity(MessageActivity.class, fromProject(id, R.id.tv_xxtx)).setup();
        TestSupport.click(list.get().findViewById(R.id.tv_right));
        MessageSendActivity send = open(shadowOf(list.get()).getNextStartedActivity(), MessageSendActivity.class);
        // Both recipient and content are empty here, yet the no-friends toast is expected, so the
        // recipient check must come before the content check.
        TestSupport.click(send.findViewById(R.id.ll_apply));
        assertEquals("还未添加提醒好友", ShadowToast.getTextOfLatestToast());
        // Row 0 of the upload area's list starts the person picker, and pickTheOnlyPerson is
        // handed the intent that this click started.
        TestSupport.click(row(send.findViewById(R.id.upload).findViewById(R.id.recyclerview), 0));
        pickTheOnlyPerson(shadowOf(send).getNextStartedActivity());
        TestSupport.click(send.findViewById(R.id.ll_apply));
        assertEquals("提醒内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_content)).setText("明早八点进场");
        TestSupport.click(send.findViewById(R.id.ll_apply));
        // The two validation toasts are read at once after their clicks, but this toast is
        // awaited, since the send only finishes after the request.
        awaitToast("发送成功");
        Map<String, Object> msg = last(Store.messages);
        assertEquals(id, msg.get("projectId"));
        // Exactly the one joined member: Collections.singletonList equals any one-element List
        // holding the same value.
        assertEquals(Collections.singletonList(member), msg.get("toIds"));
        list.pause().resume();
        awaitRows(list.get(), 1);
    }

    @Test
    public void theVrLinkOpensOnAnUnpaidProject() {
        TestSupport.login();
        // The link is the api.base.url system property plus vr/1, and that exact string must come
        // back as the WebView's last loaded URL.
        String link = System.getProperty("api.base.url") + "vr/1";
        ProjectInfoActivity info = project(TestSupport.project("name", "滨江花园", "arLink", link));
        TestSupport.click(info.tv_ar);
        Intent vr = shadowOf(info).getNextStartedActivity();
        assertEquals("VR详情", vr.getStringExtra("data_title"));
        WebViewActivity web = open(vr, WebViewActivity.class);
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        // A second ProjectInfoActivity, built for a project from paidProject, must keep tv_ar
        // GONE.
        assertEquals(View.GONE, project(paidProject()).tv_ar.getVisibility());
    }
}
