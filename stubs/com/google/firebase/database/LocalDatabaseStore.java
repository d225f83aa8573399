// Local stand-in for Firebase Realtime Database: the in-memory tree of one database URL.
// Every database call goes through get/set/listen/unlisten here, so a server can take its place.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class LocalDatabaseStore {
    public interface Listener {
        void changed(Object value);
    }

    /** Children sort as Firebase orders keys: integer keys first by value, then the rest by string. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = asInt(a), y = asInt(b);
        if (x != null && y != null) return Long.compare(x, y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private static final Map<String, LocalDatabaseStore> STORES = new HashMap<>();

    /** Values are null, String, Long, Double, Boolean or TreeMap; maps are never changed once stored. */
    private Object root;
    private final List<Object[]> listeners = new ArrayList<>();

    public static synchronized LocalDatabaseStore forUrl(String url) {
        return STORES.computeIfAbsent(url, u -> new LocalDatabaseStore());
    }

    public synchronized Object get(String path) {
        Object node = root;
        for (String key : split(path)) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    /** Replaces the value at path (null removes it) and notifies every listener whose value changed. */
    public void set(String path, Object value) {
        List<Runnable> fire = new ArrayList<>();
        synchronized (this) {
            List<Object[]> watching = new ArrayList<>(listeners);
            List<Object> before = new ArrayList<>();
            for (Object[] l : watching) before.add(get((String) l[0]));
            root = put(root, split(path), 0, value);
            for (int i = 0; i < watching.size(); i++) {
                Object[] l = watching.get(i);
                Object now = get((String) l[0]);
                if (!Objects.equals(before.get(i), now)) fire.add(() -> ((Listener) l[2]).changed(now));
            }
        }
        for (Runnable r : fire) r.run();
    }

    /** Registers listener for the value at path under owner; it is called at once and after each change. */
    public void listen(String path, Object owner, Listener listener) {
        Object now;
        synchronized (this) {
            listeners.add(new Object[]{norm(path), owner, listener});
            now = get(path);
        }
        listener.changed(now);
    }

    public synchronized void unlisten(String path, Object owner) {
        String p = norm(path);
        listeners.removeIf(l -> l[0].equals(p) && l[1] == owner);
    }

    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) node;
            copy.putAll(m);
        }
        Object child = put(copy.get(keys[i]), keys, i + 1, value);
        if (child == null) copy.remove(keys[i]);
        else copy.put(keys[i], child);
        return copy.isEmpty() ? null : copy;
    }

    static String norm(String path) {
        return String.join("/", split(path));
    }

    static String[] split(String path) {
        List<String> keys = new ArrayList<>();
        for (String k : path.split("/")) if (!k.isEmpty()) keys.add(k);
        return keys.toArray(new String[0]);
    }

    private static Long asInt(String s) {
        if (s.isEmpty() || s.length() > 18 || !s.matches("-?(0|[1-9][0-9]*)")) return null;
        return Long.parseLong(s);
    }
}
