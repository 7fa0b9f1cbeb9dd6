/*
 * Shows the user's own friends in a paged, pull-to-refresh list, where a tap on an item's child
 * view either sets a remark name or removes the friend. init registers for EventBus search events,
 * sets up the refresh layout and asks for the first page. Every fetch goes through getData, which
 * reads the shared fields search_key, currPage and state. When the response arrives, showData uses
 * state to decide whether to build the adapter, replace its items or append to them. The tv_edit
 * toggle decides whether a tap opens the remark dialog or the removal dialog.
 */
package com.velnono.manager.ui.mine;

import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.Result;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseFragment;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.mine.adapter.FriendMineAdapter;
import com.velnono.manager.ui.mine.event.EventSearchKey;
import com.velnono.manager.ui.mine.model.FriendMineItem;
import com.velnono.manager.ui.mine.model.FriendMineList;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendMineFragment extends BaseFragment {
    /**
     * STATE_NORMAL makes the next response build the adapter, STATE_REFREH replaces its items and
     * STATE_MORE appends a page.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
    private FriendMineAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;

    /**
     * Set just before each request and read only when its response or error arrives, so it
     * describes the latest request sent.
     */
    private int state = STATE_NORMAL;
    /**
     * Zero-based page index sent with the request; refreshData resets it to 0 and loadMoreData
     * raises it.
     */
    private int currPage = 0;
    private String search_key = "";
    /**
     * Taken from the last successful response; until one arrives it is false, so load-more only
     * shows the no-more-data toast.
     */
    boolean has_next;
    /**
     * Copied into each new adapter in showData, so a list built after the toggle still matches it.
     */
    boolean is_edit;

    @OnClick({R.id.tv_edit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // While editing, the pencil icon is hidden and the label reads "完成"; otherwise the
                // icon shows and the label offers "设置备注名" again.
                is_edit = !is_edit;
                if (adapter != null) {
                    adapter.setIs_edit(is_edit);
                }
                iv_edit.setVisibility(is_edit ? View.GONE : View.VISIBLE);
                tv_edit.setText(is_edit ? "完成" : "设置备注名");
                break;
        }
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_mine_friend;
    }

    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRefreshLayout();
        getData();
    }

    @Subscribe
    public void event(EventSearchKey event) {
        // A new search key restarts the list from page 0 with that key as the filter.
        search_key = event.getKey();
        refreshData();
    }


    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                // The header closes after a fixed 2000 ms delay, whether or not the request has
                // finished by then.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without this check a page past the last would be requested; here the footer only
                // closes after 1000 ms.
                if (has_next) {
                    loadMoreData();
                    refreshLayout.finishLoadMore(2000);
                } else {
                    ToastUtils.showSafeToast(getContext(), "没有更多数据啦");
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void loadMoreData() {
        state = STATE_MORE;
        // The page is raised before the request; onError lowers it again, so a retry asks for the
        // same page.
        currPage++;
        getData();
    }

    private void refreshData() {
        // If no response has built the adapter yet, the state stays NORMAL so showData creates it
        // rather than calling a null adapter.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }


    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.friend_list_mine(search_key, currPage), new MyObserver<FriendMineList>(getContext()) {
            @Override
            protected void onSuccess(FriendMineList friendList) {
                if (friendList != null) {
                    showData(friendList.getRecords());
                    // Example: with totalPage 3, currPage 1 gives 1 < 2, so more pages remain;
                    // currPage 2 gives 2 < 2, false. A null body leaves both the list and has_next
                    // unchanged.
                    has_next = currPage < friendList.getTotalPage() - 1;
                }
            }

            @Override
            protected void onError(String error_msg) {
                // Only a failed load-more moved currPage forward, so only that case is rolled
                // back.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(error_msg);
            }
        });
    }


    private void showData(List<FriendMineItem> records) {
        switch (state) {
            case STATE_NORMAL:
                adapter = new FriendMineAdapter(records);
                adapter.setIs_edit(is_edit);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The row id is taken when the dialog opens, so a reload meanwhile does not
                        // change it. inputRange limits the remark to 2 to 8 characters.
                        final int friend_id = FriendMineFragment.this.adapter.getData().get(position).getId();
                        // The mode is read from the adapter at tap time, so toggling tv_edit after
                        // the list was built still picks the right dialog.
                        if (FriendMineFragment.this.adapter.Is_edit()) {
                            //编辑模式
                            new MaterialDialog.Builder(mContext)
                                    .title("备注名")
                                    .inputRange(2, 8)
                                    .theme(Theme.LIGHT)
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input("输入备注名", null, new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            // The accepted text goes straight to modify with the
                                            // id taken when the dialog opened.
                                            modify(input.toString(), friend_id);
                                        }
                                    }).positiveText("确定").show();
                        } else {
                            //非编辑模式 删除好友
                            new MaterialDialog.Builder(mContext)
                                    .title("确认删除该好友吗？")
                                    .positiveText("确认").negativeText("取消").theme(Theme.LIGHT).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Removal runs only on the positive button; the negative
                                    // button just closes the dialog.
                                    remove(friend_id);
                                }
                            }).show();
                        }
                    }
                });
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case STATE_REFREH:
                // The adapter's own list is emptied and refilled in place, then the whole list is
                // redrawn.
                adapter.getData().clear();
                adapter.addData(records);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                // A later page is appended after the rows already shown.
                adapter.addData(records);
                break;
        }
        // After any of the three cases, the empty view shows only when the adapter holds zero
        // rows.
        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void modify(String note, int friend_id) {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.friend_add_remark(note, friend_id), new MyObserver<Result>(getContext()) {
            @Override
            protected void onSuccess(Result r) {
                // The list reloads from page 0 so the new remark appears; pages loaded beyond the
                // first are dropped.
                refreshData();
            }

            @Override
            protected void onError(String error_msg) {
                ToastUtils.showSafeToast(error_msg);
            }
        });
    }

    private void remove(int friend_id) {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.friend_remove(friend_id), new MyObserver<Object>(getContext()) {
            @Override
            protected void onSuccess(Object o) {
                // As after an edit, the list reloads from page 0 so the removed friend disappears.
                refreshData();
            }

            @Override
            protected void onError(String error_msg) {
                ToastUtils.showSafeToast(error_msg);
            }
        });
    }

}
