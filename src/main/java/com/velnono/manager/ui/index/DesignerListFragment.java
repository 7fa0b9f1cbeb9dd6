/*
 * Shows a paged, pull-to-refresh list of designers, filtered by a category passed in the fragment
 * arguments. One getData request serves three modes chosen by the state field. A first load builds
 * and attaches the adapter, a refresh clears and refills the existing list, and load-more appends.
 * currPage and has_next are shared between the refresh-layout listeners and the response callback.
 * After every successful response, the empty view is shown only when the adapter holds no items.
 */
package com.velnono.manager.ui.index;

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
import com.velnono.manager.ui.index.adapter.DesignerAdapter;
import com.velnono.manager.ui.index.model.DesignerItem;
import com.velnono.manager.ui.index.model.DesignerList;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class DesignerListFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    private static final int STATE_NORMAL = 0; // 正常
    private static final int STATE_REFREH = 1; // 刷新
    private static final int STATE_MORE = 2; // 加载更多
    private int state = STATE_NORMAL;

    private DesignerAdapter adapter;
    private int currPage = 0;//页码
    boolean has_next;
    private String search_type = "";//类别 为空查全部 为其他值来进行条件过滤

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    protected void init() {
        // The category comes from the "data_type" argument. The label "全部" is turned into an empty
        // string before any request is sent.
        search_type = getArguments().getString("data_type");
        if("全部".equals(search_type)){
            search_type = "";
        }
        initRefreshLayout();
        getData();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                // The header closes after a fixed 2000 ms, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               // has_next is set from the last successful response. When it is false, no request
               // is made and only a toast is shown.
               if(has_next){
                   loadMoreData();
                   refreshLayout.finishLoadMore(2000);
               }else{
                   ToastUtils.showSafeToast(getContext(),"没有更多数据啦");
                   refreshLayout.finishLoadMore(1000);
               }
            }
        });
    }

    //上拉加载数据
    private void loadMoreData() {
        // The page is increased before the request, and onError takes it back if the request
        // fails.
        state = STATE_MORE;
        currPage++;
        getData();
    }

    //下拉刷新数据
    private void refreshData() {
        // If no adapter was built yet, for example because the first load failed, a refresh takes
        // the first-load path so the adapter gets created.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.designer_list(currPage,search_type),
                new MyObserver<DesignerList>(getContext()) {

            @Override
            protected void onSuccess(DesignerList designerList) {
                if(designerList != null){
                    showData(designerList.getRecords());
                    // Pages count from zero. With totalPage 3, currPage 1 gives 1 < 2, so more
                    // pages remain. currPage 2 gives 2 < 2, which is false, so there are none.
                    has_next = currPage < designerList.getTotalPage() - 1;
                }
            }

            @Override
            protected void onError(String msg) {
                // Undoing the increment makes the next load-more ask for the same page again.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    private void showData(List<DesignerItem> designers) {
        switch (state){
            case STATE_NORMAL:
                // Only the first load creates the adapter and layout manager; later modes reuse
                // them. The item click listener does nothing.
                adapter = new DesignerAdapter(designers);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case STATE_REFREH:
                // The existing list is cleared and refilled in place. notifyDataSetChanged redraws
                // every row, including rows that were removed.
                adapter.getData().clear();
                adapter.addData(designers);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                adapter.addData(designers);
                break;
        }
        empty_view.setVisibility(adapter.getData().size() == 0?View.VISIBLE:View.GONE);
    }
}
