/*
 * Lists companies page by page with search, pull-to-refresh and load-more. getData fetches page
 * currPage for search_key and hands the records to showData. What showData does depends on the
 * state set by the caller: build the adapter, replace all rows or append. Search text comes from
 * EventSearchKey1 events of type 0, and pull-to-refresh wipes it. has_next, derived from totalPage
 * after each success, decides whether load-more requests another page.
 */
package com.velnono.manager.ui.project;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseFragment;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.index.adapter.CompanyAdapter;
import com.velnono.manager.ui.index.model.CompanyItem;
import com.velnono.manager.ui.index.model.CompanyList;
import com.velnono.manager.ui.mine.event.EventSearchKey1;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 公司列表
 */
public class CompanyListFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    /**
     * Controls how showData applies the next reply; each loader sets it right before calling
     * getData.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    private int state  = STATE_NORMAL;

    private CompanyAdapter adapter;
    /**
     * Zero-based page number sent to company_list.
     */
    private int currPage = 0;
    /**
     * Search text sent with every request; set by type-0 events and emptied by pull-to-refresh.
     */
    private String search_key = "";

    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initRefreshLayout();
        // Initial request: state is NORMAL and adapter is null, so the reply creates the adapter.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only once the first load has created the adapter, so the first page is not
        // asked for twice.
        if(adapter != null){
            refreshData();
        }
    }

    @Subscribe
    public void event(EventSearchKey1 key){
        // Type 0 targets this company list; events of other types are ignored.
        if(key.getType() == 0){
            search_key = key.getKey();
            refreshData();
        }
    }

    private void initRefreshLayout(){
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears the search, broadcasts the string "Refresh" on EventBus, and
                // reloads from page 0.
                search_key = "";
                EventBus.getDefault().post("Refresh");
                refreshData();
                // The indicator stops after a fixed 2000 ms delay, independent of when the request
                // completes.
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // has_next stays false until the first successful reply, so an early load-more
                // just closes the footer after 1000 ms.
                if(has_next){
                    loadMoreData();
                    refreshLayout.finishLoadMore(2000);
                } else {
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    boolean has_next;
    /**
     * The page is bumped before the request; the error path decrements it again for STATE_MORE, so
     * a failed load retries the same page.
     */
    private void loadMoreData() {
        state = STATE_MORE;
        ++currPage;
        getData();
    }

    private void refreshData(){
        // A refresh before any adapter exists falls back to NORMAL, so showData builds one instead
        // of touching a null adapter.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.company_list(search_key, currPage), new MyObserver<CompanyList>(getActivity()) {
            @Override
            protected void onSuccess(CompanyList list) {
                // On a null body nothing is updated, including has_next.
                if (list != null) {
                    showData(list.getRecords());
                    // Example: with totalPage 4, has_next is true for pages 0 to 2; on page 3, 3 <
                    // 3 is false and load-more stops.
                    has_next = currPage < list.getTotalPage() - 1;
                }
            }

            @Override
            protected void onError(String msg) {
                // Only load-more changed currPage before the request, so only that mode is rolled
                // back.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    private void showData(List<CompanyItem> temp){
        switch (state){
            case STATE_NORMAL:
                adapter = new CompanyAdapter(temp);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                break;
            case STATE_REFREH:
                // Refresh reuses the adapter: its list is cleared in place, refilled and redrawn
                // in full.
                adapter.getData().clear();
                adapter.addData(temp);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                // Load-more appends the page after the existing rows.
                adapter.addData(temp);
                break;
        }
        // Recomputed after each applied reply from the adapter's total row count, not from this
        // page alone.
        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentResourseId() {
        // Uses the same layout as the case list; it must contain the recyclerview, refreshLayout
        // and empty_view ids.
        return R.layout.fragment_comment_list;
    }
}
