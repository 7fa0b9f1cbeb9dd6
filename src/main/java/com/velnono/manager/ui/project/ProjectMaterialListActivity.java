/*
 * Shows the ProjectMaterialItem records for the id passed in the "data_id" intent extra, in a
 * RecyclerView with an empty view and a pull-to-refresh layout. init reads the id, configures the
 * refresh layout and starts the first fetch. The refresh and load-more paths set state and
 * currPage and then call getData. The request callback hands the result to showData, which reads
 * state to decide whether to build a new adapter, replace the adapter's contents or append to
 * them. Because the asynchronous callback reads state, each trigger must set it before calling
 * getData.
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
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.project.adapter.ProjectMaterialAdapter;
import com.velnono.manager.ui.project.model.ProjectMaterialItem;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ProjectMaterialListActivity extends BaseActivity {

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

    /**
     * Read by the load-more listener to choose between fetching the next page and showing a
     * no-more-data toast.
     */
    boolean has_next;
    int id;

    /**
     * showData branches on these: STATE_NORMAL builds the adapter, STATE_REFREH replaces its items
     * and STATE_MORE appends to them.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    private int state = STATE_NORMAL;
    /**
     * Starts at 0, goes up by one for each load-more, is reset to 0 on refresh and goes back down
     * by one when a load-more request fails.
     */
    private int currPage = 0;

    private ProjectMaterialAdapter adapter;

    @Override
    protected void init() {
        // Falls back to 0 when the extra is absent, and that 0 is then sent as the request id.
        id = getIntent().getIntExtra("data_id",0);
        ll_parent.setBackgroundColor(Color.WHITE);
        tv_title.setText("料品申报记录");
        initRefreshLayout();
        getData();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                // Closes the header after a fixed 2000 ms delay, whether or not the request has
                // finished by then.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When no next page is flagged, no request is made, and the footer closes after
                // 1000 ms instead of 2000.
                if(has_next) {
                    loadMoreData();
                    refreshLayout.finishLoadMore(2000);
                }else{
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
        // If no adapter exists yet, for example because the first load failed, the refresh falls
        // back to STATE_NORMAL so showData builds one instead of dereferencing null.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_material_list(id), new MyObserver<List<ProjectMaterialItem>>(this) {
            @Override
            protected void onSuccess(List<ProjectMaterialItem> datas) {
                // A null list skips showData, so the adapter and the empty view keep their current
                // state.
                if (datas != null){
                    showData(datas);
                }
            }

            @Override
            protected void onError(String err) {
                // Rolls the page back so a retry asks for the same page; for example, a failed
                // load of page 2 leaves currPage at 1.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(err);
            }
        });
    }

    private void showData(List<ProjectMaterialItem> datas) {
        switch (state){
            case STATE_NORMAL:
                // Runs on the first successful load, and again on any later load made while state
                // is still STATE_NORMAL.
                adapter = new ProjectMaterialAdapter(datas);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                break;
            case STATE_REFREH:
                // Clears the adapter's own list in place before adding the new items, so its item
                // count matches the response.
                adapter.getData().clear();
                adapter.addData(datas);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                adapter.addData(datas);
                break;
        }
        // Runs after every branch; for example, a refresh that returns an empty list leaves zero
        // items and shows the empty view.
        empty_view.setVisibility(adapter.getData().size()==0?View.VISIBLE:View.GONE);
    }

    @OnClick({R.id.iv_back})
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_common_list;
    }

}
