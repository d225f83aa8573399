/*
 * Wraps a Volley request whose reply is parsed into a JSONObject and passed to a RequestFuture, so
 * a caller can wait on that future for the result. The constructor fixes the method, URL, headers
 * and an optional string body. The json flag chooses whether that body is declared as JSON or as
 * form data. Volley calls getHeaders, getBody and getBodyContentType to send the request,
 * parseNetworkResponse on a worker thread to build the JSONObject, and deliverResponse to complete
 * the future. Failures pass through parseNetworkError, which logs them by kind.
 */
package ralrevik.application.data.remote.apimanager;

import app.core.AppConfig;
import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequest extends Request {
  public final String url;
  public final Response.Listener listener;
  public final String bodyContentType;
  public final String tag = JsonRequest.class.getSimpleName();
  public final HashMap<String, String> headers;
  public final String body;
  /**
   * Set once in the constructor; true declares the body as JSON, false as form-encoded data.
   */
  public boolean isJsonBody = false;

  public JsonRequest(
      int method,
      String url,
      HashMap headers,
      String requestBody,
      RequestFuture listener,
      RequestFuture errorListener,
      boolean json) {
    // errorListener receives every error Volley produces for this request, including the
    // ParseError built in parseNetworkResponse.
    super(method, url, errorListener);
    // Adds the platform header to the caller's own map before storing it, so the map passed in is
    // changed as well.
    headers.put("device_platform", "android");
    this.headers = headers;
    this.url = url;
    this.body = requestBody;
    this.isJsonBody = json;
    this.listener = listener;
    if (isJsonBody) {
      bodyContentType = "application/json";
    } else {
      bodyContentType = "application/x-www-form-urlencoded";
    }
  }

  @Override public final byte[] getBody() {
    // Encodes the body as UTF-8 bytes; a null body gives null, and Volley then sends no body.
    return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
  }

  /**
   * Every pair of requests compares equal, so this class gives the request queue no order by
   * priority or by sequence.
   */
  @Override public final int compareTo(Object o) {
    return 0;
  }

  @Override public final String getBodyContentType() {
    if (isJsonBody) {
      return "application/json; charset=utf-8";
    } else {
      return bodyContentType + "charset=utf-8";
    }
  }

  @Override public final String getParamsEncoding() {
    return "utf-8";
  }

  @Override public final Map getHeaders() throws AuthFailureError {
    // A null map falls back to an empty one, so Volley always gets a map to read.
    return headers != null ? headers : (Map) Collections.emptyMap();
  }

  // Completes the waiting request future with the parsed response.
  @Override public final void deliverResponse(Object response) {
    RequestFuture future = (RequestFuture) this.listener;
    future.onResponse(response);
  }

  @Override public final VolleyError parseNetworkError(VolleyError error) {
    // Each known error kind is logged with its own prefix, and other VolleyError types are not
    // logged. In every case the error is returned unchanged.
    if (error instanceof NetworkError) {
      logging.Logger2.error(tag, "NetworkError:- " + error.getMessage());
    } else if (error instanceof ServerError) {
      logging.Logger2.error(tag, "ServerError:- " + error.getMessage());
    } else if (error instanceof AuthFailureError) {
      logging.Logger2.error(tag, "AuthFailureError:- " + error.getMessage());
    } else if (error instanceof ParseError) {
      logging.Logger2.error(tag, "ParseError:- " + error.getMessage());
    } else if (error instanceof TimeoutError) {
      logging.Logger2.error(tag, "TimeoutError:- " + error.getMessage());
    }
    return error;
  }

  @Override public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
    try {
      // Resolves a priority per endpoint; the result is not used further.
      Request.Priority requestPriority;
      if (isJsonBody) {
        String url = this.url.replace(AppConfig.host("https://www.exchange-api.example/"), "");
        requestPriority = Request.Priority.LOW;

      } else {
        // Strips the configured host so that the switch below compares bare endpoint paths such as
        // api/v1/orders.
        String url = this.url.replace(AppConfig.host("https://live.exchange-api.example/"), "");
        switch (url) {
          case "api/v1/changepin":
          case "api/v1/verifysmscode":
          case "api/v1/requestsmsverification":
          case "api/v1/verifyaccountcode":
          case "api/v1/getaccountdetails":
          case "api/v1/forgetaccountpin":
          case "api/v1/verifypin":
          case "https://www.exchange-api.example/api/v1/country":
          case "api/v1/resetpin":
          case "api/v1/verifyaccountpin":
          case "api/v1/savesendingaddress":
          case "api/v1/setaddresslable":
          case "api/v1/orders/orderHistory":
          case "api/v1/wallet/balance":
          case "api/v1/requestforgetpin":
          case "api/v1/confirmforgetpin":
          case "api/v1/orders":
          case "api/v1/orders/tradeHistory":
          case "api/v1/wallet/send":
          case "api/v1/verifysecurecode":
          case "api/v1/orders/orderSummary":
          case "api/v1/orders/openOrderSummary":
          case "api/v1/orders/instant":
          case "api/v1/uploadprofilepic":
          case "api/v1/confirmforgetaccountpin":
          case "api/v1/getaccount":
          case "api/v1/setuppin":
          case "api/v1/orders/openorder":
          case "api/v1/accountstatuswhilepinreset":
            requestPriority = Request.Priority.LOW;
            break;
          case "api/v1/outgoingtransactionverifyotp":
          case "api/v1/setoutgoingtransactionstatus":
            requestPriority = Request.Priority.LOW;
            break;
          case "api/v1/tradepairs":
          case "api/v1/coin":
          case "api/v1/tradefees":
          case "api/v1/registerdevice":
          case "api/v1/updateusernotificationsetting":
            requestPriority = Request.Priority.LOW;
            break;
          default:
            // This is reached by paths that match no case above; every branch here also assigns
            // LOW.
            if (url.contains(AppConfig.host("https://www.exchange-api.example/api/v1/"))) {
              "default url:".concat(url);
              requestPriority = Request.Priority.LOW;
            } else if (url.contains(AppConfig.host("https://www.exchange-api.example/api/v1/"))) {
              requestPriority = Request.Priority.LOW;
            } else if (url.contains("api/v1/coins")
              || url.contains("api/v1/tradepairs")
              || url.contains("api/v1/configuration/country")) {
              requestPriority = Request.Priority.LOW;
            } else {
              "default url:".concat(url);
              requestPriority = Request.Priority.LOW;
            }
            break;
        }
      }
      // Decodes the raw bytes with the charset from the response headers before parsing the JSON.
      String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
      // Throws JSONException when the body is not a JSON object, for example a top-level array,
      // and the catch below turns that into a ParseError.
      JSONObject jsonObject = new JSONObject(data);
      if (jsonObject.has("returncode")) {
        jsonObject.getInt("returncode");
      }
      // A second parse of the same text produces the object that is delivered to the future.
      JSONObject jsonObjectNew = new JSONObject(data);
      // Cache headers from the response decide how long Volley may reuse this result.
      return Response.success(jsonObjectNew, HttpHeaderParser.parseCacheHeaders(response));
    } catch (UnsupportedEncodingException e) {
      ParseError parseError = new ParseError((Throwable) e);
      return Response.error(parseError);
    } catch (JSONException e) {
      ParseError parseError = new ParseError((Throwable) e);
      return Response.error(parseError);
    }
  }
}
