/*
 * Shows one company's detail page: banner slides, name, favourable rate with a star rating,
 * labels, an image, a synopsis rendered in a WebView, and a list of the company's cases. init
 * reads company_id and, when it is positive, starts two independent requests: company_detail fills
 * companyInfo and then the banner and header views, while company_getCaseByCompanyId builds the
 * case list. A missing or non-positive id closes the screen. The apply button opens a dialog that
 * offers to dial the company's phone, which has an effect only after companyInfo has arrived.
 */
package com.velnono.manager.ui.index;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.dialog.ItemDialog;
import com.velnono.manager.ui.base.utils.GlideImageLoader;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.StarRatingView;
import com.velnono.manager.ui.index.adapter.CompanyCaseAdapter;
import com.velnono.manager.ui.index.adapter.CompanyStyleAdapter;
import com.velnono.manager.ui.index.adapter.FlowLayoutManager;
import com.velnono.manager.ui.index.model.CaseByCompanyId;
import com.velnono.manager.ui.index.model.CompanyInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_company_desc)
    TextView tv_company_desc;
    @BindView(R.id.iv_desc)
    ImageView iv_desc;
    @BindView(R.id.start)
    StarRatingView start;
    @BindView(R.id.rv_label)
    RecyclerView rv_label;
    @BindView(R.id.web_introduce)
    WebView web_introduce;

    private CompanyCaseAdapter adapter;

    /**
     * 0 is the default when the extra is missing, which init treats as no company.
     */
    int company_id; // 公司id
    CompanyInfo companyInfo;
    /**
     * Starts empty and is replaced by the list passed to setBannerImages.
     */
    List<String> list_banner = new ArrayList<>();
    @Override
    protected void init() {
        company_id = getIntent().getIntExtra("data_id", 0);
        if (company_id > 0) {
            getData();
            company_getCaseByCompanyId();
        } else {
            finish();
        }
        // Runs even after finish(), which only schedules closing, so the views are still
        // configured.
        initBanner();
    }

    private void initBanner() {
        WebSettings webSettings = web_introduce.getSettings();
        // JavaScript and DOM storage are enabled for the synopsis HTML loaded in initUi.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true); //设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); //和setUseWideViewPort(true)一起解决网页自适应问题
        web_introduce.setWebViewClient(new WebViewClient());
        // A transparent background lets the layout show through behind the page.
        web_introduce.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        banner.setIndicatorGravity(6);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    /**
     * A null list hides the banner with INVISIBLE, keeping its space; otherwise the list replaces
     * list_banner and the banner restarts with it.
     */
    public void setBannerImages(List<String> list) {
        if (list != null) {
            this.list_banner = list;
            banner.setImages(list_banner);
            banner.start();
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.INVISIBLE);
        }
    }

    private void initUi() {
        // Only called after companyInfo has been set, so the null check guards against an empty
        // response path.
        if (companyInfo != null) {
            tv_title.setText(companyInfo.getConpanyName());
            tv_company_name.setText(companyInfo.getConpanyName());
            tv_rate.setText(companyInfo.getFavorableRate() + "%");
            tv_company_desc.setText(companyInfo.getSynopsis());
            GlideUtils.load(companyInfo.getImage(),iv_desc);
            // The favourable rate is divided by ten for the star view, so a rate of 90 shows as 9.
            start.setRate(companyInfo.getFavorableRate() / 10);
            // Labels are split on commas and laid out in a wrapping flow.
            rv_label.setAdapter(new CompanyStyleAdapter(StringUtils.splitString(companyInfo.getLabel(), ",")));
            rv_label.setLayoutManager(new FlowLayoutManager(this, true));
            if (!TextUtils.isEmpty(companyInfo.getSynopsis())) {
                // The synopsis appears both as plain text above and as HTML here, wrapped in a
                // full page with no base URL.
                web_introduce.loadDataWithBaseURL(null, getHtmlDataNew(companyInfo.getSynopsis()), "text/html", "utf-8", null);
            }
        }
    }

    /**
     * Wraps an HTML fragment in a page that declares UTF-8, fixes the viewport to the device width
     * without user zoom, and adds CSS that breaks long words and caps images at the container
     * width so content fits the screen.
     */
    private String getHtmlDataNew(String bodyHTML) {
        String head = "<html><head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\"/>\n" +
                "    <meta http-equiv=\"Cache-Control\" content=\"no-siteapp\" />\n" +
                "    <meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\" />\n" +
                "    <meta name=\"HandheldFriendly\" content=\"true\">\n" +
                "    <title>Title</title>\n" +
                "    <style type=\"text/css\" media=\"screen\">\n" +
                "        .main {word-break: break-all; } img {max-width: 100%; }\n" +
                "    </style>\n" +
                "</head><body class=\"main markdown-body\">";
        return head + bodyHTML + "</body></html>";
    }

    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.company_detail(company_id), new MyObserver<CompanyInfo>(this) {
            @Override
            protected void onSuccess(CompanyInfo result) {
                if (result != null) {
                    companyInfo = result;
                    // Banner images come from the slider string split on commas, set before the
                    // rest of the header.
                    setBannerImages(StringUtils.splitString(companyInfo.getSlider(), ","));
                    initUi();
                }
            }

            @Override
            protected void onError(String message) {
                ToastUtils.showSafeToast(message);
            }
        });
    }

    private void company_getCaseByCompanyId() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.company_getCaseByCompanyId(company_id), new MyObserver<List<CaseByCompanyId>>(this) {
            @Override
            protected void onSuccess(List<CaseByCompanyId> result) {
                if (result != null) {
                    // Each successful answer builds a new adapter; a null result leaves the list
                    // empty.
                    adapter = new CompanyCaseAdapter(result);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(CompanyInfoActivity.this,CaseInfoActivity.class);
                            // The click reads the captured result list at the tapped position and
                            // always opens the case as type 0.
                            intent.putExtra("data_id",result.get(position).getId());
                            intent.putExtra("data_type",0);
                            startActivity(intent);
                        }
                    });
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                }
            }

            @Override
            protected void onError(String message) {
                ToastUtils.showSafeToast(message);
            }
        });
    }

    /**
     * Built lazily by showDialog and reused for every later tap.
     */
    ItemDialog dialog;
    private void showDialog() {
        // Does nothing until companyInfo has loaded. The dialog is built once, so the phone text
        // is fixed when the dialog is first shown.
        if (companyInfo == null) return;
        if (dialog == null) {
            dialog = new ItemDialog(this);
            dialog.setData("呼叫 "+ companyInfo.getPhone());
            dialog.setClickListener(new ItemDialog.CallBack() {
                @Override
                public void clickItem(String value) {
                    call();
                }
            });
        }
        dialog.show();
    }

    /**
     * Only reached from the dialog, which exists only once companyInfo is set. An empty phone
     * shows a toast; otherwise the dialer opens with the number filled in, and ACTION_DIAL does
     * not place the call itself.
     */
    private void call() {
        if (TextUtils.isEmpty(companyInfo.getPhone())) {
            ToastUtils.showSafeToast("电话号码不存在");
            return;
        }
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + companyInfo.getPhone())));
    }

    @OnClick({R.id.iv_back, R.id.ll_apply})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_apply:
                showDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_company_info;
    }
}
