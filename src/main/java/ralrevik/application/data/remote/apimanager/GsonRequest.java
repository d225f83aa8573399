/*
 * Sends a GET request through Volley and turns the JSON reply into an array of TradeHistory
 * objects with Gson. The parsed result goes to a RequestFuture, so a caller can block on that
 * future. Decoding or JSON failures reach the error future as a ParseError. Headers given at
 * construction are sent as they are, or none are sent when the map is null.
 */
package ralrevik.application.data.remote.apimanager;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.NetworkResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ralrevik.application.ui.exchange.models.TradeHistory;

public final class GsonRequest<T> extends Request<T> {
    public final Gson gson;
    /**
     * Fixed to TradeHistory[] whatever T is, so every instance parses the body as that array type.
     */
    public final Class<T> responseClass = (Class<T>) TradeHistory[].class;
    public final HashMap<String, String> headers;
    public final Response.Listener<T> responseFuture;

    public GsonRequest(String url, HashMap headers, RequestFuture requestFuture, RequestFuture errorListener) {
        // Method code 0 is Volley's GET; the error future receives network failures and the
        // ParseError built below.
        super(0, url, errorListener);
        this.responseFuture = requestFuture;
        this.gson = new Gson();
        this.headers = headers;
    }

    @Override
    public final Map getHeaders() throws AuthFailureError {
        Map map = this.headers;
        return map != null ? map : (Map) Collections.emptyMap();
    }

    // Completes the waiting request future with the parsed response.
    @Override
    public final void deliverResponse(T response) {
        RequestFuture future = (RequestFuture) this.responseFuture;
        future.onResponse(response);
    }

    @Override
    public final Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the body with the charset named in the response's Content-Type header before
            // Gson reads it.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Object result = this.gson.fromJson(json, this.responseClass);
            // Cache headers from the response decide how long Volley may reuse this result.
            return Response.success((T) result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            ParseError parseError = new ParseError((Throwable) e);
            return Response.error(parseError);
        } catch (JsonSyntaxException e) {
            ParseError parseError = new ParseError((Throwable) e);
            return Response.error(parseError);
        }
    }

}
