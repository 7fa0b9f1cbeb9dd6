/*
 * Shows a designer's profile fetched from designer_detail for the data_id Intent extra, with
 * portfolio images in a two-column grid and labels in a flow layout. init reads the id, shows the
 * edit button when the id matches the current user's designer id, creates both adapters, then
 * fetches, or finishes if the id is not positive. onResume fetches again, so the profile reloads
 * on return from DesignerInfoUpdateActivity. Each success stores info, and initUi copies its
 * non-empty fields into the views.
 */
package com.velnono.manager.ui.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.adapter.SquareImageAdapter;
import com.velnono.manager.ui.base.divider.DividerGridDecortion;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.CircleImageView;
import com.velnono.manager.ui.index.adapter.FlowLayoutManager;
import com.velnono.manager.ui.index.model.DesignerInfo;
import com.velnono.manager.ui.mine.adapter.LabelAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class DesignerInfoActivity extends BaseActivity {
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.rv_skill)
    RecyclerView rv_skill;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;

    @BindView(R.id.tv_edit)
    TextView tv_edit;

    /**
     * Set from data_id, or 0 when the extra is absent, a value init treats as invalid.
     */
    int id;
    DesignerInfo info;


    LabelAdapter adapter_label;
    SquareImageAdapter adapter_photo;


    @Override
    protected void init() {

        id = getIntent().getIntExtra("data_id", 0);
        // Edit is revealed only when a user model exists and its designer id equals id; otherwise
        // tv_edit keeps its layout visibility.
        if (EnjoyApplication.getInstance().getUserModel() != null && id == EnjoyApplication.getInstance().getUserModel().getDesignerId()) {
            tv_edit.setVisibility(View.VISIBLE);
        }
        // The adapters are created before any fetch, so initUi can always call replaceData on
        // them.
        initAdapter();
        if (id > 0) {
            getData();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the foreground, so edits made on the update screen show up when
        // the user comes back.
        getData();
    }

    private void initAdapter() {
        adapter_photo = new SquareImageAdapter(new ArrayList<>(), true);
        rv_img.setAdapter(adapter_photo);
        // Two columns for the portfolio grid.
        rv_img.setLayoutManager(new GridLayoutManager(this, 2));
        rv_img.addItemDecoration(new DividerGridDecortion(1f));

        adapter_label = new LabelAdapter(new ArrayList<>(), true);
        rv_skill.setAdapter(adapter_label);
        rv_skill.setLayoutManager(new FlowLayoutManager(this, true));
    }

    @Override
    protected void setStatusBar() {

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    private void initUi() {
        if (info != null) {
            // Null or empty fields are skipped, so a view keeps its layout text or an earlier
            // response's value. Only style falls back to a placeholder text.
            if (!TextUtils.isEmpty(info.getHeadPhoto())) {
                GlideUtils.load(info.getHeadPhoto(), iv_head);
            }
            if (!TextUtils.isEmpty(info.getNickName())) {
                tv_name.setText(info.getNickName());
            }
            if (!TextUtils.isEmpty(info.getAccount())) {
                // The account is shown after a fixed prefix.
                tv_id.setText("账号:" + info.getAccount());
            }
            if (!TextUtils.isEmpty(info.getPersonIntro())) {
                tv_intro.setText(info.getPersonIntro());
            }
            if (!TextUtils.isEmpty(info.getServiceIntro())) {
                tv_introduce.setText(info.getServiceIntro());
            }
            if (!TextUtils.isEmpty(info.getServiceAddress())) {
                tv_area.setText(info.getServiceAddress());
            }
            if (!TextUtils.isEmpty(info.getPrice())) {
                tv_price.setText(info.getPrice());
            }
            if (!TextUtils.isEmpty(info.getStyle())) {
                tv_style.setText(info.getStyle());
            } else {
                tv_style.setText("暂无");
            }
            if (!TextUtils.isEmpty(info.getLevelName())) {
                tv_level.setText(info.getLevelName());
            }
            if (!TextUtils.isEmpty(info.getProductImg())) {
                // productImg is a single string that splitString turns into the image list; when
                // it is empty, the images shown earlier stay.
                adapter_photo.replaceData(StringUtils.splitString(info.getProductImg()));
            }

            if (!TextUtils.isEmpty(info.getLabel())) {
                adapter_label.replaceData(StringUtils.splitString(info.getLabel()));
            }
        }
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.designer_detail(id), new MyObserver<DesignerInfo>(this) {
            @Override
            protected void onSuccess(DesignerInfo data) {
                if (data != null) {

                    // info is replaced only on non-null data; on error the screen keeps its last
                    // values and only a toast is shown.
                    info = data;
                    initUi();
                }
            }

            @Override
            protected void onError(String errorMsg) {

                ToastUtils.showSafeToast(errorMsg);
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_edit})
    public void viewClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                // The update screen is started without extras.
                startActivity(new Intent(this, DesignerInfoUpdateActivity.class));
                break;
        }
    }


    @Override
    protected int getContentResourseId() {

        return R.layout.activity_designer_info;
    }
}
