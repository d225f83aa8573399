/*
 * Local stand-in for the exchange's server, for tests and local runs. It listens on 127.0.0.1
 * only, on a port chosen at start (0 = a free port), and answers the endpoints the app calls in
 * the shapes the app parses, computed from the requests and the in-memory State. Market data
 * (coins, pairs, prices, packs, trending) comes from market.json with prices drifting over time.
 * It is not an exchange: limit orders only rest and hold balance; market and quick-trade orders
 * fill at once at the stand-in's current price. No real host is ever called.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

import server.State.Account;
import server.State.Verif;

public final class LocalExchangeServer {
    private static HttpServer http;
    private static WsFeed ws;
    private static FirebaseFeed firebase;
    private static String baseUrl;
    static Market market;
    static State state;

    /**
     * Turns the PIN value the app sends (encrypted with the API secret it used) back into the PIN.
     * Identity until the app's encryption stand-in exists; set it to the matching decryption.
     */
    public static volatile BiFunction<String, String, String> pinDecoder = (value, secret) -> value;

    /** The key the app encrypts the newer API's PINs with (its AppConfig appKey); pinDecoder gets it as the secret. */
    public static volatile String clientKey = "";

    private LocalExchangeServer() {}

    public static synchronized String start() { return start(0); }

    /** Pushes the account's futures wallet to its private futures sockets (WsFeed.balance). */
    static void futuresBalance(Account a, JsonObject balance) { if (ws != null) ws.balance(a, balance); }

    /** Starts the HTTP server and the websocket feed on loopback; returns the base URL, e.g. http://127.0.0.1:PORT/. */
    public static synchronized String start(int port) {
        if (http != null) return baseUrl;
        try {
            market = Market.load();
            state = new State();
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.createContext("/", LocalExchangeServer::serve);
            http.createContext("/static/referral/", Referrals::image);
            http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "local-exchange-http"); t.setDaemon(true); return t; }));
            http.start();
            ws = new WsFeed(market, state);
            firebase = new FirebaseFeed(market);
            baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (ws != null) ws.close();
        if (firebase != null) firebase.close();
        firebase = null;
        http = null; ws = null; baseUrl = null; state = null; quickTrade = true; origin = "MT"; minimumVersionCode = 0;
        latency = 0;
        closedCountry = null;
        walletCoachMarks = false;
        packCoachMarks = false;
        futuresCoachMarks = false;
        qtCoachMarks = false;
        earningPopup = false;
        Futures.down = false;
        Futures.balanceFailure = null;
        FuturesHistory.historyFailure = null;
        kycProfileFailure = null;
        Packs.overviewFailure = null;
    }

    public static String baseUrl() { return baseUrl; }

    /** ws://127.0.0.1:PORT/api/v0/websocket/public: price feeds (quick trade, exchange book and ticker). */
    public static String socketUrl() { return ws == null ? null : ws.url(); }

    /** The user answers the call last asked for to the number and confirms it; false when no call is waiting. */
    public static boolean answerCall(String countryCode, String mobile) {
        String k = State.key(countryCode, mobile);
        for (Verif v : state.verifs.values()) {
            if (State.key(v.cc, v.mobile).equals(k) && v.calling) {
                v.calling = false;
                v.done = true;
                v.completeToken = State.token();
                return true;
            }
        }
        return false;
    }

    /** The OTP last issued for a mobile number (no SMS is sent), or null. */
    public static String lastOtp(String countryCode, String mobile) {
        String k = State.key(countryCode, mobile);
        Verif last = null;
        for (Verif v : state.verifs.values()) if (State.key(v.cc, v.mobile).equals(k) && (last == null || Long.parseLong(v.intId) > Long.parseLong(last.intId))) last = v;
        return last == null ? null : last.code;
    }

    /** Opens an account with a PIN for a mobile number and signs it in, as registration ends; returns its auth token. */
    public static String signIn(String countryCode, String mobile, String pin) {
        Account a = state.byMobile.computeIfAbsent(State.key(countryCode, mobile), k -> new Account(countryCode, mobile));
        a.pin = pin;
        state.login(a);
        return a.token;
    }

    /** Opens an account as the sign-up page does with a friend's referral code (the code's owner gets a referral), and signs it in; returns its auth token. */
    public static String signUp(String countryCode, String mobile, String pin, String referralCode) {
        String token = signIn(countryCode, mobile, pin);
        state.byMobile.get(State.key(countryCode, mobile)).referredBy = referralCode;
        return token;
    }

    /** The referral code a number signed up with on the web sign-up page ("" for none), or null if it has not signed up there. */
    public static String webSignUp(String countryCode, String mobile) { return state.signUps.get(State.key(countryCode, mobile)); }

    /** An existing account's own referral code, the one its friends sign up with. */
    public static String referralCode(String countryCode, String mobile) { return existing(countryCode, mobile).referralCode; }

    /** Saves a sending address of a currency on an existing account, as the send screen does; returns its GUID. */
    public static String saveAddress(String countryCode, String mobile, String currency, String address, String name) {
        return Wallet.contact(existing(countryCode, mobile), address, name, currency).get("GUID").getAsString();
    }

    /** Archives a saved address of an existing account, as its transaction's detail screen does once the PIN is confirmed. */
    public static void archiveAddress(String countryCode, String mobile, String guid) {
        Account a = existing(countryCode, mobile);
        synchronized (a) { address(countryCode, mobile, guid).addProperty("isArchivedAddress", true); }
    }

    /** A saved address of an existing account by its GUID (its whitelist status, archived flag...), or null. */
    public static JsonObject address(String countryCode, String mobile, String guid) {
        for (JsonObject c : existing(countryCode, mobile).addresses.values()) if (c.get("GUID").getAsString().equals(guid)) return c;
        return null;
    }

    /** The legacy credentials a login hands the app for a signed-in account: {SessionToken, APIKey, APISecret}, or null. */
    public static String[] credentials(String countryCode, String mobile) {
        Account a = state.byMobile.get(State.key(countryCode, mobile));
        return a == null ? null : new String[]{a.session, a.apiKey, a.apiSecret};
    }

    /** The account of a mobile number, which a test has opened (signIn). */
    private static Account existing(String countryCode, String mobile) {
        Account a = state.byMobile.get(State.key(countryCode, mobile));
        if (a == null) throw new IllegalArgumentException("no account " + mobile);
        return a;
    }

    /** The reason an existing account was deactivated with (its servicerequest), or null while it is active. */
    public static String deactivation(String countryCode, String mobile) { return existing(countryCode, mobile).deactivatedFor; }

    /** The reason recorded with an account's service request of a type (1 export data, 3 ID, 4 personal details), or null. */
    public static String serviceRequest(String countryCode, String mobile, String type) { return existing(countryCode, mobile).settings.get("servicerequest." + type); }

    /** Deposits an amount of a currency to an existing account (the stand-in has no deposit rails). */
    public static void credit(String countryCode, String mobile, String currency, BigDecimal amount) {
        Account a = existing(countryCode, mobile);
        synchronized (a) {
            a.add(a.avail, currency.toUpperCase(), amount);
            a.transfers.add(Json.o("id", state.ids.incrementAndGet(), "currency", currency.toUpperCase(), "amount", amount, "type", "Deposit", "status", "Completed", "date", iso(System.currentTimeMillis())));
        }
    }

    /** Moves an existing account's order back by a number of days, as an order placed that long ago. */
    public static void backdateOrder(String countryCode, String mobile, long orderId, int days) {
        Account a = existing(countryCode, mobile);
        synchronized (a) { for (State.Order o : a.orders) if (o.id == orderId) o.created -= days * 86_400_000L; }
    }

    /** Sends an amount of a coin from an existing account to an address, as the send page does once its PIN is confirmed; returns the withdrawal's transaction GUID. */
    public static String withdraw(String countryCode, String mobile, String currency, BigDecimal amount, String address) {
        Account a = existing(countryCode, mobile);
        synchronized (a) { return Wallet.withdraw(a, currency.toUpperCase(), amount, address, null).get("transactionGuid").getAsString(); }
    }

    /** Sets and verifies an existing account's email, as its verification link does (the stand-in sends no mail). */
    public static void verifyEmail(String countryCode, String mobile, String email) {
        Account a = existing(countryCode, mobile);
        a.email = email;
        a.emailUnverified = false;
    }

    /** Names an existing account, as its profile does. */
    public static void name(String countryCode, String mobile, String name) {
        existing(countryCode, mobile).name = name;
    }

    /** An existing account's email and whether it is verified, e.g. {"a@b.example", "false"}. */
    public static String[] email(String countryCode, String mobile) {
        Account a = existing(countryCode, mobile);
        return new String[]{a.email, String.valueOf(!a.email.isEmpty() && !a.emailUnverified)};
    }

    /** Verifies an existing account's bank account, as the exchange's check does (the stand-in has no bank rails). */
    public static void approveBank(String countryCode, String mobile) {
        Account a = existing(countryCode, mobile);
        a.bankVerified = true;
    }

    /** Connects an existing account's Brave rewards wallet, as the rewards page does once the user links it. */
    public static void connectBrave(String countryCode, String mobile) {
        existing(countryCode, mobile).braveConnected = true;
    }

    /** Moves an amount of USDT from an account's spot wallet to its futures wallet, as the app's futures transfer does. */
    public static void transferToFutures(String countryCode, String mobile, BigDecimal amount) {
        synchronized (state) { Futures.transfer(existing(countryCode, mobile), 1, amount); }
    }

    /** An account's futures account as the futures server holds it ({profile, balance, orders, positions}), or null before it is opened. */
    public static JsonObject futuresAccount(String countryCode, String mobile) {
        synchronized (state) { return Futures.account(existing(countryCode, mobile)); }
    }

    /** The leverage an account's futures account holds for a pair (e.g. BTCUSDT), or null while none is set. */
    public static Integer futuresLeverage(String countryCode, String mobile, String symbol) {
        synchronized (state) { return Futures.leverage(existing(countryCode, mobile), symbol); }
    }

    /** The futures CSV statements mailed to an account ({report, sentTo, rows: CSV lines with a header}), oldest first. */
    public static JsonArray futuresStatements(String countryCode, String mobile) {
        synchronized (state) { return Json.GSON.toJsonTree(FuturesHistory.sent.getOrDefault(existing(countryCode, mobile), List.of())).getAsJsonArray(); }
    }

    /** The statements an account has requested ({id, fromDate, toDate, types, sentTo, status, requestedOn}), oldest first. */
    public static JsonArray statements(String countryCode, String mobile) {
        synchronized (state) { return Statements.list(existing(countryCode, mobile)); }
    }

    /** An account's connection status with the BeldeNor tax partner (1 connected, 2 disconnected). */
    public static int taxPartnerStatus(String countryCode, String mobile) {
        synchronized (state) { return Taxnode.connectionStatus(existing(countryCode, mobile)); }
    }

    /** The global KYC documents an account has on file (DocumentDetail shape: docEnum, docStatus, frontImagePath...). */
    public static JsonArray kycDocuments(String countryCode, String mobile) {
        synchronized (state) { return Json.GSON.toJsonTree(existing(countryCode, mobile).documents).getAsJsonArray(); }
    }

    /**
     * Files an existing account's global KYC documents, one of each kind its country asks for, in review, as the
     * account's earlier uploads (kyc/saveuserdocument) left them; their images are not kept.
     */
    public static void fileKycDocuments(String countryCode, String mobile) {
        synchronized (state) {
            Account a = existing(countryCode, mobile);
            for (JsonElement e : kycDocuments(market.country(a.cc.replace("+", "")))) {
                JsonObject kind = e.getAsJsonObject();
                if (a.documents.stream().anyMatch(d -> d.get("docName").equals(kind.get("documentType")))) continue;
                a.documents.add(Auth.document(kind, null, null));
            }
            a.kycStatus = Math.max(a.kycStatus, 1);
        }
    }

    /**
     * Puts an existing account on the exchange's in-house KYC (its KYC profile's kYCFlow 1: the app's own document
     * upload instead of the verification vendor), as the exchange's back office does (the stand-in has none).
     */
    public static void inHouseKyc(String countryCode, String mobile) {
        synchronized (state) { existing(countryCode, mobile).settings.put("kyc.flow", "1"); }
    }

    /** The feature consents an existing account gave (user/AddFeatureAcceptDetail), each consent id with its remark. */
    public static Map<String, String> consents(String countryCode, String mobile) {
        Map<String, String> out = new TreeMap<>();
        synchronized (state) {
            existing(countryCode, mobile).settings.forEach((k, v) -> { if (k.startsWith("consent.")) out.put(k.substring(8), v); });
        }
        return out;
    }

    /** Approves an existing account's KYC, as the exchange's review does (the stand-in has no review desk). */
    public static void approveKyc(String countryCode, String mobile) {
        Account a = existing(countryCode, mobile);
        a.kycStatus = 2;
    }

    /**
     * Whether the exchange offers quick trade: its instant pairs (instantcoins) then say isOTCTradeEnabled, which
     * the app's home needs to keep its Instant tab. On, as the exchange runs, until turned off, and again after stop().
     */
    static volatile boolean quickTrade = true;
    static volatile String origin = "MT";
    static volatile long latency;

    /** How long each answer takes to come back, in milliseconds (as a distant server's would); none until set, and again after stop(). */
    public static void latency(long millis) { latency = millis; }

    public static void quickTrade(boolean on) { quickTrade = on; }

    /**
     * Whether the exchange has coach marks (coachmarks) for the wallet's send and receive pages: an image guide each;
     * the other sections stay absent. Off (no coach marks) until turned on, and again after stop().
     */
    static volatile boolean walletCoachMarks;

    public static void walletCoachMarks(boolean on) { walletCoachMarks = on; }

    /**
     * Whether the exchange has coach marks (coachmarks) for the crypto-packs listing (its cyraVio section): two image
     * guides, served alone. Off until turned on, and again after stop().
     */
    static volatile boolean packCoachMarks;

    public static void packCoachMarks(boolean on) { packCoachMarks = on; }

    /**
     * Whether the exchange has coach marks (coachmarks) for the futures tab (its futures section): an image guide,
     * served beside the packs' ones when those are on. Off until turned on, and again after stop().
     */
    static volatile boolean futuresCoachMarks;

    public static void futuresCoachMarks(boolean on) { futuresCoachMarks = on; }

    /**
     * Whether the exchange has coach marks (coachmarks) for the Instant listing (its qtListing section): two image
     * guides, served alone. Off until turned on, and again after stop().
     */
    static volatile boolean qtCoachMarks;

    public static void qtCoachMarks(boolean on) { qtCoachMarks = on; }

    /** The exchange lists a coin (its code, e.g. "SOL") under express listing; none until set, and again after a restart. */
    public static void expressListing(String code) { market.express.add(code); }

    static volatile int minimumVersionCode;
    static volatile String whatsNew = "";

    /**
     * Whether the exchange promotes its earnings (settings/earning: isNew, and isHomePopup, the home's earnings popup
     * and its toolbar badge); off (no earning settings) until turned on, and again after stop().
     */
    static volatile boolean earningPopup;

    public static synchronized void earningPopup(boolean on) {
        earningPopup = on;
        if (firebase != null) firebase.publishSettings();
    }

    /** The exchange forces an update to this version code, with its what's-new text (none until set, and again after stop()). */
    public static synchronized void forceUpdate(int versionCode, String text) {
        minimumVersionCode = versionCode;
        whatsNew = text;
        if (firebase != null) firebase.publishSettings();
    }

    /** The futures service goes down for maintenance (its REST calls answer 503) or comes back up; up again after stop(). */
    public static void futuresDowntime(boolean down) { Futures.down = down; }

    /** The next futures wallet/balance call fails with this message (a 400, not the 503 of a downtime). */
    public static void futuresBalanceFailsOnce(String message) { Futures.balanceFailure = message; }

    /** While the message is set (null: no more), the futures history lists (orders, trades, transactions) fail with it (a 400). */
    public static void futuresHistoryFails(String message) { FuturesHistory.historyFailure = message; }
    /** The next kyc/autokycprofile call fails (HTTP 400) with this message, then it answers again. */
    public static void kycProfileFailsOnce(String message) { kycProfileFailure = message; }

    private static volatile String kycProfileFailure;

    /** The next cryptopack/myPackOverview call fails (HTTP 400) with this message, then it answers again. */
    public static void packOverviewFailsOnce(String message) { Packs.overviewFailure = message; }

    /** The country (two-letter id) that requests come from; Malta unless a test says otherwise. */
    public static void origin(String twoLetterIsoCode) { origin = twoLetterIsoCode; }

    /** A country (three-letter code) that does not allow registration, and the default country (three-letter code) it names; none until set, and again after stop(). */
    static volatile String[] closedCountry;

    public static void closeRegistration(String country, String defaultCountry) { closedCountry = new String[]{country, defaultCountry}; }

    // ---------------------------------------------------------------- plumbing

    static final class Reply extends RuntimeException {
        final JsonObject body; final int http;
        Reply(int http, JsonObject body) { super(null, null, false, false); this.http = http; this.body = body; }
    }

    static final class Req {
        String method, path, low;
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonObject body = new JsonObject();
        Account acct;
        Verif verif;
        boolean bearer;
        String[] seg;

        String p(String... names) {
            for (String n : names) { String v = p.get(n); if (v != null && !v.isEmpty()) return v; }
            return null;
        }
        String seg(int i) { return i < seg.length ? seg[i] : null; }
    }

    private static void serve(HttpExchange ex) {
        int code = 200;
        JsonObject out;
        try {
            if (Candles.page(ex)) { ex.close(); return; }
            if (SignUpPage.serve(ex)) { ex.close(); return; }
            Req r = parse(ex);
            synchronized (state) {
                out = route(r);
            }
        } catch (Reply rep) {
            code = rep.http;
            out = rep.body;
        } catch (Exception e) {
            code = 500;
            out = Json.status(500, "Local stand-in error: " + e, null);
        }
        try { if (latency > 0) Thread.sleep(latency); } catch (InterruptedException ignored) { }
        try {
            byte[] b = Json.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, b.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        } catch (IOException ignored) {
        } finally {
            ex.close();
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        r.low = r.path.toLowerCase();
        r.seg = r.path.split("/");
        form(r, ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            r.body = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : r.body.entrySet())
                if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
        } else if (!body.isEmpty()) form(r, body);
        String session = ex.getRequestHeaders().getFirst("session");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (session != null && !session.isEmpty()) {
            r.acct = state.bySession.get(session);
            r.verif = state.byTempSession.get(session);
        }
        // A bearer that names no account is refused with HTTP 401 (acct), an empty one too: the app signed in without a
        // token yet sends "Bearer" (the header arrives trimmed), and fetches its token (getauthtoken) on the 401.
        if (r.acct == null && auth != null && auth.startsWith("Bearer")) {
            r.bearer = true;
            r.acct = state.byToken.get(auth.substring(6).trim());
        }
        return r;
    }

    /**
     * Form and query pairs. The app's encoders (Ktor's query parameters, URLEncoder) send a space as '+' and escape all
     * but letters, digits and -._~*; its hand-built bodies and queries (ApiManager.buildQueryString) send values raw: a
     * phone's +code (a leading '+'), a PIN's base64 (with '='), an email (with '@'), text with spaces. A value is decoded
     * when percent-encoded, or when it holds only what an encoder leaves and does not start with '+'; raw ones keep '+'.
     */
    private static void form(Req r, String s) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            String v = kv.substring(i + 1);
            if (v.contains("%") || v.matches("[\\w.~*-][\\w.~*+-]*")) v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            r.p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), v);
        }
    }

    static Account acct(Req r, boolean legacy) {
        if (r.acct != null) return r.acct;
        if (legacy) throw new Reply(200, Json.legacy(9, "Invalid session"));
        throw new Reply(r.bearer ? 401 : 200, Json.status(401, "Unauthorized", null));
    }

    static JsonObject bad(boolean legacy, int code, String msg) {
        throw new Reply(200, legacy ? Json.legacy(code, msg) : Json.status(code, msg, null));
    }

    /** For endpoints read both as {returncode, err} and as {statusCode, data}. */
    static JsonObject both(Object data, Object... kv) {
        JsonObject o = Json.legacy(1, "", kv);
        o.addProperty("statusCode", 200);
        o.addProperty("statusDescription", "Success");
        o.add("data", Json.el(data));
        return o;
    }

    static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static BigDecimal dec(String s) {
        try { return s == null ? null : new BigDecimal(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    static BigDecimal bd(double v) { return BigDecimal.valueOf(v).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros(); }

    // ---------------------------------------------------------------- routes

    private static JsonObject route(Req r) {
        String p = r.low.startsWith("api/v1/") ? r.low.substring(7) : r.low.startsWith("api/v2/") ? "v2/" + r.low.substring(7) : r.low;
        String head = p.contains("/") ? p.substring(0, p.indexOf('/')) : p;
        // The futures REST base (futuresApiUrl) is the server root: its paths come without api/.
        if (!r.low.startsWith("api/") && FuturesHistory.serves(p)) return FuturesHistory.route(r, p);
        if (!r.low.startsWith("api/") && Futures.serves(p)) return Futures.route(r, p);
        switch (p) {
            // ---- start chain: country, verification, PIN
            case "country": return country(r);
            case "configuration/countrylist": return countryList();
            case "countryconfiguration": return countryConfig(r);
            // The country the request comes from (the app's fallback when none is stored).
            case "country/config": return Json.ok(Json.o("countryCode", origin));
            case "kyc/getcountryfeature": return Json.ok(features(r.p("countryCode")));
            case "getaccount": return Auth.getAccount(r);
            case "registerdevice": return Auth.registerDevice(r);
            case "sendivrcall": return Auth.call(r);
            case "requestsmsverification": case "forgetaccountpin": case "requestforgetpin":
                return Auth.resend(r);
            case "verifyaccountcodebyrequesttype": if ("16".equals(r.p("requestType"))) return Wallet.whitelistCode(r);
            case "verifyaccountcode": case "verifysmscode": case "verifysecurecode":
            case "verifyusersettingotp": case "outgoingtransactionverifyotp": return Auth.verifyCode(r, true);
            case "wallet/outgoingtransactionverifyotp": return Wallet.verifyOutgoingUnlock(r);
            case "checkverificationstatus": return Auth.checkStatus(r);
            case "setuppin": return Auth.setupPin(r);
            case "verifyaccountpin": return Auth.verifyAccountPin(r);
            case "verifypin": case "verifypinbyrequesttype": return "16".equals(r.p("requestType")) ? Wallet.whitelistPin(r) : Auth.verifyPin(r);
            case "changepin": return Auth.changePin(r);
            case "resetpin": return Auth.resetPin(r);
            case "confirmforgetpin": case "confirmforgetaccountpin": return Auth.confirmForgottenPin(r);
            case "accountstatuswhilepinreset": return Auth.statusWhileReset(r);
            case "getauthtoken": { Account a = acct(r, true); return Json.legacy(1, "", "AccessToken", a.token); }
            case "getaccountdetails": return Auth.details(acct(r, true));
            case "getprofile": { Account a = acct(r, true); return both(Json.o("name", a.name, "email", a.email), "Name", a.name, "Email", a.email); }
            case "setprofile": case "user/setprofile": return Auth.setProfile(r);
            case "kyc/saveprofile": return Auth.saveKycCountries(r);
            case "logout": case "user/logout": {
                Account a = acct(r, false); state.logout(a);
                // The app's Ktor client reads api/v1 answers strictly: {statusCode, data} only.
                return "user/logout".equals(p) ? Json.ok(true) : both(true);
            }
            case "user/status": return Json.ok("GET".equals(r.method) ? Auth.userStatusV1(acct(r, false)) : Auth.userStatus(acct(r, false)));
            case "kyc/status": return Json.ok(Auth.kycStatus(acct(r, false)));
            case "kyc/saveuserdocument": return Auth.saveDocument(r);
            case "kyc/initiatecheck": { Account a = acct(r, false); a.kycStatus = Math.max(a.kycStatus, 1); return both(Auth.kycStatus(a)); }
            case "kyc/autokycprofile": {
                String failure = kycProfileFailure;
                if (failure != null) { kycProfileFailure = null; throw new Reply(400, Json.status(400, failure, null)); }
                return Json.ok(Auth.autoKycProfile(acct(r, false)));
            }
            case "kyc/saveamlinformation": case "kyc/aml": case "user/addfeatureacceptdetail":
            case "updateusernotificationsetting": case "registerfcmid": case "uploadprofilepic": {
                Account a = acct(r, false);
                for (Map.Entry<String, String> e : r.p.entrySet()) a.settings.put(p + "." + e.getKey(), e.getValue());
                // Each feature's consent is kept with its remark (consents), as a later one replaces the fields above.
                if (p.equals("user/addfeatureacceptdetail")) a.settings.put("consent." + r.p("consent"), r.p.getOrDefault("remark", ""));
                // The KYC declaration's Ktor client reads a strict BaseResponse: no legacy keys.
                if (p.equals("kyc/saveamlinformation")) return Json.ok(true);
                return both(true, "profilePicUrl", a.settings.getOrDefault(p + ".url", ""));
            }
            case "user/checkbusinessfeaturesupported": {
                // type=2, the one the app asks: Brave rewards, supported where the account's country lists the feature.
                JsonObject c = market.country(acct(r, false).cc.replace("+", ""));
                return Json.ok(c != null && "2".equals(r.p("type")) && c.getAsJsonArray("features").contains(new com.google.gson.JsonPrimitive("BraveReward")));
            }
            // ---- market data
            case "coin": case "coinlist": return both(market.coinList(), "coinsList", market.coinList());
            case "tradepairs": return both(market.countryPairs(r.p("countrycode")), "tradePairs", market.countryPairs(r.p("countrycode")));
            case "v2/category": return Json.ok(Trade.categories(r));
            case "chart/candles": return Candles.candles(r, market);
            case "ratealert/pairs/all": return Json.ok(Json.o("pairList", market.pairList(null)));
            // ---- wallet
            case "wallet/balance": return Json.ok(Wallet.balances(acct(r, false), r.p("currency")));
            case "wallet/userpnl": return Json.ok(Wallet.pnl(acct(r, false)));
            case "wallet/send": return Wallet.send(r);
            case "wallet/getcryptotxnhistory": return Json.ok(Wallet.cryptoHistory(acct(r, false), r));
            case "history/fiat": return Json.ok(Wallet.fiatHistory(acct(r, false), r));
            case "wallet/getcryptotxnhistoryfilters": return Json.ok(Wallet.cryptoHistoryFilters());
            case "wallet/preventsendstatus": acct(r, false); return Json.ok(false);
            case "setoutgoingtransactionstatus": if (Boolean.parseBoolean(r.p("restrictOutgoingTransaction"))) return Wallet.lockOutgoing(r); return Wallet.setTransferStatus(r);
            case "wallet/setoutgoingtransactionstatus": return Wallet.setOutgoingLock(r);
            case "syncsendbitcoinaddress": if (r.p("bitcoinaddress", "address") == null) return Wallet.addresses(r);
            case "savesendingaddress": return Wallet.saveAddress(r);
            case "setaddresslable": return Wallet.label(r);
            case "archiveaddress": return Wallet.archive(r);
            case "getwhitelistaddreesrequeststatus": case "cancelwhitelistrequest": case "verifywhitelistemail": return Wallet.whitelist(r, p);
            // ---- orders
            case "orders": return "GET".equals(r.method) || r.p("side") == null ? Trade.myOrders(r) : Trade.place(r);
            case "orders/qt": case "orders/instant": return Trade.quick(r);
            case "orders/openorder": return Json.ok(Trade.list(acct(r, false), r, true));
            case "orders/orderhistory": return Json.ok(Trade.list(acct(r, false), r, false));
            case "orders/tradehistory": return Json.ok(Trade.trades(acct(r, false), r));
            case "orders/openordersummary": case "orders/ordersummary":
                // With an OrderId: that order's detail and fills (the order summary screen); without: the counts.
                if (r.p("OrderId") != null) return Json.ok(Trade.orderSummary(acct(r, false), Long.parseLong(r.p("OrderId"))));
                return Json.ok(Trade.summary(acct(r, false), p.endsWith("openordersummary")));
            case "coins/myfavourite": return Trade.favourites(r);
            // ---- misc
            case "referral/history": acct(r, false); return Json.ok(new JsonArray());
            case "referral/accountreferraldetail": return Json.ok(Referrals.details(acct(r, false), null));
            case "referral/referraldetail": return Json.ok(Referrals.details(null, r.p("countryCode")));
            case "referral/referralusage": return Json.ok(Auth.referral(acct(r, false)));
            case "brave/checkbraveconnection": return Json.ok(acct(r, false).braveConnected);
            case "coachmarks":
                if (qtCoachMarks) return Json.ok(Json.o("qtListing", List.of(
                        Json.o("index", 1, "title", "Pick a coin", "description", "Tap a coin to see its chart.", "mediaUrl", baseUrl + "coachmarks/qt-1.png", "mediaType", "image"),
                        Json.o("index", 2, "title", "Buy in a tap", "description", "Type an amount and buy at the shown price.", "mediaUrl", baseUrl + "coachmarks/qt-2.png", "mediaType", "image"))));
                if (packCoachMarks || futuresCoachMarks) return Json.ok(Json.o("cyraVio", !packCoachMarks ? List.of() : List.of(
                        Json.o("index", 1, "title", "Pick a pack", "description", "Each pack holds a few coins.", "mediaUrl", baseUrl + "coachmarks/pack-1.png", "mediaType", "image"),
                        Json.o("index", 2, "title", "Sort the packs", "description", "By their return over a period.", "mediaUrl", baseUrl + "coachmarks/pack-2.png", "mediaType", "image")),
                        "futures", !futuresCoachMarks ? List.of() : List.of(Json.o("index", 1, "title", "Trade with leverage",
                                "description", "Futures multiply gains and losses.", "mediaUrl", baseUrl + "coachmarks/futures-1.png", "mediaType", "image"))));
                if (!walletCoachMarks) return Json.ok(new JsonArray());
                return Json.ok(Json.o(
                        "receive", List.of(Json.o("index", 1, "title", "Share your address", "description", "Scan or copy it to receive coins.",
                                "mediaUrl", baseUrl + "coachmarks/receive-1.png", "mediaType", "image")),
                        "send", List.of(Json.o("index", 1, "title", "Check the network", "description", "Send on the network the address is on.",
                                "mediaUrl", baseUrl + "coachmarks/send-1.png", "mediaType", "image"))));
            case "getdsarrights": return both(new JsonArray(), "dsarRightList", new JsonArray());
            case "servicerequest": return Auth.serviceRequest(r);
            case "analytics/log": return both(true);
            case "statement/getallstatementtype": acct(r, false); return Json.ok(Statements.types()); // an account's: the app asks it signed in
            case "statement/requeststatement": return Statements.request(r);
            case "earnings": return Earnings.list(r);
            default: break;
        }
        switch (head) {
            // coins/{country}: the coin list the app's coin repository keeps (display decimals, names, icons).
            case "coins": return Json.ok(market.coinList());
            case "instantcoins": return Json.ok(Trade.instant(r.seg(3)));
            case "qtcoins": return Json.ok(Trade.qtCoins(r.seg(3)));
            case "qt": return Json.ok(p.startsWith("qt/fee") ? Trade.fees() : Trade.limits(acct(r, false), market.pair(r.seg[r.seg.length - 1])));
            case "tradefees": return Json.ok(market.pair(r.seg(3)) != null ? Trade.pairFees(r.acct, market.pair(r.seg(3))) : Trade.tradeFees());
            case "coinsetting": return Json.ok(market.coinSettings(r.seg(3)));
            case "orders": return Trade.order(r);
            case "ratealert": return Trade.alerts(r, p);
            case "cryptopack": return Packs.route(r, p);
            // The futures REST base (futuresApiUrl) is the server root.
            case "pairs": case "positions": case "filters": return Futures.route(r, p);
            case "taxnode": return Taxnode.route(r, p);
            case "statement": acct(r, false); return Json.ok(true);
            // wallet/{code}/history?contactGuid=: a saved address's transactions (its detail screen's list).
            case "wallet": if (p.matches("wallet/[^/]+/history") && r.p("contactGuid") != null) return Json.ok(Wallet.contactHistory(acct(r, false), r)); break;
            default: break;
        }
        throw new Reply(404, Json.status(404, "Not served by the local stand-in: " + r.path, null));
    }

    // ---------------------------------------------------------------- country

    private static JsonObject country(Req r) {
        // The two-letter id of the country the request comes from, as a location lookup answers it.
        return Json.legacy(1, "", "countryId", origin);
    }

    private static JsonObject countryList() {
        JsonArray a = new JsonArray();
        for (JsonElement e : market.seed.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            for (String k : new String[]{"id", "name", "twoLetterIsoCode", "threeLetterIsoCode", "numericIsoCode", "isdCode"})
                o.add(k.equals("isdCode") ? "ISDCode" : Character.toUpperCase(k.charAt(0)) + k.substring(1), c.get(k));
            o.addProperty("IsResidencyAllowed", true);
            o.addProperty("IsNationalityAllowed", true);
            o.addProperty("AllowsRegistration", true);
            a.add(o);
        }
        return both(a, "countryDetails", a);
    }

    private static JsonObject countryConfig(Req r) {
        JsonObject c = market.country(r.p("countryCode"));
        if (c == null) return Json.status(101, "Country not supported", null);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "name", "twoLetterIsoCode", "threeLetterIsoCode", "numericIsoCode", "isdCode", "currency", "currencyUnicode"})
            d.add(k, c.get(k));
        for (String k : new String[]{"allowTrade", "allowsBilling", "allowsReceiving", "allowsRegistration", "allowsSending", "isResidencyAllowed", "isNationalityAllowed", "published"})
            d.addProperty(k, true);
        String[] closed = closedCountry;
        if (closed != null && closed[0].equals(c.get("threeLetterIsoCode").getAsString())) {
            d.addProperty("allowsRegistration", false);
            d.addProperty("defaultCountryCode", closed[1]);
        }
        d.addProperty("companyName", "Local stand-in");
        d.addProperty("companyUrl", baseUrl); // the company's site: this server's
        return Json.ok(Json.o("countryDetail", d, "countryKYC", kycDocuments(c), "fundsSources", options("fundsDescription", "Salary", "Business income", "Savings"),
                "incomeRanges", options("income", "Below 1 lakh", "1-5 lakh", "Above 5 lakh"), "occupationOptions", options("occupation", "Salaried", "Self-employed", "Student")));
    }

    /**
     * The documents the global KYC asks for (an identity document, a proof of address; each type a tab of its document
     * step). India's KYC runs through the identity-verification vendor, but an account the exchange puts on its in-house
     * KYC (inHouseKyc) uploads India's documents there: the PAN card or the Aadhaar card (docEnum 35, which the app
     * opens only once the user gives the Aadhaar consent).
     */
    static JsonArray kycDocuments(JsonObject c) {
        JsonArray a = new JsonArray();
        Object[][] docs = "IN".equals(c.get("twoLetterIsoCode").getAsString())
                ? new Object[][]{{1, "IDdocument", "PAN card", 34, 1}, {1, "IDdocument", "Aadhaar card", 35, 2}, {2, "AddressProof", "Utility bill", 3, 1}}
                : new Object[][]{{1, "IDdocument", "Passport", 1, 1}, {1, "IDdocument", "National ID card", 2, 2}, {2, "AddressProof", "Utility bill", 3, 1}};
        for (Object[] d : docs)
            a.add(Json.o("id", d[3], "countryId", c.get("id"), "documentMasterId", d[0], "documentType", d[1], "docDisplayName", d[2],
                    "docDescription", d[1].equals("IDdocument") ? "Identity document" : "Proof of address", "docEnum", d[3], "docType", d[3],
                    "docSequence", d[3], "imageCount", d[4], "isMandatory", true, "isAllowedAsAddress", d[1].equals("AddressProof"),
                    "point", 50, "note", "", "isDocNumberRequire", false));
        return a;
    }

    /** The choices the KYC declaration offers (ids 1..n, all active), as the country configuration lists them. */
    private static JsonArray options(String label, String... names) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) a.add(Json.o("id", i + 1, label, names[i], "isActive", true, "isSelected", false));
        return a;
    }

    private static JsonArray features(String code) {
        JsonArray a = new JsonArray();
        JsonObject c = market.country(code);
        if (c == null) return a;
        List<String> f = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("features")) f.add(e.getAsString());
        JsonObject o = Json.o("countryId", c.get("id"), "countryCodeTwoLetter", c.get("twoLetterIsoCode"), "countryCodeThreeLetter", c.get("threeLetterIsoCode"));
        for (String k : new String[]{"Lending", "Earning", "Sygna", "Exchange", "Referral", "BraveReward"}) o.addProperty("is" + k + "Allowed", f.contains(k));
        o.addProperty("isBeldeNorSupport", f.contains("BeldeNor"));
        o.addProperty("isCryptoPackSupport", f.contains("CryptoPack"));
        o.addProperty("isGSTEnabled", f.contains("GST"));
        o.addProperty("isAddUPIAllowed", f.contains("AddUPI"));
        a.add(o);
        return a;
    }
}
