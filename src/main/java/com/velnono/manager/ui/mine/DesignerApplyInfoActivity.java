/*
 * Loads the application returned by designer_apply_info once from init and fills six text fields
 * and a three-column photo grid from it. The grid's adapter is attached empty before the request,
 * so the list has an adapter even if the request fails. On success, the image string is split by
 * StringUtils.splitString into the grid's items.
 */
package com.velnono.manager.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.adapter.SquareImageAdapter;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.model.DesignerApplyInfo;

import java.util.ArrayList;

/**
 * The approved designer application, read-only.
 */
public class DesignerApplyInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;

    /**
     * Created empty in init; replaceData swaps in the photo list when the response carries images.
     */
    SquareImageAdapter adapter_photo;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_designer_apply_info;
    }

    @Override
    protected void init() {
        tv_title.setText("设计师入驻");
        adapter_photo = new SquareImageAdapter(new ArrayList<>(), true);
        rv_img.setAdapter(adapter_photo);
        // Three columns per row, so seven photos fill three rows.
        rv_img.setLayoutManager(new GridLayoutManager(this, 3));
        getData();
    }

    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.designer_apply_info(), new MyObserver<DesignerApplyInfo>(this) {
            @Override
            protected void onSuccess(DesignerApplyInfo info) {
                // A null body leaves every field at its layout default.
                if (info != null) {
                    tv_name.setText(info.getName());
                    tv_phone.setText(info.getPhone());
                    tv_style.setText(info.getStyle());
                    tv_price.setText(info.getPrice());
                    tv_address.setText(info.getServiceAddress());
                    tv_intro.setText(info.getPersonIntro());
                    // A null or empty image string skips the grid update, so the grid stays empty
                    // instead of receiving a split of nothing.
                    if (!TextUtils.isEmpty(info.getImage())) {
                        adapter_photo.replaceData(StringUtils.splitString(info.getImage()));
                    }
                }
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void viewClick(View view) {
        // Only the back button is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
