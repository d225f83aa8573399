/*
 * Local stand-in for the exchange's server: a minimal RFC 6455 websocket (text frames only) on
 * 127.0.0.1 for the price feeds. Clients send {"request": path, "subscribe"?}; every 2 s each
 * subscription gets fresh messages computed from the drifting prices and the open orders:
 *   exchange/BASE-QUOTE           -> "exchange-book" {data:{bids,asks}}, the ticker ("exchange-marketprice", -high,
 *                                    -low, -topbuy, -topsell, -volumechange, -pricechange: {data:value}), then one
 *                                    "exchange-fill" {data:{trans_id,fill_price,fill_qty,lastModifiedDate}} for each of
 *                                    the pair's exchange fills (market orders placed on the server) that the
 *                                    subscription has not had: on (re)subscribing the last 100, then each new one
 *   qt/trending/BASE/QUOTE/data   -> "qt-trending" {requestType, data:[...]}, an entry for each coin traded against QUOTE
 *   anything naming a pair        -> "qt-instant-trade-rate" {data:{"BASE-QUOTE":{BuyRate,SellRate,PercentChange}}}
 * A client whose path holds /socket.io/ (the futures socket, Socket.IO over Engine.IO 4) is opened
 * and joined to the default namespace, then gets the "allContractDetails" event every 2 s; the
 * order books its "subscribe" event names (params "pair@depth_STEP") get a "depthUpdate" (Futures.depth)
 * then and with each tick, until its "unsubscribe" names them; so do its "pair@markPrice" streams (a
 * "markPriceUpdate", Futures.markPrice) and "pair@ticker" streams (a "24hrTicker", Futures.ticker). One opened with a
 * user's token (Authorization: Bearer, the app's private futures socket) gets the user's futures wallet as a
 * "balanceUpdate" whenever an order of the user's is placed or cancelled (balance).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class WsFeed {
    private final Market market;
    private final State state;
    private final ServerSocket server;
    private final Set<Conn> conns = ConcurrentHashMap.newKeySet();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "local-exchange-ws-tick"));

    WsFeed(Market market, State state) throws IOException {
        this.market = market;
        this.state = state;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::acceptLoop, "local-exchange-ws").start();
        timer.scheduleAtFixedRate(() -> { for (Conn c : conns) if (c.sio) c.contracts(); else for (String s : c.subs) c.push(s); }, 2, 2, TimeUnit.SECONDS);
    }

    /** Sends the user's futures wallet (Futures.balance: its three figures) to each of the user's private futures sockets. */
    void balance(State.Account a, JsonObject b) {
        String event = "42" + Json.GSON.toJson(Json.el(java.util.List.of("balanceUpdate", Json.o("eventTime", System.currentTimeMillis(),
                "updatedWalletBalance", b.get("availableBalance"), "updatedLockedBalance", b.get("lockedBalance"),
                "updatedAvailableBalance", b.get("withdrawableBalance")))));
        for (Conn c : conns) if (c.sio && c.user == a) c.text(event);
    }

    static Thread daemon(Runnable r, String name) { Thread t = new Thread(r, name); t.setDaemon(true); return t; }

    String url() { return "ws://127.0.0.1:" + server.getLocalPort() + "/api/v0/websocket/public"; }

    void close() {
        timer.shutdownNow();
        try { server.close(); } catch (IOException ignored) {}
        for (Conn c : conns) c.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                daemon(() -> new Conn(s).run(), "local-exchange-ws-conn").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    final class Conn {
        final Socket socket;
        final Set<String> subs = ConcurrentHashMap.newKeySet();
        /** Per subscription, the id of the last fill sent (none after a new subscribe request). */
        final Map<String, Long> sentFills = new ConcurrentHashMap<>();
        OutputStream out;
        volatile boolean sio;
        /** The account whose token opened it (private futures socket), or null. */
        volatile State.Account user;

        Conn(Socket s) { socket = s; }

        void run() {
            try (Socket s = socket) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                out = s.getOutputStream();
                String key = null, line, request = null;
                while (!(line = readLine(in)).isEmpty()) {
                    if (request == null) request = line;
                    if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
                    if (line.toLowerCase().startsWith("authorization: bearer ")) user = state.byToken.get(line.substring(22).trim());
                }
                if (key == null) { out.write("HTTP/1.1 400 Bad Request\r\n\r\n".getBytes(StandardCharsets.US_ASCII)); return; }
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
                sio = request.contains("/socket.io/");
                if (sio) text("0{\"sid\":\"local-" + s.getPort() + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":20000}");
                conns.add(this);
                ByteArrayOutputStream msg = new ByteArrayOutputStream();
                while (true) {
                    int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte(), op = b0 & 0x0f;
                    long len = b1 & 0x7f;
                    if (len == 126) len = in.readUnsignedShort(); else if (len == 127) len = in.readLong();
                    byte[] mask = new byte[4];
                    if ((b1 & 0x80) != 0) in.readFully(mask);
                    byte[] data = new byte[(int) len];
                    in.readFully(data);
                    for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                    if (op == 8) { frame(0x88, data); return; }
                    if (op == 9) { frame(0x8A, data); continue; }
                    if (op != 0 && op != 1) continue;
                    msg.write(data);
                    if ((b0 & 0x80) != 0) { onText(msg.toString(StandardCharsets.UTF_8)); msg.reset(); }
                }
            } catch (Exception ignored) {
            } finally {
                conns.remove(this);
            }
        }

        String readLine(DataInputStream in) throws IOException {
            StringBuilder b = new StringBuilder();
            int c;
            while ((c = in.read()) != -1 && c != '\n') if (c != '\r') b.append((char) c);
            if (c == -1 && b.length() == 0) throw new IOException("closed");
            return b.toString();
        }

        synchronized void frame(int head, byte[] p) throws IOException {
            out.write(head);
            if (p.length < 126) out.write(p.length);
            else if (p.length < 65536) { out.write(126); out.write(p.length >> 8); out.write(p.length & 0xff); }
            else { out.write(127); for (int i = 7; i >= 0; i--) out.write((int) ((long) p.length >> (8 * i)) & 0xff); }
            out.write(p);
            out.flush();
        }

        void send(JsonObject o) {
            try { frame(0x81, Json.GSON.toJson(o).getBytes(StandardCharsets.UTF_8)); } catch (IOException e) { close(); }
        }

        void close() { try { socket.close(); } catch (IOException ignored) {} }

        void text(String s) {
            try { frame(0x81, s.getBytes(StandardCharsets.UTF_8)); } catch (IOException e) { close(); }
        }

        void contracts() {
            synchronized (state) {
                text("42" + Json.GSON.toJson(Json.el(java.util.List.of("allContractDetails", Futures.contracts()))));
                for (String s : subs) stream(s);
            }
        }

        /** The futures order book of a "pair@depth_STEP" stream. */
        void depth(String stream) {
            String[] s = stream.split("@depth_");
            synchronized (state) { text("42" + Json.GSON.toJson(Json.el(java.util.List.of("depthUpdate", Futures.depth(s[0].toUpperCase(java.util.Locale.ROOT), new BigDecimal(s[1])))))); }
        }

        /** A futures stream: its order book ("pair@depth_STEP"), mark price ("pair@markPrice") or 24-hour ticker ("pair@ticker"). */
        void stream(String stream) {
            String pair = stream.substring(0, stream.indexOf('@')).toUpperCase(java.util.Locale.ROOT);
            if (stream.contains("@depth_")) depth(stream);
            else if (Futures.pair(pair) != null) synchronized (state) {
                text("42" + Json.GSON.toJson(Json.el(stream.endsWith("@markPrice") ? java.util.List.of("markPriceUpdate", Futures.markPrice(pair))
                        : java.util.List.of("24hrTicker", Futures.ticker(pair)))));
            }
        }

        void onText(String text) {
            if (sio) {
                // Socket.IO: the namespace join is answered and followed by the prices; of other events, order-book (un)subscribes are served.
                if (text.startsWith("40")) { text("40{\"sid\":\"local\"}"); contracts(); }
                if (!text.startsWith("42")) return;
                // ["subscribe"|"unsubscribe", {"params": [streams]}]: the depth, mark price and ticker streams count (the trade streams are not served).
                try {
                    JsonArray ev = JsonParser.parseString(text.substring(2)).getAsJsonArray();
                    boolean on = ev.get(0).getAsString().equals("subscribe");
                    if (!on && !ev.get(0).getAsString().equals("unsubscribe")) return;
                    for (JsonElement e : ev.get(1).getAsJsonObject().getAsJsonArray("params")) {
                        String stream = e.getAsString();
                        if (!stream.contains("@depth_") && !stream.endsWith("@markPrice") && !stream.endsWith("@ticker")) continue;
                        if (on && subs.add(stream)) stream(stream); else if (!on) subs.remove(stream);
                    }
                } catch (RuntimeException ignored) {
                }
                return;
            }
            String req;
            boolean sub = true;
            try {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                req = o.get("request").getAsString();
                if (o.has("subscribe")) sub = o.get("subscribe").getAsBoolean();
            } catch (RuntimeException e) {
                send(Json.o("type", "error", "message", "expected {\"request\": ...}"));
                return;
            }
            if (req.equalsIgnoreCase("PING")) { send(Json.o("type", "PONG")); return; }
            sentFills.remove(req);
            if (!sub) { subs.remove(req); return; }
            subs.add(req);
            push(req);
        }

        void push(String req) {
            synchronized (state) {
                String[] s = req.split("/");
                if (req.startsWith("exchange/")) {
                    Market.Pair p = market.pair(s[1]);
                    if (p == null) return;
                    send(Json.o("type", "exchange-book", "tradePair", p.name(), "data", book(p)));
                    ticker(p);
                    fills(p, req);
                } else if (req.startsWith("qt/trending/") && s.length >= 4) {
                    // Every coin traded against the quote, as the exchange's feed carries (the pack forms price each coin by it).
                    JsonArray data = new JsonArray();
                    for (Market.Pair p : market.pairs.values())
                        if (p.quote.equals(s[3].toUpperCase())) data.add(market.trend(Json.o("sequence", data.size() + 1), p));
                    for (JsonElement e : data) e.getAsJsonObject().add("categories", market.categoryIds(e.getAsJsonObject().get("currencyCode").getAsString()));
                    send(Json.o("type", "qt-trending", "requestType", s[2].toUpperCase() + "/" + s[3].toUpperCase(), "data", data));
                } else {
                    for (String part : s) {
                        Market.Pair p = market.pair(part);
                        if (p == null) continue;
                        JsonObject d = new JsonObject();
                        d.add(p.name(), Json.o("BuyRate", market.buy(p), "SellRate", market.sell(p), "PercentChange", market.change24h(p)));
                        send(Json.o("type", "qt-instant-trade-rate", "data", d));
                    }
                }
            }
        }

        /** The ticker as the app reads it: one message a value, each named by its type, the value under "data". */
        void ticker(Market.Pair p) {
            JsonObject t = market.ticker(p);
            int qd = Math.min(market.decimals(p.quote), 4);
            String[][] keys = {{"exchange-marketprice", "marketPrice"}, {"exchange-high", "high24hr"}, {"exchange-low", "low24hr"},
                    {"exchange-topbuy", "topBuy"}, {"exchange-topsell", "topSell"}, {"exchange-volumechange", "volumeTraded24hr"}};
            for (String[] k : keys) {
                BigDecimal v = t.get(k[1]).getAsBigDecimal();
                send(Json.o("type", k[0], "tradePair", p.name(), "data", k[1].startsWith("volume") ? v : v.setScale(qd, RoundingMode.HALF_UP)));
            }
            // The 24h change is read as text.
            send(Json.o("type", "exchange-pricechange", "tradePair", p.name(),
                    "data", t.get("priceChangePercent24hr").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString()));
        }

        void fills(Market.Pair p, String req) {
            long last = sentFills.getOrDefault(req, 0L);
            List<JsonObject> fills = new ArrayList<>();
            for (State.Account a : state.byMobile.values())
                for (JsonObject t : a.trades)
                    if (t.get("source").getAsString().equals("EX") && t.get("fromCurrency").getAsString().equals(p.base)
                            && t.get("toCurrency").getAsString().equals(p.quote) && t.get("tradeId").getAsLong() > last) fills.add(t);
            fills.sort(Comparator.comparingLong(t -> t.get("tradeId").getAsLong()));
            for (JsonObject t : fills.subList(Math.max(0, fills.size() - 100), fills.size())) {
                send(Json.o("type", "exchange-fill", "tradePair", p.name(), "data", Json.o("trans_id", t.get("tradeId"),
                        "fill_price", t.get("executedPrice"), "fill_qty", t.get("filledQuantity"), "lastModifiedDate", t.get("ts"))));
                sentFills.put(req, t.get("tradeId").getAsLong());
            }
        }
    }

    /**
     * Ten levels a side around the current price plus every account's resting limit orders on the pair (a stop order
     * waits off the book for its trigger).
     */
    JsonObject book(Market.Pair p) {
        int qd = Math.min(market.decimals(p.quote), 4);
        Map<BigDecimal, BigDecimal> bids = new TreeMap<>(), asks = new TreeMap<>();
        long slot = System.currentTimeMillis() / 2000;
        double mid = market.price(p), step = mid * market.spread / 4;
        for (int i = 1; i <= 10; i++) {
            double q = p.volume / 2000 * (1 + ((slot * 31 + i * 17) % 13) / 6.0);
            bids.merge(BigDecimal.valueOf(mid - step * (i + 1)).setScale(qd, RoundingMode.DOWN), BigDecimal.valueOf(q), BigDecimal::add);
            asks.merge(BigDecimal.valueOf(mid + step * (i + 1)).setScale(qd, RoundingMode.UP), BigDecimal.valueOf(q), BigDecimal::add);
        }
        for (State.Account a : state.byMobile.values())
            for (State.Order o : a.orders)
                if (o.pair.equals(p.name()) && o.status.equals("OPEN") && o.type.equals("limit"))
                    (o.buy() ? bids : asks).merge(o.price.setScale(qd, RoundingMode.HALF_UP), o.size.subtract(o.filled), BigDecimal::add);
        return Json.o("bids", levels(bids, true), "asks", levels(asks, false));
    }

    /** The levels as the app shows them: each amount in whole coins (the app takes it as the coin's amount), at least 1. */
    static JsonArray levels(Map<BigDecimal, BigDecimal> m, boolean desc) {
        JsonArray a = new JsonArray();
        m.entrySet().stream().sorted(desc ? Map.Entry.<BigDecimal, BigDecimal>comparingByKey().reversed() : Map.Entry.comparingByKey())
                .forEach(e -> a.add(Json.o("price", e.getKey().toPlainString(), "amount", e.getValue().setScale(0, RoundingMode.HALF_UP).max(BigDecimal.ONE).toBigInteger())));
        return a;
    }
}
