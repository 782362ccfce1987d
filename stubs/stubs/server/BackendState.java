// Part of the backend stand-in (see BackendServer): the in-memory users.
package stubs.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendState {
    private static final Map<String, UserState> users = new ConcurrentHashMap<>();

    private BackendState() {
    }

    public static UserState user(String key) {
        return users.computeIfAbsent(key, UserState::new);
    }

    static void clear() {
        users.clear();
    }
}
