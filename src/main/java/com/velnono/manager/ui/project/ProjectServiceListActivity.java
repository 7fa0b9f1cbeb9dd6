/*
 * Shows the after-sales requests of one project in a RecyclerView with pull-to-refresh. The
 * project id comes from the data_id extra and is the only argument of the list request. A state
 * field set before each request decides how the reply is applied: the first load creates the
 * adapter, a refresh replaces the adapter's contents, and a load-more appends to them. The empty
 * view appears whenever the adapter holds no rows.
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
import com.velnono.manager.ui.project.adapter.ProjectServiceAdapter;
import com.velnono.manager.ui.project.model.ProjectServiceItem;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ProjectServiceListActivity extends BaseActivity {

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private ProjectServiceAdapter adapter;
    /**
     * These constants pick the branch in showData. state must be set before getData runs, because
     * the reply reads it when it arrives.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    private int state = STATE_NORMAL;
    /**
     * The page counter starts at 0. loadMoreData advances it, and a failed load-more rolls it
     * back.
     */
    private int currPage = 0;
    boolean has_next;
    int id;


    @Override
    protected int getContentResourseId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void init() {
        id = getIntent().getIntExtra("data_id",0);
        tv_title.setText("售后申请列表");
        initRefreshLayout();

        // The initial load runs with state still at STATE_NORMAL, so its reply builds the adapter.
        getData();
    }

    @OnClick({R.id.iv_back})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initRefreshLayout() {
        // Load-more is switched off here. The load-more listener below only decides what happens
        // if that listener fires.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
                // The header is closed after a fixed 2000 ms, independent of when the reply
                // arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With has_next false, no request is made: the user gets a no-more-data toast and
                // the footer closes after 1000 ms.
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

    //加载下一页
    private void loadMoreData() {
        state = STATE_MORE;
        currPage += 1;

        getData();
    }

    //刷新
    private void refreshData() {
        // A refresh before any successful load still counts as a first load, because showData's
        // refresh branch needs an existing adapter.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;

        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        HttpHelper.http(
                RetrofitUtils.getInstance().mApiUrl.project_service_list(id)
        ,new MyObserver<List<ProjectServiceItem>>(this){

            @Override
            protected void onSuccess(List<ProjectServiceItem> data) {
                // A null list leaves the screen unchanged, including the empty view.
                if (data != null){
                    showData(data);
                }

            }

            @Override
            protected void onError(String msg) {
                // Undoing the page increment keeps currPage at the last page that loaded
                // successfully.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    private void showData(List<ProjectServiceItem> list) {
        switch (state) {
            case STATE_NORMAL:
                adapter = new ProjectServiceAdapter(list);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                break;
            case STATE_REFREH:
                // Clearing the adapter's own list and then adding the reply replaces all rows; for
                // example, 5 old rows and 3 new ones leave 3.
                adapter.getData().clear();
                adapter.addData(list);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                // New rows are appended after the existing ones.
                adapter.addData(list);
                break;
        }

        // Visibility is recomputed after every reply that reaches showData, so an empty first load
        // or refresh shows the empty view.
        empty_view.setVisibility(adapter.getData().size()==0? View.VISIBLE:View.GONE);
    }

}
