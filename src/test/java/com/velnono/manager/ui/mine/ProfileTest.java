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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.main.MainActivity;
import com.velnono.manager.ui.main.MainShellTest;
import com.velnono.manager.ui.main.RegisterTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Viewing and editing my profile: Mine tab → settings → UserinfoActivity, and back on the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private String phone;

    @Before
    public void setUp() {
        TestSupport.startServer();
        phone = TestSupport.login().getPhone();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void editNamePositionLabelAndAvatar() throws Exception {
        MainActivity main = MainShellTest.main();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        View mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        TextView tv_name = mine.findViewById(R.id.tv_name);
        await(() -> tv_name.getText().toString().startsWith("用户"));

        click(mine.findViewById(R.id.iv_settings));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next(main)).setup().get();
        click(settings.findViewById(R.id.tv_info));
        UserinfoActivity a = Robolectric.buildActivity(UserinfoActivity.class, next(settings)).setup().get();
        assertEquals(phone, ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        click(a.findViewById(R.id.iv_head));
        assertNull(next(a));

        click(a.findViewById(R.id.tv_edit));
        assertTrue(a.findViewById(R.id.et_name).isEnabled());
        ((EditText) a.findViewById(R.id.et_name)).setText("王工");
        ((EditText) a.findViewById(R.id.et_work)).setText("项目经理");
        click(a.findViewById(R.id.tv_add_label));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("细心");
        click(dialog.getActionButton(DialogAction.POSITIVE));
        File head = File.createTempFile("head", ".png");
        Files.write(head.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(head.getPath());
        a.onActivityResult(10001, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        click(a.findViewById(R.id.ll_save));
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.findViewById(R.id.et_name).isEnabled());
        Map<String, Object> u = RegisterTest.user(phone);
        assertEquals("王工", u.get("userName"));
        assertEquals("项目经理", u.get("position"));
        assertEquals("细心", u.get("label"));
        assertTrue(u.get("headImg").toString().endsWith(head.getName()));
        await(() -> "王工".equals(tv_name.getText().toString()));
    }
}
