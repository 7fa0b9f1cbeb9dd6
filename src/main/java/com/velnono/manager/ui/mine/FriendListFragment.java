/*
 * Shows a paged list of users returned by friend_list for the current search key. Before each
 * request, state tells showData what to do with the page: NORMAL builds the adapter, REFREH
 * replaces the rows, MORE appends. A new key arrives as an EventSearchKey through EventBus,
 * registered in init, and restarts at page 0, as pull-to-refresh does. Load-more only requests the
 * next page while has_next is true. After every page, the empty view is shown if the adapter holds
 * no rows.
 */
package com.velnono.manager.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseFragment;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.mine.adapter.FriendShowAdapter;
import com.velnono.manager.ui.mine.event.EventSearchKey;
import com.velnono.manager.ui.mine.model.FriendItem;
import com.velnono.manager.ui.mine.model.FriendList;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Other users matching the search key, page by page. Each row's button sends a friend request
 * (FriendShowAdapter).
 */
public class FriendListFragment extends BaseFragment {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    private FriendShowAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    /**
     * Set just before each request and read when the response arrives, so it describes the most
     * recent request, not necessarily the one answering.
     */
    private int state = STATE_NORMAL;
    /**
     * Zero-based page index sent with every request; refresh resets it to 0 and load-more adds
     * one.
     */
    private int currPage = 0;
    /**
     * Starts empty, so the first request made by init uses an empty key until an EventSearchKey
     * arrives.
     */
    private String search_key = "";
    /**
     * Stays false until a page has arrived, so load-more before the first response only shows the
     * toast.
     */
    boolean has_next;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    protected void init() {
        // EventBus.register throws if the same subscriber registers twice, so the check keeps a
        // repeated init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRefreshLayout();
        getData();
    }

    @Subscribe
    public void event(EventSearchKey event) {
        // Any key, empty included, replaces the old one and reloads from page 0.
        search_key = event.getKey();
        refreshData();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                // The header is closed after a fixed 2000 ms, whether or not the request has
                // returned by then.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a next page, no request is sent; the footer just closes after 1000 ms
                // under the toast.
                if (has_next) {
                    loadMoreData();
                    refreshLayout.finishLoadMore(2000);
                } else {
                    ToastUtils.showSafeToast(getContext(), "没有更多数据啦");
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void loadMoreData() {
        state = STATE_MORE;
        // The page is advanced before the request; onError steps it back so a failed load-more can
        // be retried at the same page.
        currPage++;
        getData();
    }

    private void refreshData() {
        // Until the first page has built the adapter, a new key just becomes the first request.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }

    private void getData() {
        // Sends the current search_key and currPage. The callbacks read state when they run, not
        // when the request was made.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.friend_list(search_key, currPage), new MyObserver<FriendList>(getContext()) {
            @Override
            protected void onSuccess(FriendList friendList) {
                // A null body leaves both the rows and has_next as they were.
                if (friendList != null) {
                    showData(friendList.getRecords());
                    // Pages count from 0, so the last index is totalPage - 1. With totalPage 3:
                    // currPage 1 gives 1 < 2, so there is more; currPage 2 gives 2 < 2, so there
                    // is none. With totalPage 0, 0 < -1 is false.
                    has_next = currPage < friendList.getTotalPage() - 1;
                }
            }

            @Override
            protected void onError(String error_msg) {
                // Only load-more moved the page forward, so only it is rolled back. After a failed
                // refresh, currPage is still 0.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(error_msg);
            }
        });
    }

    private void showData(List<FriendItem> records) {
        switch (state) {
            case STATE_NORMAL:
                // The first page creates the adapter and sets a vertical LinearLayoutManager;
                // every later page reuses this adapter.
                adapter = new FriendShowAdapter(records);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case STATE_REFREH:
                // Refresh keeps the same adapter, empties its backing list in place, adds the new
                // page, then redraws everything.
                adapter.getData().clear();
                adapter.addData(records);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                // Load-more appends the page after the rows already shown.
                adapter.addData(records);
                break;
        }
        // Checked against all rows held, not just this page. An empty third page after two full
        // pages still hides the empty view; an empty first page shows it.
        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }
}
