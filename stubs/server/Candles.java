/*
 * Local stand-in for the exchange's chart host (tests and local runs only): the chart page a pair's
 * chartUrl names (chart/index.html?pair=X, opened with &&interval=I&&type=T&&mode=M appended), the
 * futures chart page a futures pair's chart URLs name (futuresChartUrl: futures/chart/PAIR?theme=T&fullPage=F,
 * the pair in its path, daily candles) and the candles they load (api/v1/chart/candles?pair=X&interval=I),
 * each candle sampled from the market's drifting price over its own time span.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class Candles {
    private Candles() {}

    /** The chart intervals the app names: minutes ("1", "5", "15", "60"), a day ("D"), a week ("W"). */
    static long seconds(String interval) {
        if (interval == null) return 0;
        switch (interval.toUpperCase()) {
            case "D": case "1D": return 86_400;
            case "W": case "1W": return 604_800;
            default:
                try { long m = Long.parseLong(interval); return m > 0 ? m * 60 : 0; } catch (NumberFormatException e) { return 0; }
        }
    }

    /** The pair's last [limit] candles of the interval, oldest first; the last one is still open (it closes at now). */
    static JsonObject candles(LocalExchangeServer.Req r, Market market) {
        Market.Pair p = market.pair(r.p("pair", "symbol"));
        long span = seconds(r.p("interval", "resolution"));
        if (p == null) return Json.status(404, "Unknown pair", null);
        if (span == 0) return Json.status(400, "Unknown interval", null);
        int limit = 100;
        try { if (r.p("limit") != null) limit = Math.max(1, Math.min(500, Integer.parseInt(r.p("limit")))); } catch (NumberFormatException ignored) { }
        long now = System.currentTimeMillis(), step = span * 1000, first = (now / step - (limit - 1)) * step;
        String q = p.quote;
        JsonArray a = new JsonArray();
        for (long t = first; t <= now; t += step) {
            long end = Math.min(t + step, now);
            double open = market.price(p, t), close = market.price(p, end), hi = Math.max(open, close), lo = Math.min(open, close);
            for (int i = 1; i < 24; i++) {
                double v = market.price(p, t + (end - t) * i / 24);
                hi = Math.max(hi, v); lo = Math.min(lo, v);
            }
            a.add(Json.o("time", t / 1000, "open", market.round(open, q), "high", market.round(hi, q), "low", market.round(lo, q),
                    "close", market.round(close, q), "volume", market.round(market.volume(p) * span / 86_400, p.base)));
        }
        return Json.ok(Json.o("pair", p.name(), "interval", r.p("interval", "resolution"), "candles", a));
    }

    /** True for the chart host's pages (chart/..., futures/chart/...), which are HTML, not JSON. */
    static boolean page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith("/chart/") && !path.startsWith("/futures/chart/")) return false;
        byte[] b = PAGE.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        return true;
    }

    /**
     * Reads pair, interval and type (1 candles, 2 bars) from its query (a futures page: the pair from its path,
     * daily candles, its theme's background), fetches the candles and draws them.
     */
    private static final String PAGE = "<!DOCTYPE html>\n<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>\n"
            + "<body style=\"margin:0\"><canvas id=\"chart\" style=\"width:100%;height:100vh\"></canvas>\n<script>\n"
            + "var q = {}; location.search.substring(1).split('&').forEach(function (kv) { var i = kv.indexOf('='); if (i > 0) q[kv.substring(0, i)] = decodeURIComponent(kv.substring(i + 1)); });\n"
            + "if (location.pathname.indexOf('/futures/chart/') === 0) { q.pair = decodeURIComponent(location.pathname.substring(15)); q.interval = q.interval || 'D';\n"
            + "  if (q.theme === 'dark') document.body.style.background = '#121212'; }\n"
            + "fetch('/api/v1/chart/candles?pair=' + encodeURIComponent(q.pair) + '&interval=' + encodeURIComponent(q.interval)).then(function (r) { return r.json(); }).then(function (j) {\n"
            + "  var c = j.data.candles, cv = document.getElementById('chart'), g = cv.getContext('2d');\n"
            + "  cv.width = cv.clientWidth; cv.height = cv.clientHeight;\n"
            + "  var hi = Math.max.apply(null, c.map(function (k) { return k.high; })), lo = Math.min.apply(null, c.map(function (k) { return k.low; }));\n"
            + "  var w = cv.width / c.length, y = function (v) { return (hi - v) / (hi - lo || 1) * (cv.height - 20) + 10; };\n"
            + "  c.forEach(function (k, i) {\n"
            + "    var x = i * w + w / 2; g.strokeStyle = g.fillStyle = k.close >= k.open ? '#26a69a' : '#ef5350';\n"
            + "    g.beginPath(); g.moveTo(x, y(k.high)); g.lineTo(x, y(k.low)); g.stroke();\n"
            + "    if (q.type === '2') { g.beginPath(); g.moveTo(x - w / 3, y(k.open)); g.lineTo(x, y(k.open)); g.moveTo(x, y(k.close)); g.lineTo(x + w / 3, y(k.close)); g.stroke(); }\n"
            + "    else g.fillRect(x - w / 3, Math.min(y(k.open), y(k.close)), 2 * w / 3, Math.max(1, Math.abs(y(k.open) - y(k.close))));\n"
            + "  });\n});\n</script></body></html>\n";
}
