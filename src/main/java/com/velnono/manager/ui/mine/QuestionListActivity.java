/*
 * Shows a paged list of questions with pull-to-refresh and load-more. Every fetch goes through
 * getData, which requests page currPage; the shared state field decides what showData does with
 * the result: build the adapter on the first load, replace its items on refresh, or append them on
 * load-more. has_next, set from each response's total page count, gates further load-more
 * requests, and the empty view appears whenever the adapter ends up with no items.
 */
package com.velnono.manager.ui.mine;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.velnono.manager.ui.mine.adapter.QuestionAdapter;
import com.velnono.manager.ui.mine.model.QuestionItem;
import com.velnono.manager.ui.mine.model.QuestionList;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 常见问题
 */
public class QuestionListActivity extends BaseActivity {

    /**
     * The three values of state; each selects one branch of showData.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.tv_title)
    TextView     tv_title;

    /**
     * Starts as NORMAL so the first response creates the adapter. A refresh stays NORMAL until
     * the adapter exists; load-more expects it.
     */
    private int             state=STATE_NORMAL;
    /**
     * Created by the first successful response and reused afterwards; refresh and load-more only
     * change its items.
     */
    private QuestionAdapter adapter;
    /**
     * Zero-based page index sent to the server.
     */
    private int currPage=0;
    /**
     * False until the first response arrives, so load-more before then only shows the no-more-data
     * toast.
     */
    boolean has_next;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void init() {
        ll_parent.setBackgroundColor(Color.WHITE);
        tv_title.setText("常见问题");
        initRefreshLayout();
        getData();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
                // The spinner closes after a fixed 2 seconds, independent of when the response
                // arrives.
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without another page no request is made; the toast and a shorter 1-second close
                // end the gesture.
                if(has_next){
                    loadMoreData();
                    refreshLayout.finishLoadMore(2000);
                }else{
                    ToastUtils.showSafeToast(getBaseContext(),"没有更多数据啦");
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void loadMoreData() {
        state=STATE_MORE;
        // The page is advanced before the request; onError steps it back if this fetch fails.
        currPage++;
        getData();
    }

    private void refreshData() {
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        // Refresh always restarts from the first page.
        currPage=0;
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.problem_list(currPage), new MyObserver<QuestionList>(QuestionListActivity.this) {
            @Override
            protected void onSuccess(QuestionList data) {
                if(data!=null) {
                    showData(data.getRecords());
                    // Page indexes start at 0, so with a total of 3 pages has_next is true after
                    // pages 0 and 1 and false after page 2.
                    has_next=currPage<data.getTotalPage() - 1;
                }
            }

            @Override
            protected void onError(String errorMsg) {
                // Undoes the increment from loadMoreData so the next load-more retries the same
                // page; a failed refresh keeps page 0.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(errorMsg);
            }
        });
    }

    private void showData(List<QuestionItem> records) {
        switch (state){
            case STATE_NORMAL:
                adapter = new QuestionAdapter(records);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                    }
                });
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                break;
            case STATE_REFREH:
                // Clearing the adapter's own list and re-adding keeps the same adapter instead of
                // building a new one.
                adapter.getData().clear();
                adapter.addData(records);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                adapter.addData(records);
                break;
        }
        // Runs after every branch, so an empty first page or an empty refresh shows the empty
        // view.
        empty_view.setVisibility(adapter.getData().size()==0?View.VISIBLE:View.GONE);
    }

    @OnClick(R.id.iv_back)
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
