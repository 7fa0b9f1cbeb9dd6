/*
 * Pages through friend entries fetched by a search key and passes the tapped entry to a CallBack
 * supplied by the caller. onCreate binds the views, sizes the window, sets up the refresh layout
 * and the adapter, then loads page 0 with an empty key. Every load goes through getData, which
 * requests the current key and currPage. The state set just before by refreshData or loadMoreData
 * tells showData whether to replace or append the records. has_next from the reply decides whether
 * pulling up fetches another page.
 */
package com.velnono.manager.ui.project;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.mine.adapter.FriendMineAdapter;
import com.velnono.manager.ui.mine.model.FriendMineItem;
import com.velnono.manager.ui.mine.model.FriendMineList;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索并选择好友弹框
 */
public class SearchFriendDialog extends Dialog {
    RecyclerView mRecyclerView;

    RefreshLayout refreshLayout;
    EmptyView empty_view;
    EditText et_key;
    TextView tv_search;
    ImageView iv_close;

    FriendMineAdapter adapter;
    /**
     * Null by default; when no callback is set, tapping a row neither reports it nor closes the
     * dialog.
     */
    CallBack callBack;

    private static final int STATE_NORMAL = 0; //正常状态
    private static final int STATE_REFREH = 1; //刷新
    private static final int STATE_MORE = 2; //加载更多
    /**
     * Starts at STATE_REFREH so that the first reply replaces the list instead of being appended.
     */
    private int state = STATE_REFREH; //刷新状态
    /**
     * Zero-based page index sent with each request.
     */
    private int currPage = 0;
    /**
     * Starts false, so pulling up only shows a toast until a first reply has arrived; a null reply
     * leaves it unchanged.
     */
    boolean has_next;

    /**
     * Holds the key read when search was last tapped; pull-down reuses it even if the box has been
     * edited since.
     */
    String key = "";

    public CallBack getCallBack() {
        return callBack;
    }

    public SearchFriendDialog setClickListener(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void clickOK(FriendMineItem item);
    }

    public SearchFriendDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_friend);
        mRecyclerView = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_search = findViewById(R.id.tv_search);
        et_key = findViewById(R.id.et_key);
        empty_view = findViewById(R.id.empty_view);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is captured only here, so later edits do not affect refresh or paging
                // until search is tapped again.
                key = et_key.getText().toString();
                refreshData();
            }
        });
        initView();
        initRefreshLayout();
        refreshData();
    }

    /**
     * 初始化参数
     */
    private void initView() {
        setCancelable(true);
        // The dialog is centred and spans the full window width, while its height follows the
        // content.
        Window dialogWindow = SearchFriendDialog.this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER; // 居中
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        state = STATE_MORE;
        // The page advances before the request; a failed request steps it back.
        currPage += 1;
        getData();
    }

    /**
     * 刷新
     */
    private void refreshData() {
        state = STATE_REFREH;
        // Page 0 together with the refresh state makes showData clear the adapter before it adds
        // the reply.
        currPage = 0;
        getData();
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
                // The header closes after a fixed 2000 ms delay, not when the reply arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (has_next) {
                    loadMoreData();
                    // When no next page exists, no request is sent and the footer closes after
                    // 1000 ms.
                    refreshlayout.finishLoadMore(2000);
                } else {
                    ToastUtils.showSafeToast(getContext(), "没有更多数据啦");
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
        adapter = new FriendMineAdapter(new ArrayList<FriendMineItem>());
        adapter.setChose(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (callBack != null) {
                    // position indexes adapter.getData(), the same list that showData fills.
                    callBack.clickOK((FriendMineItem) adapter.getData().get(position));
                    dismiss();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 获取好友列表数据
     */
    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.friend_list_contain_self(key, currPage), new MyObserver<FriendMineList>(getContext()) {
            @Override
            protected void onSuccess(FriendMineList data) {
                if (data != null) {
                    showData(data.getRecords());
                    // totalPage counts pages while currPage is zero-based; with totalPage 3, page
                    // 1 gives has_next true and page 2 gives false.
                    has_next = currPage < (data.getTotalPage() - 1);
                }
            }

            @Override
            protected void onError(String msg) {
                // Only a failed load-more steps the page back; a failed refresh keeps currPage at
                // 0 and leaves the list unchanged.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    /**
     * 显示列表数据
     */
    private void showData(List<FriendMineItem> list) {
        switch (state) {
            case STATE_REFREH://下拉刷新数据
                // Clearing, adding and notifying replaces the whole list, as needed after a new
                // search key.
                adapter.getData().clear();
                adapter.addData(list);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE://上拉加载更多数据
                adapter.addData(list);
                break;
            case STATE_NORMAL:
                break;
        }
        // Visibility depends on the adapter's total after merging, so an empty extra page keeps
        // the earlier rows and keeps the empty view hidden.
        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }
}
