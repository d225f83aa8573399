/*
 * Local stand-in for the exchange's web sign-up (connect host, account/registeruser), which RegistrationActivity shows
 * in its WebView. The page's form names the new account's country code and mobile number; its submission records the
 * number as signing up (with the referral code the page was opened with, if any) and redirects to the exchange's
 * ValidatePin page, where the app takes over and verifies the number itself.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class SignUpPage {
    private SignUpPage() {}

    /** Serves GET and POST account/registeruser (any case); false for every other path. */
    static boolean serve(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equalsIgnoreCase("/account/registeruser")) return false;
        Map<String, String> q = pairs(ex.getRequestURI().getRawQuery());
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
            String ref = q.getOrDefault("returnUrl", "");
            String code = ref.contains("/ref/") ? ref.substring(ref.indexOf("/ref/") + 5) : "";
            byte[] b = ("<!DOCTYPE html>\n<html><body><h1>Sign up</h1>\n<form method=\"post\" action=\"/account/registeruser\">\n"
                    + "<input name=\"countryCode\" placeholder=\"+91\"><input name=\"mobile\" placeholder=\"Mobile number\">\n"
                    + "<input type=\"hidden\" name=\"referralCode\" value=\"" + code.replace("\"", "") + "\">\n"
                    + "<button type=\"submit\">Sign up</button></form></body></html>\n").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(b); }
            return true;
        }
        Map<String, String> f = pairs(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String cc = f.getOrDefault("countryCode", ""), mobile = f.getOrDefault("mobile", "");
        if (cc.isEmpty() || mobile.isEmpty()) {
            ex.sendResponseHeaders(400, -1);
            return true;
        }
        synchronized (LocalExchangeServer.state) { LocalExchangeServer.state.signUps.put(State.key(cc, mobile), f.getOrDefault("referralCode", "")); }
        ex.getResponseHeaders().set("Location", "/account/ValidatePin?countryCode=" + URLEncoder.encode(cc, StandardCharsets.UTF_8)
                + "&mobile=" + URLEncoder.encode(mobile, StandardCharsets.UTF_8));
        ex.sendResponseHeaders(302, -1);
        return true;
    }

    private static Map<String, String> pairs(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
