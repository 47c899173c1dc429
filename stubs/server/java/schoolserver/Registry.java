package schoolserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the school server (see SchoolServer): the paths it serves. A path is an ApiService
 * method name. add() paths need an open session ("205" otherwise); addOpen() paths are the ones a
 * user calls before logging in.
 */
public class Registry {
    public static class Route {
        public final Handler handler;
        public final boolean needsSession;

        Route(Handler handler, boolean needsSession) {
            this.handler = handler;
            this.needsSession = needsSession;
        }
    }

    public final Map<String, Route> routes = new ConcurrentHashMap<>();

    public void add(String path, Handler handler) {
        routes.put(path, new Route(handler, true));
    }

    public void addOpen(String path, Handler handler) {
        routes.put(path, new Route(handler, false));
    }

    public Route get(String path) {
        return routes.get(path);
    }
}
