package ralrevik.application.data.remote.apimanager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ralrevik.application.ui.exchange.models.TradeHistory;

public final class GsonRequest<T> extends E4.o_2<T> {
    public final Gson gson;
    /**
     * Fixed to TradeHistory[].class whatever T is, so every instance parses into that array type.
     */
    public final Class<T> responseClass = (Class<T>) TradeHistory[].class;
    public final HashMap<String, String> headers;
    public final E4.q_2.b_2<T> responseFuture;

    public GsonRequest(String url, HashMap headers, F4.j_2 requestFuture, F4.j_2 errorListener) {
        // The method code 0 is fixed, so this request type always uses the same method.
        super(0, url, errorListener);
        this.responseFuture = requestFuture;
        this.gson = new Gson();
        this.headers = headers;
    }

    @Override
    public final Map h() throws E4.a_2 {
        Map map = this.headers;
        return map != null ? map : (Map) Collections.emptyMap();
    }

    // Completes the waiting request future with the parsed response.
    @Override
    public final void b(T response) {
        F4.j_2 future = (F4.j_2) this.responseFuture;
        // Both fields are set inside the monitor before notifyAll(), so a woken waiter sees the
        // flag and the value together.
        synchronized (future) {
            future.a = true;
            future.b = response;
            future.notifyAll();
        }
    }

    @Override
    public final E4.q_2<T> s(E4.l_2 response) {
        try {
            // Decodes the body with a charset name. That overload is why
            // UnsupportedEncodingException is caught.
            String json = new String(response.b, F4.e_2.b(response.c));
            Object result = this.gson.fromJson(json, this.responseClass);
            // Encoding or JSON syntax failures come back as a parse-error result instead of being
            // thrown. Other runtime exceptions still propagate.
            return new E4.q_2(result, F4.e_2.a(response));
        } catch (UnsupportedEncodingException e) {
            E4.n_2 parseError = new E4.n_2((Throwable) e);
            return new E4.q_2(parseError);
        } catch (JsonSyntaxException e) {
            E4.n_2 parseError = new E4.n_2((Throwable) e);
            return new E4.q_2(parseError);
        }
    }

}
