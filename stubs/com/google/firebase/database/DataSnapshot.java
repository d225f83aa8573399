// Local stand-in for Firebase Realtime Database (DataSnapshot): an immutable value from the store; gson maps it to classes.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** Plain value: String, Long, Double, Boolean, Map, or List for a map keyed 0..n-1. */
    public Object getValue() {
        return plain(value);
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : GSON.fromJson(GSON.toJsonTree(plain(value)), valueType);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String k = key;
        for (String part : LocalDatabaseStore.split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            k = part;
        }
        return new DataSnapshot(k, node);
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public boolean hasChildren() {
        return getChildrenCount() > 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        if (value instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) list.add(new DataSnapshot((String) e.getKey(), e.getValue()));
        return list;
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        boolean isList = true;
        int i = 0;
        for (Object k : map.keySet()) isList &= k.equals(String.valueOf(i++));
        if (isList) {
            List<Object> list = new ArrayList<>();
            for (Object v : map.values()) list.add(plain(v));
            return list;
        }
        Map<String, Object> out = new TreeMap<>(LocalDatabaseStore.KEY_ORDER);
        for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), plain(e.getValue()));
        return out;
    }

    /** Converts a value given to setValue (map, list, number, POJO ...) into the store's tree form. */
    static Object toTree(Object value) {
        return value == null ? null : fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) p.getAsLong() : (Object) d;
        }
        TreeMap<String, Object> map = new TreeMap<>(LocalDatabaseStore.KEY_ORDER);
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) putChild(map, String.valueOf(i), fromJson(a.get(i)));
        } else {
            for (Map.Entry<String, JsonElement> c : ((JsonObject) e).entrySet()) putChild(map, c.getKey(), fromJson(c.getValue()));
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object v) {
        if (v != null) map.put(key, v);
    }
}
