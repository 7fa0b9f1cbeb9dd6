/*
 * Shows the signed-in user's projects in a paged, searchable list inside a fragment. onResume and
 * pull-to-refresh both reload from page 0, and load-more asks for the next page while has_next
 * holds. getData sends search_key, status and currPage, and showData uses state to create, replace
 * or extend the adapter. Without a token only the empty view is shown and no request goes out.
 */
package com.velnono.manager.ui.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseFragment;
import com.velnono.manager.ui.base.CustomerFooter;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.project.adapter.ProjectAdapter;
import com.velnono.manager.ui.project.model.ProjectItem;
import com.velnono.manager.ui.project.model.ProjectList;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 项目 tab: my projects, searchable and paged. A row opens ProjectInfoActivity (ProjectAdapter),
 * tv_create opens ProjectCreateActivity. Nothing is requested without a login token.
 */
public class ProjectFragment extends BaseFragment {
    /**
     * Modes for showData: NORMAL builds the adapter, REFREH swaps its rows and MORE appends.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    private ProjectAdapter adapter;
    private int state = STATE_NORMAL;
    /**
     * Zero-based page; refreshData resets it, load-more raises it, and a failed load-more lowers
     * it again.
     */
    private int currPage = 0;
    /**
     * Starts empty and changes only on tv_search; it is sent with every page request, so load-more
     * keeps the current search.
     */
    private String search_key = "";
    /**
     * Sent as the list's status filter; 0 asks for every project.
     */
    private int status = 0;
    /**
     * Updated only by successful responses and false until the first one arrives.
     */
    boolean has_next;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_project;
    }

    @Override
    protected void init() {
        // No request here; the first load comes from onResume.
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so new projects, unread dots and payments show up.
        refreshData();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new CustomerFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                // finishRefresh(2000) closes the header after 2000 ms, whatever the response.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (has_next) {
                    state = STATE_MORE;
                    currPage++;
                    getData();
                    refreshLayout.finishLoadMore(2000);
                } else {
                    ToastUtils.showSafeToast(getContext(), "没有更多数据啦");
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void refreshData() {
        // The first call finds no adapter and uses NORMAL; later calls refill the existing
        // adapter.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }

    private void getData() {
        // With no token the empty view is shown, the adapter is left as it is, nothing is
        // requested and has_next keeps its last value.
        if (TextUtils.isEmpty(EnjoyApplication.getInstance().getToken())) {
            empty_view.setVisibility(View.VISIBLE);
            return;
        }
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_list(search_key, status, currPage), new MyObserver<ProjectList>(getContext()) {
            @Override
            protected void onSuccess(ProjectList data) {
                if (data != null) {
                    showData(data.getRecords());
                    // Example: totalPage 2 gives has_next true after page 0 and false after page
                    // 1; totalPage 0 gives false.
                    has_next = currPage < data.getTotalPage() - 1;
                }
            }

            @Override
            protected void onError(String msg) {
                // Steps currPage back so the next load-more retries the page that failed.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    private void showData(List<ProjectItem> records) {
        switch (state) {
            case STATE_NORMAL:
                adapter = new ProjectAdapter(records);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case STATE_REFREH:
                adapter.getData().clear();
                adapter.addData(records);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                adapter.addData(records);
                break;
        }
        // The empty view reflects all loaded rows, not just the latest page.
        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_search, R.id.tv_create})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The new key applies from page 0, and the list reloads at once.
                search_key = et_search.getText().toString().trim();
                refreshData();
                break;
            case R.id.tv_create:
                // When hasLogin is false, this returns without opening the create screen.
                if (!hasLogin())
                    return;
                startActivity(new Intent(getContext(), ProjectCreateActivity.class));
                break;
        }
    }
}
