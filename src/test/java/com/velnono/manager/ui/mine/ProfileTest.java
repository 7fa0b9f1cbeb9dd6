/*
 * Logs in before each test and walks from the Mine tab through settings to UserinfoActivity,
 * starting in turn each intent the previous screen recorded. The test edits the name and position,
 * adds a label through a MaterialDialog input and supplies an avatar through onActivityResult. It
 * then saves and checks the stored user, and that the Mine tab shows the new name without being
 * reopened.
 */
package com.velnono.manager.ui.mine;

import static com.velnono.manager.TestSupport.await;
import static com.velnono.manager.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.PictureSelector;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.main.RegisterTest;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Viewing and editing my profile: Mine tab → settings → UserinfoActivity, and back on the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The logged-in user's phone, used to look up the stored user after saving.
     */
    private String phone;

    @Before
    public void setUp() {
        TestSupport.startServer();
        phone = TestSupport.login().getPhone();
    }

    private static Intent next(Activity a) {
        // Takes the next intent the activity started, or null when it started none.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void editNamePositionLabelAndAvatar() throws Exception {
        MineFragment tab = MineTabTest.mineTab();
        View mine = tab.getView();
        TextView tv_name = mine.findViewById(R.id.tv_name);
        // Waits for the tab's asynchronous user load; a new user's default name starts with "用户".
        await(() -> tv_name.getText().toString().startsWith("用户"));

        click(mine.findViewById(R.id.iv_settings));
        SettingsActivity settings = TestSupport.open(next(tab.getActivity()), SettingsActivity.class);
        click(settings.findViewById(R.id.tv_info));
        UserinfoActivity a = TestSupport.open(next(settings), UserinfoActivity.class);
        assertEquals(phone, ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        click(a.findViewById(R.id.iv_head));
        // Outside edit mode the avatar tap starts no picker.
        assertNull(next(a));

        click(a.findViewById(R.id.tv_edit));
        assertTrue(a.findViewById(R.id.et_name).isEnabled());
        ((EditText) a.findViewById(R.id.et_name)).setText("王工");
        ((EditText) a.findViewById(R.id.et_work)).setText("项目经理");
        click(a.findViewById(R.id.tv_add_label));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("细心");
        click(dialog.getActionButton(DialogAction.POSITIVE));
        Intent head = TestSupport.picked();
        // 10001 is the request code the avatar result is handled under; picked() supplies a
        // picker-style result.
        a.onActivityResult(10001, Activity.RESULT_OK, head);

        click(a.findViewById(R.id.ll_save));
        TestSupport.awaitToast("修改成功");
        // Saving turns edit mode off again.
        assertFalse(a.findViewById(R.id.et_name).isEnabled());
        Map<String, Object> u = RegisterTest.user(phone);
        assertEquals("王工", u.get("userName"));
        assertEquals("项目经理", u.get("position"));
        assertEquals("细心", u.get("label"));
        // The stored headImg URL ends with the picked file's name.
        assertTrue(u.get("headImg").toString().endsWith(new File(PictureSelector.obtainMultipleResult(head).get(0).getPath()).getName()));
        // The Mine tab shows the new name without being rebuilt.
        await(() -> "王工".equals(tv_name.getText().toString()));
    }
}
