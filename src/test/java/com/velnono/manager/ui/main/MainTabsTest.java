package com.velnono.manager.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.mine.MineFragment;
import com.velnono.manager.ui.mine.model.UserModel;
import com.velnono.manager.ui.project.ProjectFragment;
import com.velnono.manager.ui.project.model.ProjectItem;

import okhttp3.MultipartBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The three tabs of MainActivity each show what the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void eachTabShowsTheBackendsData() {
        TestSupport.startServer();
        UserModel user = TestSupport.login();
        TestSupport.call(RetrofitUtils.mApiUrl.project_create(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", "阳光小区3栋").build()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cases = main.findViewById(R.id.recyclerview);
        TestSupport.await(() -> cases.getAdapter() != null && cases.getAdapter().getItemCount() > 0);

        TestSupport.click(main.findViewById(R.id.rb_project));
        RecyclerView projects = fragment(main, ProjectFragment.class).getView().findViewById(R.id.recyclerview);
        TestSupport.await(() -> projects.getAdapter() != null && projects.getAdapter().getItemCount() == 1);
        ProjectItem item = (ProjectItem) ((com.chad.library.adapter.base.BaseQuickAdapter) projects.getAdapter()).getData().get(0);
        assertEquals("阳光小区3栋", item.getName());

        TestSupport.click(main.findViewById(R.id.rb_mine));
        TextView name = fragment(main, MineFragment.class).getView().findViewById(R.id.tv_name);
        TestSupport.await(() -> name.getText().length() > 0);
        assertEquals(user.getUserName(), name.getText().toString());
        assertTrue(main.findViewById(R.id.rb_mine).isEnabled());
    }
}
