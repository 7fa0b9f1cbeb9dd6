package com.velnono.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.Result;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.mine.model.UserModel;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import org.greenrobot.eventbus.EventBus;
import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import server.Store;
import server.StubServer;

/** Starts the backend stand-in and runs requests through HttpHelper and MyObserver as the app does. */
public final class TestSupport {

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /** Also gives the test a fresh EventBus: earlier tests' screens stay registered on the old one. */
    public static void startServer() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StubServer.start();
        RetrofitUtils.getInstance();
    }

    /** A phone number no earlier test has used. */
    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Lets the main looper run until the condition holds (requests answer on other threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a request delivered: the payload, or the error message. */
    public static final class Outcome<T> {
        public T data;
        public String error;
        public boolean done;
    }

    public static <T> Outcome<T> call(Observable<Result<T>> request) {
        Outcome<T> out = new Outcome<>();
        HttpHelper.http(request, new MyObserver<T>(EnjoyApplication.getInstance()) {
            @Override
            protected void onSuccess(T data) {
                out.data = data;
                out.done = true;
            }

            @Override
            protected void onError(String message) {
                out.error = message;
                out.done = true;
            }
        });
        await(() -> out.done);
        return out;
    }

    /** Registers a new user through the app's API and returns the phone; the password is "pw1234". */
    public static String register() {
        String phone = newPhone();
        call(RetrofitUtils.mApiUrl.user_send_sms(phone));
        Outcome<?> r = call(RetrofitUtils.mApiUrl.user_register(phone, "pw1234", "pw1234", "", StubServer.smsCode(phone)));
        if (r.error != null) {
            throw new AssertionError(r.error);
        }
        return phone;
    }

    /** Registers a user and logs in as the app does after a login: token and user stored. */
    public static UserModel login() {
        return login(register());
    }

    public static UserModel login(String phone) {
        Outcome<UserModel> r = call(RetrofitUtils.mApiUrl.user_login(phone, "pw1234"));
        if (r.error != null) {
            throw new AssertionError(r.error);
        }
        EnjoyApplication.getInstance().putToken(r.data.getAuthToken());
        EnjoyApplication.getInstance().putUserModel(r.data);
        return r.data;
    }

    /** Clicks and lets the main looper run (ButterKnife ignores a click until the looper has run). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** Starts the screen an Intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type + " not shown");
    }

    /** The rows a list shows; -1 before its first answer gave it an adapter. */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> data(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The row view at position, after a layout pass. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls up for the next page: the load-more listener, as the footer calls it. */
    public static void loadMore(RefreshLayout layout) {
        ((OnLoadMoreListener) listener(layout, "mLoadMoreListener")).onLoadMore(layout);
    }

    /** Pulls down to reload the list: the refresh listener, as the header calls it. */
    public static void refresh(RefreshLayout layout) {
        ((OnRefreshListener) listener(layout, "mRefreshListener")).onRefresh(layout);
    }

    /** The listener that SmartRefreshLayout keeps in the named field. */
    private static Object listener(RefreshLayout layout, String field) {
        try {
            Field f = SmartRefreshLayout.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A list of total rows (11 to 20) on the server: 10 first, all after a pull up, then no more. */
    public static void pages(RecyclerView list, RefreshLayout layout, int total) {
        await(() -> rows(list) == 10);
        loadMore(layout);
        await(() -> rows(list) == total);
        ShadowToast.reset();
        loadMore(layout);
        Assert.assertEquals("没有更多数据啦", ShadowToast.getTextOfLatestToast());
    }

    /** What PictureSelector hands back: one small picked image file. */
    public static Intent picked() throws Exception {
        File f = File.createTempFile("photo", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m)));
    }

    /** A project of the signed-in user made through the API from form fields in pairs (name, value, ...). */
    public static int project(String... fields) {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) b.addFormDataPart(fields[i], fields[i + 1]);
        return call(RetrofitUtils.mApiUrl.project_create(b.build())).data.getId();
    }

    /** Marks the project paid, as only test code may. */
    public static int paid(int project) {
        synchronized (Store.class) {
            Store.projects.get(project).put("paid", true);
        }
        return project;
    }
}
