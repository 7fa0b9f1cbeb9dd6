/*
 * Shows a selectable list of people and returns the picks through EventBus. init reads the mode
 * and the already-chosen people from the intent, sets up the adapter and the refresh layout, then
 * loads the first page. Refresh restarts at page 0, and load-more steps currPage forward while
 * has_next holds. showData filters each response against chosen, then appends or replaces the list
 * depending on state. The confirm button posts the adapter's checked items and closes the screen.
 */
package com.velnono.manager.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.mine.adapter.FriendChoseAdapter;
import com.velnono.manager.ui.mine.event.EventChoseFriend;
import com.velnono.manager.ui.mine.model.FriendMineItem;
import com.velnono.manager.ui.mine.model.FriendMineList;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks people to add. With a "data_id" above 0 the candidates come from project_members_chose
 * (matched by user id), otherwise from my friends page by page (matched by friend id). People
 * already in "data_content" are left out, because every caller appends what this screen posts.
 */
public class FriendListActivity extends BaseActivity {
    /**
     * state records which gesture started the current request: showData appends only for
     * STATE_MORE, and onError rolls back currPage only in that state.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    private FriendChoseAdapter adapter;
    private List<FriendMineItem> chosen = new ArrayList<>();
    private int state = STATE_NORMAL;
    /**
     * Zero-based page index sent to friend_list_mine; it is not used in member mode.
     */
    private int currPage = 0;
    /**
     * Set from each friend-list response; it stays false in member mode, where load-more is
     * disabled anyway.
     */
    boolean has_next;
    int project_id;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void init() {
        // A missing data_id yields 0, which selects friend mode.
        project_id = getIntent().getIntExtra("data_id", 0);
        String content = getIntent().getStringExtra("data_content");
        if (!TextUtils.isEmpty(content)) {
            // The JSON is parsed into full items, but showData compares only their ids.
            chosen.addAll(JSON.parseArray(content, FriendMineItem.class));
        }
        tv_title.setText(project_id > 0 ? "选择成员" : "选择好友");
        tv_right.setText("确定");
        tv_right.setVisibility(View.VISIBLE);

        adapter = new FriendChoseAdapter(new ArrayList<>());
        adapter.setProject_member(project_id > 0);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        getData();
    }

    private void initRefreshLayout() {
        // The member list comes whole, so only the friend list pages.
        refreshLayout.setEnableLoadMore(project_id <= 0);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                state = STATE_REFREH;
                currPage = 0;
                getData();
                // The header is closed after two seconds, whether or not the request has returned.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When has_next is false the footer just closes with a toast, and currPage is left
                // untouched.
                if (has_next) {
                    state = STATE_MORE;
                    currPage++;
                    getData();
                    refreshLayout.finishLoadMore(2000);
                } else {
                    ToastUtils.showSafeToast(getBaseContext(), "没有更多数据啦");
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void getData() {
        if (project_id > 0) {
            HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_members_chose(project_id, ""), new MyObserver<List<FriendMineItem>>(this) {
                @Override
                protected void onSuccess(List<FriendMineItem> data) {
                    if (data != null) {
                        showData(data);
                    }
                }

                @Override
                protected void onError(String msg) {
                    ToastUtils.showSafeToast(msg);
                }
            });
        } else {
            HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.friend_list_mine("", currPage), new MyObserver<FriendMineList>(this) {
                @Override
                protected void onSuccess(FriendMineList data) {
                    if (data != null) {
                        showData(data.getRecords());
                        // totalPage counts pages, while currPage is zero-based. With totalPage 3,
                        // pages 0 and 1 leave has_next true and page 2 sets it false. A totalPage
                        // of 0 gives false on page 0.
                        has_next = currPage < data.getTotalPage() - 1;
                    }
                }

                @Override
                protected void onError(String msg) {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again; a failed refresh keeps page 0.
                    if (state == STATE_MORE) currPage--;
                    ToastUtils.showSafeToast(msg);
                }
            });
        }
    }

    /**
     * Both sides of the comparison in showData go through this, so the items in chosen must carry
     * the id that the current mode uses.
     */
    private int key(FriendMineItem item) {
        return project_id > 0 ? item.getUserId() : item.getFriendId();
    }

    private void showData(List<FriendMineItem> records) {
        List<FriendMineItem> list = new ArrayList<>();
        // Each incoming item is compared with every chosen one, so 20 records against 5 chosen
        // take up to 100 comparisons.
        for (FriendMineItem item : records) {
            boolean has = false;
            for (FriendMineItem old : chosen) {
                if (key(old) == key(item)) {
                    has = true;
                    break;
                }
            }
            if (!has) {
                list.add(item);
            }
        }
        if (state == STATE_MORE) {
            adapter.addData(list);
        } else {
            // The first load and every refresh replace the list, so stale rows from earlier pages
            // disappear.
            adapter.replaceData(list);
        }
        // Checked after the merge, so an empty load-more page keeps the earlier rows and hides the
        // empty view.
        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Only items checked in the adapter go out; people passed in through data_content
                // never reach the list, because showData filtered them out.
                List<FriendMineItem> list = adapter.getChoseList();
                if (list.size() == 0) {
                    ToastUtils.showSafeToast("还未选择人员");
                    return;
                }
                // Type 0: the callers append these to what they already hold.
                EventBus.getDefault().post(new EventChoseFriend(0, list));
                finish();
                break;
        }
    }
}
