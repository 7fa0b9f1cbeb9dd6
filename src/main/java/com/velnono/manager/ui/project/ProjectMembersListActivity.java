/*
 * Shows the members of the project whose id comes in the "data_id" extra in an ExpandableListView,
 * and reloads them whenever an EventUpdateMember is posted on the default EventBus. The list field
 * is shared with the adapter: each fetch clears and refills that same instance and then notifies
 * the adapter, so the adapter must be built with this list. The role and creation flags from the
 * extras are handed to the adapter once, in initAdapter. When the id is not positive, the screen
 * closes without fetching.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.project.adapter.MyExpandAdapter;
import com.velnono.manager.ui.project.model.EventUpdateMember;
import com.velnono.manager.ui.project.model.ProjectMemberItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectMembersListActivity extends BaseActivity {

    @BindView(R.id.expand_list)
    ExpandableListView expand_list;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * All three default to 0 when their extras are missing; role_type and is_create go only to the
     * adapter.
     */
    int id,role_type,is_create;

    private MyExpandAdapter adapter;
    List<ProjectMemberItem> list = new ArrayList<>();

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_members_list;
    }

    @Override
    protected void init() {
        // The check avoids registering twice, because EventBus throws when the same subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        role_type = getIntent().getIntExtra("data_type",0);
        id = getIntent().getIntExtra("data_id",0);
        is_create = getIntent().getIntExtra("data_create",0);
        tv_title.setText("项目成员");
        tv_name.setText(getIntent().getStringExtra("data_title")+"项目成员组织架构");
        initAdapter();
        // An id of 0, which is also the default for a missing extra, closes the screen.
        if(id > 0) {
            project_members();
        }else{
            finish();
        }
    }

    /**
     * The event's contents are not read; any post simply triggers a full reload.
     */
    @Subscribe
    public void event(EventUpdateMember event){
        project_members();
    }

    private void initAdapter() {
        adapter = new MyExpandAdapter(list, this);
        adapter.setRole_type(role_type,is_create);
        expand_list.setAdapter(adapter);
    }

    private void project_members() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_members_list(id), new MyObserver<List<ProjectMemberItem>>(this) {
            @Override
            protected void onSuccess(List<ProjectMemberItem> datas) {
               // Refilling the shared instance instead of replacing it lets notifyDataSetChanged
               // reach the adapter that holds it.
               list.clear();
               list.addAll(datas);
               adapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(String err) {
                ToastUtils.showSafeToast(err);
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
