package server;

import com.velnono.manager.TestSupport;

import org.robolectric.shadows.ShadowToast;

/** Test-only: the stand-in refuses the next request to a route, as a failed request would end. */
public final class Faults {

    /** The toast the app shows for it. */
    public static final String FAILED = "网络异常，请稍后重试";

    /** route: the ApiUrl path, e.g. "app/cyCompany/getPageList". */
    public static void failNext(String route) {
        synchronized (Store.class) {
            StubServer.Handler real = StubServer.routes.get(route);
            if (real == null) throw new AssertionError("no route " + route);
            StubServer.routes.put(route, r -> {
                StubServer.routes.put(route, real);
                throw new StubServer.Refuse(FAILED);
            });
        }
    }

    /** Runs a step whose next request to route is refused, until the screen reports it. */
    public static void refused(String route, Runnable step) {
        failNext(route);
        ShadowToast.reset();
        step.run();
        TestSupport.awaitToast(FAILED);
    }
}
