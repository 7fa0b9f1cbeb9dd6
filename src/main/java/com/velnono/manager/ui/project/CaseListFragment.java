/*
 * Shows a searchable, paged list of cases with pull-to-refresh and load-more. Every load goes
 * through getData, which requests page currPage for search_key. The state field is set just before
 * each request and tells showData whether to build the adapter, replace its rows or append to
 * them. Search text arrives as EventSearchKey1 events of type 1, and a pull-to-refresh clears it.
 * has_next is recomputed from totalPage after each successful reply and decides whether load-more
 * asks for another page.
 */
package com.velnono.manager.ui.project;

import android.annotation.SuppressLint;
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
import com.velnono.manager.ui.index.adapter.CaseListAdapter;
import com.velnono.manager.ui.index.model.CaseItem;
import com.velnono.manager.ui.index.model.CaseList;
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
 * 首页的案例列表
 */
public class CaseListFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;


    /**
     * Modes for the next reply: NORMAL creates the adapter, REFREH replaces its rows, MORE
     * appends; the loaders set state right before calling getData.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    private int state  = STATE_NORMAL;

    private CaseListAdapter adapter;
    /**
     * Zero-based page index sent to the server; reset to 0 on refresh and advanced on load-more.
     */
    private int currPage = 0;

    /**
     * Current search text, replaced by type-1 search events and cleared by pull-to-refresh.
     */
    private String search_key = "";

    @Override
    protected void init() {
        // The check keeps a repeated init on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initRefreshLayout();
        // The first load runs with state NORMAL and adapter null, so showData builds the adapter
        // from this reply.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until the first load has created the adapter, so the first page is not asked
        // for twice.
        if(adapter != null){
            refreshData();
        }
    }

    @Subscribe
    public void event(EventSearchKey1 key){
        // Only type 1 events apply to this list; events of any other type are ignored here.
        if(key.getType() == 1){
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
                // Pull-to-refresh drops any active search, posts a plain "Refresh" string on
                // EventBus, then reloads from page 0.
                search_key = "";
                EventBus.getDefault().post("Refresh");
                refreshData();
                // Ends the header animation after 2000 ms, whether or not the request has
                // returned.
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // has_next stays false until a reply arrives, so a load-more before the first page
                // only closes the footer after 1000 ms.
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
     * Advances the page before the request; onError rolls it back, so the next attempt asks for
     * the same page again.
     */
    private void loadMoreData() {
        state = STATE_MORE;
        ++currPage;
        getData();
    }

    private void refreshData(){
        // With no adapter yet, a refresh must still build one, hence NORMAL rather than REFREH.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.case_list(search_key, currPage, 0), new MyObserver<CaseList>(getActivity()) {
            @Override
            protected void onSuccess(CaseList caseList) {
                // A null body changes nothing: rows, state and has_next keep their previous
                // values.
                if (caseList != null) {
                    showData(caseList.getRecords());
                    // Pages are zero-based: with totalPage 3, page 0 or 1 leaves has_next true,
                    // and page 2 gives 2 < 2, which is false.
                    has_next = currPage < caseList.getTotalPage() - 1;
                }
            }

            @Override
            protected void onError(String msg) {
                // Undoes the increment from loadMoreData; refresh failures need no rollback
                // because a refresh always starts again from page 0.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    private void showData(List<CaseItem> temp){
        switch (state){
            case STATE_NORMAL:
                adapter = new CaseListAdapter(temp);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                break;
            case STATE_REFREH:
                // Clears the adapter's backing list in place and refills it, then
                // notifyDataSetChanged redraws every row.
                adapter.getData().clear();
                adapter.addData(temp);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                // Appends the new page after the rows already shown.
                adapter.addData(temp);
                break;
        }
        // Checked after every applied reply against the adapter's total row count, so an empty
        // first page or an empty refresh shows the empty view.
        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentResourseId() {
        // Shares the fragment_comment_list layout, which must contain the recyclerview,
        // refreshLayout and empty_view ids bound above.
        return R.layout.fragment_comment_list;
    }
}
