/*
 * Shows a paged, pull-to-refresh list of construction plans for the project id passed in
 * "data_id". Every request goes through getData with the current page number. The state field
 * tells showData whether to build a new adapter on the first load, replace the contents on a
 * refresh, or append on a load-more. has_next is recomputed from each response's total page count
 * and decides whether a load-more request is sent at all.
 */
package com.velnono.manager.ui.project;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.project.adapter.ProjectPlanAdapter;
import com.velnono.manager.ui.project.model.ProjectPlanItem;
import com.velnono.manager.ui.project.model.ProjectPlanList;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ProjectPlanListActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private static final int STATE_NORMAL = 0; // 普通状态
    private static final int STATE_REFREH = 1;// 刷新状态
    private static final int STATE_MORE = 2;// 加载更多状态
    private int state = STATE_NORMAL;// 记录当前状态
    /**
     * Page numbers are zero-based, so the first request asks for page 0.
     */
    private int currPage = 0;

    private ProjectPlanAdapter adapter;
    /**
     * The id is read once in init and reused for every page request.
     */
    int id;
    /**
     * Stays false until the first successful response, so pulling up before then only shows the
     * "no more" toast.
     */
    boolean has_next;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void init() {
        id = getIntent().getIntExtra("data_id", 0);
        tv_title.setText("施工计划列表");
        initRefreshLayout();
        getData();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
                // The header closes after a fixed delay whether or not the request has answered.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (has_next) {
                    loadMoreData();
                    refreshlayout.finishLoadMore(2000);
                } else {
                    ToastUtils.showSafeToast(getBaseContext(), "没有更多数据啦");
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void loadMoreData() {
        state = STATE_MORE;
        // The page is advanced before the request. If the request fails, onError steps it back.
        currPage++;
        getData();
    }

    private void refreshData() {
        // If no load has ever succeeded there is no adapter to clear, so a refresh must build one
        // the same way the first load does.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_plan_list(id, currPage), new MyObserver<ProjectPlanList>(this) {
            @Override
            protected void onSuccess(ProjectPlanList data) {
                if (data != null) {
                    showData(data.getRecords());
                    // With totalPage 3, page 1 gives 1 < 2, which is true, and page 2 gives 2 < 2,
                    // which is false, so the last page turns load-more off.
                    has_next = (currPage < data.getTotalPage() - 1);
                }
            }

            @Override
            protected void onError(String msg) {
                // Only load-more moves the page forward, so only it is rolled back. A failed
                // refresh or first load leaves currPage at 0.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    private void showData(List<ProjectPlanItem> data) {
        switch (state) {
            case STATE_NORMAL:
                // Each normal load builds a fresh adapter and layout manager, replacing anything
                // set before.
                adapter = new ProjectPlanAdapter(data);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                break;
            case STATE_REFREH:
                // The existing list is emptied in place before the new page is added, so the rows
                // end up showing only the fresh first page.
                adapter.getData().clear();
                adapter.addData(data);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                adapter.addData(data);
                break;
        }
        // The empty view appears only when the adapter holds no rows after the update. An empty
        // extra page appended to existing rows keeps it hidden.
        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
