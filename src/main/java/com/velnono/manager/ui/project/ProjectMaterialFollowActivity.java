/*
 * Shows the main-material tracking items for one project in a RecyclerView inside a
 * pull-to-refresh layout. init reads the project id from the intent, sets the title, configures
 * the refresh layout and makes the first request. getData sends that id together with the current
 * user's id, and showData applies the response according to the state field. refreshData and
 * loadMoreData set state and currPage before calling getData, and the request callbacks read them
 * when the response arrives.
 */
package com.velnono.manager.ui.project;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.project.adapter.ProjectMaterialFollowAdapter;
import com.velnono.manager.ui.project.model.ProjectMaterialFollowItem;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ProjectMaterialFollowActivity extends BaseActivity {

    /**
     * These values choose how showData applies a response: build a new adapter, replace its items,
     * or append to them.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.empty_view)
    EmptyView empty_view;

    private ProjectMaterialFollowAdapter adapter;
    private int state = STATE_NORMAL;
    private int currPage = 0;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    @BindView(R.id.tv_title)
    TextView tv_title;
    int id;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_common_list;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void init() {
        ll_parent.setBackgroundColor(R.color.bg_color);
        // Without a "data_id" extra, the request is made for id 0.
        id = getIntent().getIntExtra("data_id", 0);
        ll_parent.setBackgroundColor(Color.WHITE);
        tv_title.setText("主材跟踪");
        initRefreshLayout();
        getData();
    }


    private void initRefreshLayout() {
        // Load more starts disabled, so onLoadMore runs only if something enables it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                // The header closes after a fixed two seconds, not when the request returns.
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When has_next is false, no request is sent; a toast is shown and the footer
                // closes after one second.
                if (has_next) {
                    loadMoreData();
                    refreshLayout.finishLoadMore(2000);
                } else {
                    ToastUtils.showSafeToast(getBaseContext(), "没有更多数据啦");
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void loadMoreData() {
        state = STATE_MORE;
        currPage++;
        getData();
    }

    private void refreshData() {
        // A null adapter means no response has been shown yet, so a pull before the first load
        // still takes the STATE_NORMAL path that creates the adapter instead of clearing one that
        // does not exist.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }

    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_material_follow_list(id, EnjoyApplication.getInstance().getUserModel().getId()), new MyObserver<List<ProjectMaterialFollowItem>>(this) {
            @Override
            protected void onSuccess(List<ProjectMaterialFollowItem> data) {
                // A null list leaves the adapter and the empty view as they were.
                if (data != null) {
                    showData(data);
                }
            }

            @Override
            protected void onError(String error) {
                // Undoing the increment from loadMoreData keeps currPage on the last page that
                // loaded: if the request for page 3 fails, currPage goes back to 2.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(error);
            }
        });
    }

    boolean has_next;

    private void showData(List<ProjectMaterialFollowItem> list) {
        switch (state) {
            case STATE_NORMAL:
                adapter = new ProjectMaterialFollowAdapter(list);
                // The "data_type" extra, default 0, is passed to the adapter as its role type.
                adapter.setRole_type(getIntent().getIntExtra("data_type", 0));
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
                mRecyclerView.setAdapter(adapter);
                // This layout manager reports that it cannot scroll vertically, so the
                // RecyclerView does not scroll its own rows.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                break;
            case STATE_REFREH:
                // A refresh reuses the existing adapter, emptying its items before adding the new
                // list.
                adapter.getData().clear();
                adapter.addData(list);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                adapter.addData(list);
                break;
        }
        // After any of the three branches, the empty view is shown exactly when the adapter holds
        // no items.
        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back})
    public void viewClick(View v) {
        // Only iv_back is bound to this handler, and it closes the activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
