/*
 * Checks the Mine tab entries that work without a login by hosting MineFragment in a bare
 * FragmentActivity, clicking an entry and reading the intent it starts. shown builds
 * WebViewActivity from that intent and returns what its WebView loaded, either HTML data or a URL.
 * The article tests compare that with the content in Store.articles. The contact test compares the
 * page with Store.contactUs and checks that tapping the phone number starts a dial intent.
 */
package com.velnono.manager.ui.mine;

import static com.velnono.manager.TestSupport.await;
import static com.velnono.manager.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.base.WebViewActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import server.Store;

/** The pages the Mine tab opens without a login: the articles (WebViewActivity) and contact us. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    private FragmentActivity host;
    private MineFragment mine;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // A plain FragmentActivity hosts the fragment alone; commitNow attaches it synchronously,
        // so its view exists before the first click.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
    }

    private Intent open(int entry) {
        click(mine.getView().findViewById(entry));
        return shadowOf(host).getNextStartedActivity();
    }

    /** The HTML the page shows once the article has come. */
    private static String shown(Intent intent) {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The page's tv_title must echo the data_title extra of the intent.
        assertEquals(intent.getStringExtra("data_title"), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.web));
        // The page may either load HTML data with a base URL or load a URL; whichever comes first
        // counts as arrival.
        await(() -> web.getLastLoadDataWithBaseURL() != null || web.getLastLoadedUrl() != null);
        return web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data : web.getLastLoadedUrl();
    }

    @SuppressWarnings("unchecked")
    private static String article(String key) {
        synchronized (Store.class) {
            // Each article entry is a map whose content field holds the text the page should show.
            return (String) ((Map<String, Object>) Store.articles.get(key)).get("content");
        }
    }

    @Test
    public void articlesFollowTheirTitles() {
        assertEquals(article("aboutUs"), shown(open(R.id.ll_about_us)));
        assertEquals(article("settled"), shown(open(R.id.ll_note)));
        // The 用户协议 page has no entry on the tab and is opened by its title alone; the page still
        // shows the userAgreement article.
        Intent rule = new Intent(host, WebViewActivity.class).putExtra("data_title", "用户协议");
        assertEquals(article("userAgreement"), shown(rule));
        Intent privacy = open(R.id.ll_privacy_us);
        // The privacy entry carries its content in data_content, and the page shows exactly that.
        assertEquals(privacy.getStringExtra("data_content"), shown(privacy));
    }

    @Test
    public void contactUsShowsTheServiceAndDials() {
        Intent intent = open(R.id.ll_contact_us);
        assertEquals(ContactUsActivity.class.getName(), intent.getComponent().getClassName());
        ContactUsActivity a = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
        TextView phone = a.findViewById(R.id.tv_phone);
        // The service number arrives from the server, so wait for the text to become non-empty.
        await(() -> phone.getText().length() > 0);
        synchronized (Store.class) {
            assertEquals(Store.contactUs.get("serviceInline"), phone.getText().toString());
            assertEquals(Store.contactUs.get("wxCode"), ((TextView) a.findViewById(R.id.tv_wx)).getText().toString());
        }
        click(phone);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the shown number as a tel: URI.
        assertEquals(Uri.parse("tel:" + phone.getText()), dial.getData());
    }
}
