package server;

/** Test-only: the stand-in refuses the next request to a route, as a failed request would end. */
public final class Faults {

    /** route: the ApiUrl path, e.g. "app/company/list". */
    public static void failNext(String route) {
        synchronized (Store.class) {
            StubServer.Handler real = StubServer.routes.get(route);
            if (real == null) throw new AssertionError("no route " + route);
            StubServer.routes.put(route, r -> {
                StubServer.routes.put(route, real);
                throw new StubServer.Refuse("网络异常，请稍后重试");
            });
        }
    }
}
