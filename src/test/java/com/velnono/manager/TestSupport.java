package com.velnono.manager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.Result;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.mine.model.UserModel;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import server.StubServer;

/** Starts the backend stand-in and runs requests through HttpHelper and MyObserver as the app does. */
public final class TestSupport {

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    public static void startServer() {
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
}
