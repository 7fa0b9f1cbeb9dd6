/*
 * Shows one case or effect picture. init reads the type and id from the intent, closes at once
 * without a positive id, sets up the picture banner and requests the details; showInfo then fills
 * the banner and text views from the response. Tapping a banner picture opens PhotoViewActivity at
 * that picture. The favourite and apply buttons each send a request for the same id, then show a
 * fixed toast on success or the error message on failure.
 */
package com.velnono.manager.ui.index;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.PhotoViewActivity;
import com.velnono.manager.ui.base.utils.GlideImageLoader;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.index.model.CaseInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * One case (or effect picture): its pictures, facts and description, with buttons to keep it as a
 * favourite and to apply for the same design.
 */
public class CaseInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_designer)
    TextView tv_designer;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Id from the data_id extra; every request on this screen uses it, and it is checked to be
     * positive before any request is sent.
     */
    int case_id;
    /**
     * Replaced, not appended to, by showInfo; the banner click reads this field at click time, so
     * it passes the list currently shown.
     */
    ArrayList<String> images = new ArrayList<>();

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_case_info;
    }

    @Override
    protected void init() {
        // data_type is absent for favourites; 1 is an effect picture, anything else a case.
        tv_title.setText(getIntent().getIntExtra("data_type", 0) == 1 ? "效果图详情" : "案例详情");
        case_id = getIntent().getIntExtra("data_id", 0);
        // 0 is also the default when data_id is missing, so an absent id closes the screen too;
        // return stops the banner setup and request after finish.
        if (case_id <= 0) {
            finish();
            return;
        }

        banner.setIndicatorGravity(6);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(CaseInfoActivity.this, PhotoViewActivity.class);
                // PhotoViewActivity gets the full list and the tapped index, so it can open at
                // that picture.
                intent.putStringArrayListExtra("data_content", images);
                intent.putExtra("data_num", position);
                startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.case_info(case_id), new MyObserver<CaseInfo>(this) {
            @Override
            protected void onSuccess(CaseInfo info) {
                // A null body leaves the views empty and shows no message.
                if (info != null) {
                    showInfo(info);
                }
            }

            @Override
            protected void onError(String message) {
                ToastUtils.showSafeToast(message);
            }
        });
    }

    private void showInfo(CaseInfo info) {
        // The comma-separated image string becomes the list, and an empty or null string gives no
        // pictures; it is copied into an ArrayList because putStringArrayListExtra needs that
        // type.
        images = new ArrayList<>(StringUtils.splitString(info.getImage()));
        banner.setImages(images);
        banner.start();
        tv_name.setText(info.getName());
        tv_style.setText("风格：" + text(info.getStyle()));
        tv_area.setText("面积：" + text(info.getArea()));
        // 0.## drops trailing zeros and keeps at most two decimals: 3000.0 shows 3000, 1200.5
        // shows 1200.5.
        tv_price.setText("造价：" + new DecimalFormat("0.##").format(info.getPrice()) + "元");
        tv_designer.setText("设计师：" + text(info.getDesignerName()));
        tv_company.setText("装修公司：" + text(info.getConpanyName()));
        // The description is parsed as HTML, so its tags are rendered rather than shown as text.
        tv_desc.setText(Html.fromHtml(text(info.getDescription())));
    }

    /**
     * Maps null to an empty string; string concatenation would otherwise print the word null in
     * the labels.
     */
    private String text(String value) {
        return value == null ? "" : value;
    }

    @OnClick({R.id.iv_back, R.id.tv_fav, R.id.tv_apply})
    public void viewClick(View view) {
        // Dispatches the three bound clicks; each tap on favourite or apply sends its own request.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fav:
                HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.case_fav(case_id), new MyObserver<Object>(this) {
                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showSafeToast("收藏成功");
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.showSafeToast(message);
                    }
                });
                break;
            case R.id.tv_apply:
                HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.case_apply(case_id), new MyObserver<Object>(this) {
                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showSafeToast("申请成功");
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.showSafeToast(message);
                    }
                });
                break;
        }
    }
}
