/*
 * Shows a paged, two-column staggered grid of case items loaded from one of three server
 * endpoints, chosen by the intent's data_type. init reads the extras, sets the title and the right
 * button, configures pull-to-refresh and load-more, and requests page 0. refreshData and
 * loadMoreData set state and currPage before calling getData, whose observers hand the records to
 * showData and update has_next. showData uses state to create, replace or extend the adapter and
 * then toggles the empty view. An EventUpdateDialy posted on the EventBus triggers a reload, and
 * the right button, visible only for type 3, opens the screen for adding an entry to the point.
 */
package com.velnono.manager.ui.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.PhotoViewActivity;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.index.adapter.CaseIndexAdapter;
import com.velnono.manager.ui.index.model.CaseItem;
import com.velnono.manager.ui.index.model.CaseList;
import com.velnono.manager.ui.index.model.EventUpdateDialy;
import com.velnono.manager.ui.project.ProjectPointAddDialyActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CaseListActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private CaseIndexAdapter adapter;

    /**
     * Reused by every item click in showData to hold the Intent being started; viewClick builds
     * its own local Intent instead.
     */
    Intent intent;
    private boolean is_manager; // 是否是项目经理
    /**
     * Chooses endpoint, title and click target: 0 and 1 use case_list with the type passed
     * through, 2 the collect list, 3 the point entries; a missing extra gives 0.
     */
    int type;
    /**
     * Sent only with type 3 requests and passed on by the right button; defaults to 0 when the
     * extra is absent.
     */
    int point_id; //节点id
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Decides what showData does with the next response: STATE_NORMAL builds the adapter,
     * STATE_REFREH replaces its items, and STATE_MORE appends to them. refreshData picks
     * STATE_NORMAL only while there is no adapter, so only the first answered load creates it.
     */
    private int state = STATE_NORMAL;
    /**
     * Zero-based page index sent with each request; reset to 0 on refresh, raised before a
     * load-more and lowered again if that request fails, so the same page is asked for next time.
     */
    private int currPage = 0;


    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so a repeated init must check
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        is_manager = getIntent().getBooleanExtra("extra_params1", false);
        point_id = getIntent().getIntExtra("data_id", 0);
         type = getIntent().getIntExtra("data_type",0);
        // A type outside 0 to 3 leaves the layout's default title text in place.
        switch (type) {
            case 0:
                tv_title.setText("装修案例");
                break;
            case 1:
                tv_title.setText("效果图");
                break;
            case 2:
                tv_title.setText("我的收藏");
                break;
            case 3:
                tv_right.setVisibility(View.VISIBLE);
                tv_title.setText(getIntent().getStringExtra("data_title") + "日常施工图文");
                break;
        }
        // Only point lists (type 3) offer adding an entry; every other type hides the button.
        tv_right.setVisibility(type == 3?View.VISIBLE:View.GONE);
        initRefreshLayout();
        // First load: adapter is still null and state is STATE_NORMAL, so the answer builds the
        // adapter.
        getData();
    }

    @Subscribe
    public void event(EventUpdateDialy event){
        refreshData();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                // The spinner closes after a fixed 2000 ms, whether or not the request has
                // answered by then.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // has_next comes from the last successful response and starts false, so a
                // load-more before any data arrives only shows the toast.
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
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        // Page 0 is requested again; showData's replace branch then drops every page appended
        // before.
        currPage = 0;
        getData();
    }

    /**
     * True while the last loaded page is not the final one. With totalPage 3: after page 1, 1 < 2
     * is true; after page 2, 2 < 2 is false. A totalPage of 0 gives 0 < -1, false.
     */
    boolean has_next;

    @SuppressLint("AutoDispose")
    private void getData() {
         // The three branches differ only in the request; their success and error handling are the
         // same.
         if (type == 3) { // 日常施工点
             HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_point_dialy(point_id,currPage), new MyObserver<CaseList>(this) {
                 @Override
                 protected void onSuccess(CaseList result) {
                     // A null result leaves the list, state and has_next as they were.
                     if (result != null) {
                         showData(result.getRecords());
                         has_next = currPage < (result.getTotalPage()-1);
                     }
                 }

                 @Override
                 protected void onError(String message) {
                     // Undoes loadMoreData's increment so the failed page is requested again on
                     // the next load-more.
                     if (state == STATE_MORE) currPage--;
                     ToastUtils.showSafeToast(message);
                 }
             });
        } else   if (type == 2) { // 收藏
             HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.case_user_collect(currPage), new MyObserver<CaseList>(this) {
                 @Override
                 protected void onSuccess(CaseList result) {
                     if (result != null) {
                         showData(result.getRecords());
                         has_next = currPage < (result.getTotalPage()-1);
                     }
                 }

                 @Override
                 protected void onError(String message) {
                     if (state == STATE_MORE) currPage--;
                     ToastUtils.showSafeToast(message);
                 }
             });
        } else{
             // Types 0 and 1 (and any other value) reach this branch, passing an empty string
             // first and the type as the filter.
             HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.case_list("", currPage, type), new MyObserver<CaseList>(this) {
                 @Override
                 protected void onSuccess(CaseList result) {
                     if (result != null) {
                         showData(result.getRecords());
                         has_next = currPage < (result.getTotalPage()-1);
                     }
                 }

                 @Override
                 protected void onError(String message) {
                     if (state == STATE_MORE) currPage--;
                     ToastUtils.showSafeToast(message);
                 }
             });
        }


    }


    /**
     * Applies one page of records to the adapter according to state; it must run on the UI thread
     * since it touches views.
     */
    private void showData(List<CaseItem> caseList) {
        switch (state) {
            case STATE_NORMAL:
                // The first answered response becomes the adapter's backing list.
                adapter = new CaseIndexAdapter(caseList);
                adapter.setType(type);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the type field at click time to decide where the tapped item
                        // leads.
                        switch (type) {
                            case 1:
                            case 0:
                                intent = new Intent(CaseListActivity.this, CaseInfoActivity.class);
                                // Types 0 and 1 pass the item's own id plus the type; type 2 below
                                // passes getCaseId and no data_type, so CaseInfoActivity falls
                                // back to its own default for the type.
                                intent.putExtra("data_id", ((CaseItem) adapter.getData().get(position)).getId());
                                intent.putExtra("data_type",type);
                                startActivity(intent);
                                break;
                            case 2:
                                intent = new Intent(CaseListActivity.this, CaseInfoActivity.class);
                                intent.putExtra("data_id", ((CaseItem) adapter.getData().get(position)).getCaseId());
                                startActivity(intent);
                                break;
                            case 3: // 日常施工点
                                intent = new Intent(CaseListActivity.this, PhotoViewActivity.class);
                                CaseItem item = (CaseItem) adapter.getData().get(position);
                                intent.putExtra("data_id", item.getId());
                                // Point entries open a photo viewer with the item's image string
                                // split into a list.
                                intent.putStringArrayListExtra("data_content", (ArrayList<String>) StringUtils.splitString(item.getImage()));
                                startActivity(intent);
                                break;
                        }
                    }
                });
                mRecyclerView.setAdapter(adapter);
                // Two columns, scrolling vertically.
                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                break;
            case STATE_REFREH:
                // The backing list is cleared directly and refilled, so notifyDataSetChanged is
                // needed to redraw every row.
                adapter.getData().clear();
                adapter.addData(caseList);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                // Appends the next page after the items already shown.
                adapter.addData(caseList);
                break;
        }
        // Counts all pages held by the adapter; the empty view shows only when none of them had
        // records.
        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_case_list;
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The add screen receives the point id and the title as currently displayed.
                Intent intent = new Intent(getBaseContext(), ProjectPointAddDialyActivity.class);
                intent.putExtra("data_id",point_id);
                intent.putExtra("data_title",tv_title.getText().toString());
                startActivity(intent);
                break;
        }
    }

    /**
     * Returns the split image strings of a CaseItem; any other object, including null, gives an
     * empty list.
     */
    private ArrayList<String> getList(Object obj) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        if (CaseItem.class.isInstance(obj)) {
            CaseItem item = (CaseItem) obj;
            stringArrayList.addAll(StringUtils.splitString(item.getImage()));
        }
        return stringArrayList;
    }
}
