/*
 * Loads a page into a WebView with JavaScript and DOM storage on. Both static launchers fill the
 * same extras: data_title always, data_content only for a URL. init shows the title, then loads
 * that URL or, when it is absent or empty, asks the server for an article picked by the title and
 * renders its HTML.
 */
package com.velnono.manager.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.velnono.manager.network.Result;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.model.ArticleInfo;

import io.reactivex.Observable;

/**
 * In-app web page: either a URL (jumpInnerWeb) or an article of the server chosen by the title
 * (jumpHTMLUserAgreement).
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web)
    WebView web;

    public static void jumpInnerWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("data_title", title);
        // data_content holds the URL; an empty URL makes init fall back to the article request.
        intent.putExtra("data_content", url);
        start(context, intent);
    }

    public static void jumpHTMLUserAgreement(Context context, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("data_title", title);
        // No data_content is set, so init fetches the article for this title.
        start(context, intent);
    }

    /**
     * Callers also pass getBaseContext() or a fragment's context, which is not always an Activity.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an Activity from a non-Activity context without a new task throws, hence
            // the flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("data_title");
        String url = getIntent().getStringExtra("data_content");
        tv_title.setText(title);

        WebSettings webSettings = web.getSettings();
        // These settings also apply to server articles, which render in the same WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Links open inside this page instead of an outside browser.
        web.setWebViewClient(new WebViewClient());

        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url);
        } else {
            // title may be null here; articleOf then falls back to the user agreement.
            getArticle(title);
        }
    }

    /**
     * The title names the article, as in HttpUrl's comments; any other title shows the user
     * agreement.
     */
    private Observable<Result<ArticleInfo>> articleOf(String title) {
        // Exact string match: a title with extra spaces or other wording, or a null one, gets the
        // agreement article.
        if ("关于我们".equals(title)) {
            return RetrofitUtils.getInstance().mApiUrl.article_about_us();
        }
        if ("用户须知".equals(title)) {
            return RetrofitUtils.getInstance().mApiUrl.article_user_apply();
        }
        return RetrofitUtils.getInstance().mApiUrl.article_user_agreement();
    }

    private void getArticle(String title) {
        HttpHelper.http(articleOf(title), new MyObserver<ArticleInfo>(this) {
            @Override
            protected void onSuccess(ArticleInfo info) {
                // A null payload or empty content leaves the page blank with no message.
                if (info != null && !TextUtils.isEmpty(info.getContent())) {
                    // With a null base URL, relative links in the HTML have no page address to
                    // resolve against.
                    web.loadDataWithBaseURL(null, info.getContent(), "text/html", "utf-8", null);
                }
            }

            @Override
            protected void onError(String message) {
                ToastUtils.showSafeToast(message);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void viewClick(View view) {
        // Back closes the screen; it does not step back through web history.
        finish();
    }
}
