/*
 * Shows a paged, pull-to-refresh list of company records fetched from the company_list endpoint
 * for the search key passed in the launching Intent. init sets the title, wires the refresh layout
 * and loads page 0. Refresh and load-more set the state field and currPage before calling getData.
 * getData's success handler hands the records to showData, which uses state to build, replace or
 * append adapter content. has_next, updated on each successful response, decides whether load-more
 * fetches another page.
 */
package com.velnono.manager.ui.index;

import android.annotation.SuppressLint;
import android.view.View;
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
import com.velnono.manager.ui.index.adapter.CompanyAdapter;
import com.velnono.manager.ui.index.model.CompanyItem;
import com.velnono.manager.ui.index.model.CompanyList;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CompanyListActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private CompanyAdapter adapter;

    /**
     * These state values decide how showData applies a response: NORMAL builds a new adapter,
     * REFREH replaces its rows and MORE appends to them.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    private int state = STATE_NORMAL;
    /**
     * Zero-based page index sent to the server; has_next compares it against totalPage - 1.
     */
    private int currPage = 0;

    boolean has_next;

    @Override
    protected void init() {

        // If the extra is absent, getStringExtra returns null, which replaces the "" default and
        // is sent as-is in the request.
        search_key = getIntent().getStringExtra("data_content");

        tv_title.setText("装修公司");
        initRefreshLayout();
        getData();
    }

    String search_key = "";

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                // finishRefresh(2000) ends the header animation after a fixed delay, whether or
                // not the request has completed by then.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // has_next stays false until the first successful response, so a load-more before
                // that only shows the toast.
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
        // The page is advanced before the request; onError rolls it back so the next load-more
        // asks for the same page again.
        currPage++;
        getData();
    }


    private void refreshData() {
        // If no adapter exists yet, for example after a failed first load, a refresh has to build
        // one, so NORMAL is used; REFREH would dereference the null adapter in showData.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.company_list(search_key, currPage), new MyObserver<CompanyList>(this) {
            @Override
            protected void onSuccess(CompanyList data) {
                if (data != null) {
                    showData(data.getRecords());
                    // Example with totalPage 3: after page 0 or 1 has_next is true, and after page
                    // 2 it is false (2 < 2). With totalPage 0 it is 0 < -1, false.
                    has_next = currPage < (data.getTotalPage() - 1);
                }
            }

            @Override
            protected void onError(String errorMsg) {
                // Only load-more increments currPage, so only that state undoes the increment.
                if (state == STATE_MORE) currPage--;

                ToastUtils.showSafeToast(errorMsg);
            }
        });
    }

    private void showData(List<CompanyItem> datas) {
        switch (state) {
            case STATE_NORMAL:
                adapter = new CompanyAdapter(datas);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                break;
            case STATE_REFREH:
                // Clearing the adapter's own list and then adding keeps the same adapter attached;
                // notifyDataSetChanged redraws the replaced rows.
                adapter.getData().clear();
                adapter.addData(datas);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                adapter.addData(datas);
                break;
        }

        // Visibility follows the adapter's total row count, so an empty appended page leaves the
        // empty view hidden when earlier pages had rows.
        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.iv_back})
    public void viewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    @Override
    protected int getContentResourseId() {

        return R.layout.activity_common_list;
    }
}
