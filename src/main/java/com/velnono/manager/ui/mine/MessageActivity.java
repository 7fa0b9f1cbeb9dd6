/*
 * Lists reminder messages, either for one project or across all projects, with pull-to-refresh and
 * paging, and opens MessageSendActivity to send a new one. init reads the project id from the
 * "data_id" extra, sets the header and installs an empty adapter. onResume then loads page 0, and
 * it reloads it on every return to the screen. refreshData and loadMoreData set the shared state
 * and currPage before getData, whose response handler replaces or appends rows according to state.
 */
package com.velnono.manager.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.divider.DividerItemBottomDecortion;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.mine.adapter.MessageAdapter;
import com.velnono.manager.ui.mine.model.MessageList;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    private MessageAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    private int state = STATE_NORMAL;
    private int currPage = 0;
    /**
     * Defaults to 0 when the extra is absent; a value above 0 selects the project-scoped endpoint
     * in getData.
     */
    int project_id;

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, MessageSendActivity.class);
                // The id is forwarded under the same "data_id" key, including 0 when no project
                // was given.
                intent.putExtra("data_id", project_id);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected int getContentResourseId() {
        return R.layout.activity_common_list;
    }

    /**
     * Set from each response; getData turns it into the footer's no-more-data flag.
     */
    boolean has_next;

    @Override
    protected void init() {
        project_id = getIntent().getIntExtra("data_id", 0);
        tv_title.setText("消息提醒");
        tv_right.setText("发送提醒");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(Color.GRAY);
        initRefreshLayout();
        // The adapter starts empty; onResume, which follows at once, loads the first page.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new MessageAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mRecyclerView.addItemDecoration(new DividerItemBottomDecortion());
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no has_next check here; instead, setNoMoreData in getData limits
                // further load-more.
                loadMoreData();
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    private void loadMoreData() {
        state = STATE_MORE;
        // The page is raised before the request, and onError lowers it again, so a failed page is
        // asked for again next time.
        currPage++;
        getData();
    }

    private void refreshData() {
        // Always a refresh, since initAdapter has already created the adapter by the time any load
        // can run.
        state = STATE_REFREH;
        currPage = 0;
        getData();
    }

    private void getData() {
        // A positive project id chooses the per-project list; otherwise the general list is
        // fetched. Both branches handle results the same way.
        if (project_id > 0) {
            HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.message_project_list(currPage, project_id), new MyObserver<MessageList>(this) {
                @Override
                protected void onSuccess(MessageList data) {
                    if (data != null) {
                        // Example: totalPage 1 at currPage 0 gives 0 < 0, false, so the footer is
                        // marked as having no more data; totalPage 0 gives the same.
                        has_next = MessageActivity.this.currPage < data.getTotalPage() - 1;
                        refreshLayout.setNoMoreData(!has_next);
                        // A refresh swaps in the new records as the whole list; a load-more
                        // appends them.
                        if (state == STATE_REFREH) {
                            adapter.replaceData(data.getRecords());
                        } else {
                            adapter.addData(data.getRecords());
                        }
                        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                protected void onError(String error_msg) {
                    // Only a load-more advanced the page, so only that failure rolls it back.
                    if (state == STATE_MORE) currPage--;
                    ToastUtils.showSafeToast(error_msg);
                }
            });
        } else {
            HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.message_list(currPage), new MyObserver<MessageList>(this) {
                @Override
                protected void onSuccess(MessageList data) {
                    if (data != null) {
                        has_next = MessageActivity.this.currPage < data.getTotalPage() - 1;
                        refreshLayout.setNoMoreData(!has_next);
                        if (state == STATE_REFREH) {
                            adapter.replaceData(data.getRecords());
                        } else {
                            adapter.addData(data.getRecords());
                        }
                        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                protected void onError(String error_msg) {
                    if (state == STATE_MORE) currPage--;
                    ToastUtils.showSafeToast(error_msg);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check keeps the response handlers, which use the adapter, from running before
        // initAdapter has set it.
        if (adapter != null) {
            refreshData();
        }
    }
}
