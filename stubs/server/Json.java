/*
 * Local stand-in for the exchange's server: tiny JSON helpers (gson) for the stand-in's answers.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An object from key, value pairs; values may be String, Number, Boolean, Character, JsonElement or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Legacy shape: {returncode, err, ...fields}. */
    static JsonObject legacy(int code, String err, Object... kv) {
        JsonObject o = o(kv);
        o.addProperty("returncode", code);
        o.addProperty("err", err);
        return o;
    }

    /** Newer shape: {statusCode, statusDescription, message, data}. */
    static JsonObject status(int code, String description, Object data) {
        return o("statusCode", code, "statusDescription", description, "message", description, "data", data);
    }

    static JsonObject ok(Object data) { return status(200, "Success", data); }
}
