/*
 * Loads one project's evaluations page by page and posts new ones as multipart forms. init reads
 * the project id, wires the photo picker and pull-to-refresh, then loads page 0. getData fetches
 * the page held in currPage, and showData builds, replaces or extends the adapter according to
 * state, which callers set before calling getData. A successful post clears the text and photos
 * and reloads from page 0. Picker results come back through onActivityResult into the upload view.
 */
package com.velnono.manager.ui.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;
import com.velnono.manager.ui.base.utils.PictureUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.EmptyView;
import com.velnono.manager.ui.project.adapter.ProjectEvaluateAdapter;
import com.velnono.manager.ui.project.model.ProjectEvaluateItem;
import com.velnono.manager.ui.project.model.ProjectEvaluateList;
import com.luck.picture.lib.PictureSelector;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * A project's evaluations, page by page, with a form below to post one (text and up to 9
 * photos). tv_right leads to the after-sales request. "data_id" is the project id.
 */
public class ProjectEvaluateListActivity extends BaseActivity {
    /**
     * Modes read by showData: NORMAL creates the adapter, REFREH replaces its rows and MORE
     * appends the next page.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;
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
    @BindView(R.id.upload)
    UploadMultyImagesView upload;
    @BindView(R.id.et_content)
    EditText et_content;

    private ProjectEvaluateAdapter adapter;
    private int state = STATE_NORMAL;
    /**
     * Zero-based page sent to project_evaluate_list; refreshData resets it to 0 and each load-more
     * raises it by one.
     */
    private int currPage = 0;
    /**
     * Set only by successful responses and false until then, so a load-more before any data only
     * shows the no-more toast.
     */
    boolean has_next;
    int id;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_project_evaluate_list;
    }

    @Override
    protected void init() {
        // A missing extra gives 0, which is still sent as the project id in both requests and in
        // the after-sales intent.
        id = getIntent().getIntExtra("data_id", 0);
        tv_title.setText(getIntent().getStringExtra("data_title"));
        tv_right.setText("申请售后");
        // At most nine photos; the picker is opened with the count getAbleSelCount reports at the
        // moment of the tap.
        upload.setMax(9);
        upload.setClickListener(new UploadMultyImagesView.ClickListener() {
            @Override
            public void AddImage() {
                PictureUtils.selectImages(ProjectEvaluateListActivity.this, upload.getAbleSelCount());
            }
        });
        initRefreshLayout();
        getData();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                // finishRefresh(2000) closes the header after 2000 ms whether or not the request
                // has returned.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When has_next is false nothing is requested and the footer closes after 1000 ms.
                if (has_next) {
                    state = STATE_MORE;
                    currPage++;
                    getData();
                    refreshLayout.finishLoadMore(2000);
                } else {
                    ToastUtils.showSafeToast(getBaseContext(), "没有更多数据啦");
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void refreshData() {
        // With no adapter yet, whether on the first load or after a failed first load, state must
        // be NORMAL because the REFREH branch of showData uses the adapter.
        state = adapter == null ? STATE_NORMAL : STATE_REFREH;
        currPage = 0;
        getData();
    }

    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_evaluate_list(id, currPage), new MyObserver<ProjectEvaluateList>(this) {
            @Override
            protected void onSuccess(ProjectEvaluateList data) {
                if (data != null) {
                    showData(data.getRecords());
                    // Example: totalPage 3 gives has_next true after pages 0 and 1 and false after
                    // page 2; totalPage 0 gives 0 < -1, false.
                    has_next = currPage < data.getTotalPage() - 1;
                }
            }

            @Override
            protected void onError(String msg) {
                // Undoes the currPage++ of onLoadMore so the next load-more asks for the same page
                // again; e.g. 1 becomes 2, the request fails, and it goes back to 1.
                if (state == STATE_MORE) currPage--;
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    private void showData(List<ProjectEvaluateItem> records) {
        switch (state) {
            case STATE_NORMAL:
                adapter = new ProjectEvaluateAdapter(records);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                break;
            case STATE_REFREH:
                // Clears the rows in place and adds the new first page, keeping the same adapter
                // attached.
                adapter.getData().clear();
                adapter.addData(records);
                adapter.notifyDataSetChanged();
                break;
            case STATE_MORE:
                adapter.addData(records);
                break;
        }
        // Counts every loaded row, so the empty view shows only when no page has brought any rows.
        empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_send})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, ProjectServiceAddActivity.class);
                intent.putExtra("data_id", id);
                startActivity(intent);
                break;
            case R.id.tv_send:
                add();
                break;
        }
    }

    private void add() {
        // The trimmed text must be non-empty; photos are optional.
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            ToastUtils.showSafeToast("评价内容不能为空");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Image parts come first, then projectId and the trimmed text as plain fields; FORM makes
        // the body multipart/form-data.
        PictureUtils.addImages(builder, upload.getImages());
        builder.addFormDataPart("projectId", id + "");
        builder.addFormDataPart("evaluate", et_content.getText().toString().trim());
        builder.setType(MultipartBody.FORM);

        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_evaluate_add(builder.build()), new MyObserver<Object>(this, true) {
            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showSafeToast("评价成功");
                et_content.setText("");
                upload.clearData();
                // Reloads from page 0 so the new evaluation shows up with the first page.
                refreshData();
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 10001 is read, as PictureSelector media, and added
        // to the upload view.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            upload.addLocalMedias(PictureSelector.obtainMultipleResult(data));
        }
    }
}
