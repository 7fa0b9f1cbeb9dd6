/*
 * Shows a project's chat as a paged list that grows upward. The user can send a text message
 * tagged with chosen friends, or open ProjectChatAddActivity for a post with images. Pages come
 * from project_chat_list by project id and page number; each page is reversed and put at the front
 * of list, so older messages sit on top. showData then builds or refreshes the adapter according
 * to state. Pulling down fetches the next, older page, and pulling up reloads from page 0.
 * EventChoseFriend delivers chosen friends, and EventUpdateChat triggers a reload after a post.
 */
package com.velnono.manager.ui.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.multyUpLoad.UploadsUserAdapter;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.mine.FriendListActivity;
import com.velnono.manager.ui.mine.event.EventChoseFriend;
import com.velnono.manager.ui.mine.model.FriendMineItem;
import com.velnono.manager.ui.project.adapter.ProjectChatAdapter;
import com.velnono.manager.ui.project.model.EventUpdateChat;
import com.velnono.manager.ui.project.model.ProjectChatItem;
import com.velnono.manager.ui.project.model.ProjectChatList;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectChatListActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.empty_view)
    EmptyView empty_view;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.rv_user)
    RecyclerView rv_user;
    UploadsUserAdapter adapter_user;


    private ProjectChatAdapter adapter;
    /**
     * state tells showData how to present the latest fetch: NORMAL builds the adapter, REFREH
     * replaces the data and scrolls to the bottom, and MORE replaces the data and scrolls to the
     * top.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    private int state = STATE_NORMAL;
    /**
     * Zero-based index of the oldest page loaded so far; it is also the page requested by getData.
     */
    private int currPage = 0;
    int id;
    List<ProjectChatItem> list = new ArrayList<>();
    /**
     * Comma-separated ids of the chosen friends, rebuilt by getIDS before each send.
     */
    StringBuffer sb_ids = new StringBuffer();
    /**
     * True while pages older than currPage remain; it stays false until the first page arrives, so
     * an early pull-down only reports that there is no more data.
     */
    boolean has_next;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_chat_list;
    }

    Intent intent;

    @Override
    protected void init() {
        iv_add.setVisibility(View.VISIBLE);
        // The check keeps a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        id = getIntent().getIntExtra("data_id", 0);
        tv_title.setText("项目交流");
        initRefreshLayout();
        initAdapter();

        getData();
    }

    private void initAdapter() {
        adapter_user = new UploadsUserAdapter(getBaseContext(), new ArrayList<>(), new UploadsUserAdapter.ClickRemove() {
            @Override
            public void delete(int pos) {
                // Removes the friend at the tapped position from the grid's own list and redraws
                // the grid.
                adapter_user.getDatas().remove(pos);
                adapter_user.notifyDataSetChanged();
            }
        });
        rv_user.setAdapter(adapter_user);
        rv_user.setLayoutManager(new GridLayoutManager(ProjectChatListActivity.this, 5));

    }

    private void initRefreshLayout() {
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down loads older history: when has_next is set it moves to the next page;
                // otherwise it only closes the header and shows a toast.
                if (has_next) {
                    loadMoreData();
                    refreshLayout.finishRefresh(2000);
                } else {
                    refreshLayout.finishRefresh(1000);
                    ToastUtils.showSafeToast("没有更多数据");
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-up reloads the conversation from the first page.
                refreshData();
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    private void loadMoreData() {
        state = STATE_MORE;
        // The page advances before the fetch; onError steps it back so a failed page is requested
        // again next time.
        currPage = currPage + 1;
        getData();
    }

    private void refreshData() {
        // The list is emptied before the request and stays empty until the new page arrives;
        // adapter == null means no page has been shown yet, so NORMAL builds the adapter.
        list.clear();
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }

    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_chat_list(id, currPage),
                new MyObserver<ProjectChatList>(ProjectChatListActivity.this) {
            @Override
            protected void onSuccess(ProjectChatList data) {
                if (data != null) {
                    List<ProjectChatItem> listTemp = data.getRecords();
                    // Records are reversed and inserted at index 0, e.g. records [x, y] on top of
                    // list [p, q] give [y, x, p, q].
                    Collections.reverse(listTemp);
                    list.addAll(0, listTemp);
                    showData();
                    // Computed from the page just loaded, e.g. with totalPage 3, pages 0 and 1
                    // leave has_next true and page 2 sets it false.
                    has_next = currPage < (data.getTotalPage() - 1);
                }
            }

            @Override
            protected void onError(String msg) {
                // Only a failed older-page fetch rolls the page back; a failed refresh stays at
                // page 0.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    private void getIDS() {
        sb_ids.delete(0, sb_ids.length());

        // Joins ids in grid order, e.g. friends 5 and 9 give "5,9"; with no friends chosen the
        // string stays empty.
        for (FriendMineItem item : adapter_user.getDatas()) {
            if (sb_ids.length() == 0) {
                sb_ids.append(item.getUserId());
            } else {
                sb_ids.append("," + item.getUserId());
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_send, R.id.iv_add, R.id.tv_chose})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                send();
                break;
            case R.id.iv_add:
                intent = new Intent(getBaseContext(), ProjectChatAddActivity.class);
                intent.putExtra("data_id", getIntent().getIntExtra("data_id", 0));
                startActivity(intent);
                break;
            case R.id.tv_chose:
                intent = new Intent(getBaseContext(), FriendListActivity.class);
                // Passes the current selection as JSON in data_content, together with the project
                // id, to the friend list.
                intent.putExtra("data_content", JSON.toJSONString(adapter_user.getDatas()));
                intent.putExtra("data_id", getIntent().getIntExtra("data_id", 0));
                startActivity(intent);
                break;

        }
    }

    private void send() {
        if (TextUtils.isEmpty(et_content.getText().toString())) {
            ToastUtils.showSafeToast("消息不能为空");
            return;
        }
        getIDS();
        // This project_chat_add overload takes the project id, the text and the id string, unlike
        // the multipart call in ProjectChatAddActivity.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_chat_add(id, et_content.getText().toString(), sb_ids.toString()),
                new MyObserver<Object>(ProjectChatListActivity.this, true) {
            @Override
            protected void onSuccess(Object s) {
                ToastUtils.showSafeToast("发送成功");
                et_content.setText("");
                // After a successful send the input is cleared and the chat reloads from the first
                // page.
                refreshData();
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);

            }
        });
    }

    private void showData() {
        switch (state) {
            case STATE_REFREH:
                adapter.replaceData(list);
                adapter.notifyDataSetChanged();
                // Jumps to the last item, the newest message, after a reload.
                mRecyclerView.scrollToPosition(adapter.getData().size() - 1);
                break;
            case STATE_MORE:
                adapter.replaceData(list);
                adapter.notifyDataSetChanged();
                // After an older page is put at the front, jumps to the top where it was inserted.
                mRecyclerView.scrollToPosition(0);
                break;
            case STATE_NORMAL:
                // The first successful fetch creates the adapter and the layout manager; later
                // fetches reuse them through replaceData.
                adapter = new ProjectChatAdapter(list);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(ProjectChatListActivity.this.getBaseContext()));
                mRecyclerView.scrollToPosition(adapter.getData().size() - 1);
                break;
            default:
                break;
        }
        // Runs in every state, so the empty view follows the adapter's item count after each
        // fetch.
        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void event(EventChoseFriend event) {
        // Chosen friends are appended to the current selection without checking for ids already
        // present.
        adapter_user.getDatas().addAll(event.getList());
        adapter_user.notifyDataSetChanged();
    }

    @Subscribe
    public void event(EventUpdateChat event) {
        // Posted by ProjectChatAddActivity after a successful post, so the new entry appears after
        // a reload from the first page.
        refreshData();
    }

}
