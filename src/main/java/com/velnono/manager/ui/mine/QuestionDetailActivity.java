/*
 * Shows one question entry. init reads the entry id from the launching intent, configures the
 * WebView and, for a positive id, requests the entry from the server. On success the response is
 * stored in info, and initUi puts its title into a text view and its HTML content, wrapped into a
 * full page by getHtmlDataNew, into the WebView. Errors only show a toast, and the back button
 * closes the screen.
 */
package com.velnono.manager.ui.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.model.QuestionDetail;

/**
 * 常见问题
 */
public class QuestionDetailActivity extends BaseActivity {


    @BindView(R.id.web)
    WebView  web;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_question_title)
    TextView tv_question_title;

    /**
     * Last entry received from the server; stays null until a request succeeds.
     */
    QuestionDetail info;

    int question_id;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void init() {
        tv_title.setText("常见问题");
        // Without a data_id extra the id is 0, so nothing is fetched and only the screen title
        // shows.
        question_id = getIntent().getIntExtra("data_id", 0);

        if (question_id > 0) {
            getData();
        }
        WebSettings webSettings = web.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // With a WebViewClient set, links tapped in the content load inside this WebView instead
        // of being handed to another app.
        web.setWebViewClient(new WebViewClient());
        // The layout background shows through the page.
        web.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initUi() {
        if (info != null) {
            // An empty title or empty content leaves the matching view as it was.
            if (!TextUtils.isEmpty(info.getTitle())) {
                tv_question_title.setText(info.getTitle());
            }

            if (!TextUtils.isEmpty(info.getContent())) {
                if (!TextUtils.isEmpty(info.getContent())) {
                    String htmls = getHtmlDataNew(info.getContent());
                    // With a null base URL, relative links and image paths in the content have
                    // nothing to resolve against, so only absolute URLs load.
                    web.loadDataWithBaseURL(null, htmls, "text/html", "utf-8", null);
                }
            }
        }


    }

    /**
     * Wraps an HTML fragment in a full UTF-8 page whose viewport matches the device width and
     * whose styles break long words and shrink images wider than the screen, so the content does
     * not scroll sideways.
     */
    private String getHtmlDataNew(String htmlString) {
        StringBuilder html = new StringBuilder();
        html.append("<html><head>\n" +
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
                "</head>");
        html.append("<body class=\"main markdown-body\">");
        html.append(htmlString);
        html.append("</body></html>");
        return html.toString();
    }

    private void getData() {

        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.problem_detail(question_id), new MyObserver<QuestionDetail>(QuestionDetailActivity.this) {
            @Override
            protected void onSuccess(QuestionDetail data) {
                info = data;
                initUi();
            }

            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showSafeToast(errorMsg);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
