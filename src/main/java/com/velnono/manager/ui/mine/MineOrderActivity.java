/*
 * Shows a paged list of the user's orders with pull-to-refresh and load-more. init loads page 0,
 * and refreshData and loadMoreData set state and currPage before calling getData. getData's
 * success callback passes the page to showData and updates has_next. showData reads state to
 * decide whether to build, replace or append, so state must be set before each request is sent.
 * The shared fields state, currPage, has_next and adapter carry everything between these steps.
 */
package com.velnono.manager.ui.mine;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.mine.adapter.OrderAdapter;
import com.velnono.manager.ui.mine.model.OrderItem;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MineOrderActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    private OrderAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Whether a further page may exist. It is false until the first response arrives, so a
     * load-more before then only shows the no-more toast.
     */
    boolean has_next;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void init() {
        tv_title.setText("我的订单");
        initRefreshLayout();
        getData();
    }

    @OnClick({R.id.iv_back})
    public void viewClick(View view){
        if(view.getId()==R.id.iv_back){
            finish();
        }
    }

    private void initRefreshLayout(){
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
                // The indicator is closed on a fixed 2000 ms delay, not from the response, so it
                // can close before the data arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested only when the last reply had rows; otherwise it
                // toasts and closes the footer after 1000 ms.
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

    /**
     * state decides how showData treats the next response: NORMAL builds the adapter, REFREH
     * replaces its rows, MORE appends. refreshData picks NORMAL only while there is no adapter, so
     * the adapter is built only once.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    private int state = STATE_NORMAL;

    /**
     * Zero-based page index sent to order_list. Refresh resets it to 0, and load-more advances it
     * before the request goes out.
     */
    private int currPage = 0;

    //加载更多数据
    private void loadMoreData(){
        state = STATE_MORE;
        // The page is advanced before the reply comes back. onError undoes this, so a failed load
        // of page 3 leaves currPage at 2, and the next load-more asks for page 3 again.
        currPage++;
        getData();
    }

    //刷新
    private void refreshData(){
        // If the first load never produced an adapter, a refresh falls back to NORMAL so that
        // showData creates one instead of updating an adapter that does not exist.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData(){
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.order_list(currPage), new MyObserver<List<OrderItem>>(this) {
            @Override
            protected void onSuccess(List<OrderItem> recordList) {
                if(recordList!=null){
                    showData(recordList);
                    // A page with no rows marks the end. With pages 0 and 1 full and page 2 empty,
                    // has_next turns false only after page 2 comes back. A null list leaves the
                    // view and has_next unchanged.
                    has_next = !recordList.isEmpty();
                }
            }

            @Override
            protected void onError(String errorMsg) {
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(errorMsg);
            }
        });
    }

    private void showData(List<OrderItem> recordList) {
        switch (state){
            case STATE_NORMAL:
                adapter = new OrderAdapter(recordList);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));

                break;
            case STATE_REFREH:
                adapter.getData().clear();
                adapter.addData(recordList);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                adapter.addData(recordList);
                break;
        }

        // This runs after every branch, so the empty view appears whenever the adapter holds zero
        // rows, including after a refresh that returns an empty list.
        empty_view.setVisibility(adapter.getData().size()==0?View.VISIBLE:View.GONE);
    }
}
