/*
 * Shows the user's current points balance and a paged list of points records, with pull-to-refresh
 * and load-more. init shows the stored balance, then loads page 0. refreshData and loadMoreData
 * set state and currPage before getData sends score_list. The success callback hands the records
 * to showData and recomputes has_next from the reply's total page count. showData reads state to
 * build, replace or append, so state must be set before each request.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.mine.adapter.ScoreAdapter;
import com.velnono.manager.ui.mine.model.ScoreItem;
import com.velnono.manager.ui.mine.model.ScoreList;
import com.velnono.manager.ui.mine.model.UserModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MineScoreActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    private ScoreAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_score)
    TextView tv_score;
    /**
     * Whether page currPage+1 exists. It is false until the first reply, so a load-more before
     * then only shows the no-more toast.
     */
    boolean has_next;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_score;
    }

    @Override
    protected void init() {
        tv_title.setText("我的积分");
        UserModel userModel = EnjoyApplication.getInstance().getUserModel();
        if(userModel!=null){
            // The balance comes from the user model held by the application, not from this list's
            // reply, and it is left unset when no user model is stored. The empty-string prefix
            // turns the integral value into text.
            tv_score.setText(""+userModel.getIntegral());
        }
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
                // The header closes on a fixed 2000 ms delay, not when the reply arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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

    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    private int state = STATE_NORMAL;

    private int currPage = 0;

    //加载更多数据
    private void loadMoreData(){
        state = STATE_MORE;
        // The page is advanced before sending. onError steps it back, so a failed page 2 request
        // leaves currPage at 1 for the next try.
        currPage++;
        getData();
    }

    //刷新
    private void refreshData(){
        // A refresh before any successful load keeps NORMAL, so showData creates the adapter
        // rather than updating one that does not exist.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData(){
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.score_list(currPage), new MyObserver<ScoreList>(this) {
            @Override
            protected void onSuccess(ScoreList recordList) {
                if(recordList!=null){
                    showData(recordList.getRecords());
                    // currPage is zero-based, so with getTotalPage() returning 3 the pages are 0,
                    // 1 and 2. After page 1, has_next is 1<2, which is true; after page 2 it is
                    // 2<2, which is false. A total of 0 or 1 gives false on page 0.
                    has_next = currPage<(recordList.getTotalPage()-1);
                }
            }

            @Override
            protected void onError(String errorMsg) {
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(errorMsg);
            }
        });
    }

    private void showData(List<ScoreItem> recordList) {
        switch (state){
            case STATE_NORMAL:
                adapter = new ScoreAdapter(recordList);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));

                break;
            case STATE_REFREH:
                // A refresh empties the existing list and refills it, keeping the same adapter
                // instance already attached to the RecyclerView.
                adapter.getData().clear();
                adapter.addData(recordList);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                adapter.addData(recordList);
                break;
        }

        // This runs for every state, so an empty reply to the first load or to a refresh shows the
        // empty view.
        empty_view.setVisibility(adapter.getData().size()==0?View.VISIBLE:View.GONE);
    }
}
