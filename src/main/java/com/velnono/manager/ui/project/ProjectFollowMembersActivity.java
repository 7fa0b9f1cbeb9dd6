/*
 * Shows the people passed in as a JSON list and lets the user remove some of them. init parses the
 * list, clears every selection mark and hands the list to FriendChoseAdapter. viewClick takes the
 * marked entries out of the adapter's data and publishes a copy of what remains through EventBus.
 * The activity stays open after a removal, so several removals can follow one another, each
 * posting a new list.
 */
package com.velnono.manager.ui.project;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.adapter.FriendChoseAdapter;
import com.velnono.manager.ui.mine.event.EventChoseFriend;
import com.velnono.manager.ui.mine.model.FriendMineItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Everyone copied on a material record ("data_content", JSON of FriendMineItem). Tapping rows
 * marks them; tv_right removes the marked ones and posts the remaining list as a type 3
 * (replace) EventChoseFriend.
 */
public class ProjectFollowMembersActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Owns the shown list; removals change its data in place.
     */
    FriendChoseAdapter adapter;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_project_follow_members;
    }

    @Override
    protected void init() {
        tv_title.setText("抄送人员");
        tv_right.setText("移除");
        List<FriendMineItem> list = new ArrayList<>();
        String content = getIntent().getStringExtra("data_content");
        // A missing or empty extra leaves the list empty instead of being parsed.
        if (!TextUtils.isEmpty(content)) {
            list.addAll(JSON.parseArray(content, FriendMineItem.class));
        }
        // The people chosen in FriendListActivity still carry its selection; here nobody is marked yet.
        for (FriendMineItem item : list) {
            item.setSelect(false);
        }
        adapter = new FriendChoseAdapter(list);
        adapter.setProject_member(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                List<FriendMineItem> chose = adapter.getChoseList();
                // With nothing marked there is a toast, no change and no event.
                if (chose.size() == 0) {
                    ToastUtils.showSafeToast("请选择要移除的人员");
                    return;
                }
                // removeAll matches entries by FriendMineItem.equals; the whole list is then
                // redrawn.
                adapter.getData().removeAll(chose);
                adapter.notifyDataSetChanged();
                // A copy is posted so that later removals here don't change the list a receiver
                // already got.
                EventBus.getDefault().post(new EventChoseFriend(3, new ArrayList<>(adapter.getData())));
                break;
        }
    }
}
