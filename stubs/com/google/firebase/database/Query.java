// Local stand-in for Firebase Realtime Database (Query): value listeners on one path of the store, with
// limitToLast, limitToFirst, orderByChild and equalTo applied to its children.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    final LocalDatabaseStore store;
    final String path;
    int limit;
    String orderChild;
    String equalValue;
    boolean filtered;
    int firstLimit;

    Query(LocalDatabaseStore store, String path) {
        this.store = store;
        this.path = path;
    }

    /** A query on the same path that keeps only the last {@code limit} children (by key order). */
    public Query limitToLast(int limit) {
        if (this.limit > 0) throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        Query q = copy();
        q.limit = limit;
        return q;
    }

    /** A query on the same path whose children are ordered by the value of their child {@code key} (then by key). */
    public Query orderByChild(String key) {
        Query q = copy();
        q.orderChild = key;
        return q;
    }

    /** Keeps only the children whose ordering child equals {@code value}. */
    public Query equalTo(String value) {
        Query q = copy();
        q.equalValue = value;
        q.filtered = true;
        return q;
    }

    /** Keeps only the first {@code limit} children in the query's order. */
    public Query limitToFirst(int limit) {
        if (this.limit > 0 || firstLimit > 0) throw new IllegalArgumentException("Can't call limitToFirst on query with previously set limit!");
        Query q = copy();
        q.firstLimit = limit;
        return q;
    }

    private Query copy() {
        Query q = new Query(store, path);
        q.limit = limit;
        q.orderChild = orderChild;
        q.equalValue = equalValue;
        q.filtered = filtered;
        q.firstLimit = firstLimit;
        return q;
    }

    /** Firebase's order of child values: null, false, true, numbers, strings, then objects. */
    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    private Object childValue(Object node) {
        return new DataSnapshot(null, node).child(orderChild).getValue();
    }

    private int compareChildren(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
        Object x = childValue(a.getValue()), y = childValue(b.getValue());
        int c = Integer.compare(rank(x), rank(y));
        if (c == 0 && x instanceof Number) c = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        if (c == 0 && x instanceof String) c = ((String) x).compareTo((String) y);
        return c != 0 ? c : a.getKey().compareTo(b.getKey());
    }

    /** Applies orderByChild, equalTo and limitToFirst to a node's children; a query without them leaves the value as it is. */
    private Object ordered(Object value) {
        if ((orderChild == null && firstLimit <= 0) || !(value instanceof Map)) return value;
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            if (filtered && !Objects.equals(String.valueOf(childValue(e.getValue())), equalValue)) continue;
            children.add(new AbstractMap.SimpleEntry<>((String) e.getKey(), e.getValue()));
        }
        children.sort(orderChild != null ? this::compareChildren : Map.Entry.comparingByKey());
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) {
            if (firstLimit > 0 && result.size() == firstLimit) break;
            result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    Object limited(Object value) {
        value = ordered(value);
        if (limit <= 0 || !(value instanceof Map) || ((Map<?, ?>) value).size() <= limit) return value;
        java.util.TreeMap<String, Object> all = new java.util.TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) all.put((String) e.getKey(), e.getValue());
        while (all.size() > limit) all.pollFirstEntry();
        return all;
    }

    /** Like Firebase, listeners are called on the main thread: first with the current value, then on every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        store.listen(path, listener, value -> MAIN.post(() -> listener.onDataChange(new DataSnapshot(key(), limited(value)))));
        return listener;
    }

    /** Called on the main thread for each child present at first, then for every child added, changed or removed. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Map<String, Object> seen = new HashMap<>();
        store.listen(path, listener, value -> MAIN.post(() -> {
            Object v = limited(value);
            Map<?, ?> now = v instanceof Map ? (Map<?, ?>) v : Collections.emptyMap();
            String prev = null;
            for (Map.Entry<?, ?> e : now.entrySet()) {
                String k = (String) e.getKey();
                if (!seen.containsKey(k)) listener.onChildAdded(new DataSnapshot(k, e.getValue()), prev);
                else if (!Objects.equals(seen.get(k), e.getValue())) listener.onChildChanged(new DataSnapshot(k, e.getValue()), prev);
                prev = k;
            }
            for (Map.Entry<String, Object> e : seen.entrySet()) if (!now.containsKey(e.getKey())) listener.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue()));
            seen.clear();
            for (Map.Entry<?, ?> e : now.entrySet()) seen.put((String) e.getKey(), e.getValue());
        }));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(key(), limited(store.get(path)));
        MAIN.post(() -> listener.onDataChange(snapshot));
    }

    public void removeEventListener(ValueEventListener listener) {
        store.unlisten(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        store.unlisten(path, listener);
    }

    String key() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
