/*
 * Local stand-in for the exchange's server: the in-memory state (accounts by mobile number with
 * PIN, sessions and auth tokens, OTP verifications, balances, orders, history, addresses, alerts,
 * favourites, packs). Nothing is persisted; stop() drops it all.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class State {
    static final SecureRandom RND = new SecureRandom();
    final AtomicLong ids = new AtomicLong(1000);
    final Map<String, Account> byMobile = new ConcurrentHashMap<>();
    final Map<String, Account> bySession = new ConcurrentHashMap<>();
    final Map<String, Account> byToken = new ConcurrentHashMap<>();
    final Map<String, Verif> byTempSession = new ConcurrentHashMap<>();
    final Map<String, Verif> verifs = new ConcurrentHashMap<>();
    final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>(); // registered devices by uuid
    final Map<String, String> signUps = new ConcurrentHashMap<>(); // numbers the web sign-up page took, with their referral codes

    static final class Account {
        final String cc, mobile, guid = UUID.randomUUID().toString(), referralCode;
        String name = "", email = "", pin, apiKey, apiSecret, session, token;
        String referredBy; // the referral code the account signed up with, if any
        int pinFails, kycStatus;
        int nationalityId, residencyId; // the global KYC's countries of citizenship and residency (ids), 0 until chosen
        boolean outgoingLocked; // the user's lock on outgoing transactions
        boolean bankVerified; // a bank account of theirs is verified (the stand-in has no bank rails)
        boolean braveConnected; // their Brave rewards wallet is connected to the account
        boolean emailUnverified; // the email was changed and its verification link not yet followed
        boolean pinLinkSent; // a forgotten PIN's reset link was sent, and no new PIN set since
        String deactivatedFor; // the reason the user deactivated the account with; null while it is active
        final long created = System.currentTimeMillis();
        final Map<String, BigDecimal> avail = new TreeMap<>(), held = new TreeMap<>();
        final List<Order> orders = new ArrayList<>();
        final List<JsonObject> trades = new ArrayList<>(), transfers = new ArrayList<>(), alerts = new ArrayList<>();
        final Map<String, JsonObject> addresses = new LinkedHashMap<>();
        final LinkedHashSet<String> favourites = new LinkedHashSet<>();
        final Map<Long, double[]> packs = new TreeMap<>(); // packId -> {units, invested}
        final List<JsonObject> packHistory = new ArrayList<>(); // the pack orders done, oldest first
        final Map<String, String> settings = new TreeMap<>();
        final List<JsonObject> statements = new ArrayList<>(); // the statements requested, in order
        final List<JsonObject> documents = new ArrayList<>(); // the global KYC's documents on file (DocumentDetail shape), one per kind

        Account(String cc, String mobile) {
            this.cc = cc;
            this.mobile = mobile;
            referralCode = Long.toString(Math.abs((cc + mobile).hashCode()), 36).toUpperCase();
        }

        BigDecimal avail(String c) { return avail.getOrDefault(c, BigDecimal.ZERO); }
        BigDecimal held(String c) { return held.getOrDefault(c, BigDecimal.ZERO); }
        final Map<String, List<Earnings.Step>> balances = new TreeMap<>(); // each currency's total after each change (earnings accrue on it)
        void add(Map<String, BigDecimal> m, String c, BigDecimal v) { m.merge(c, v, BigDecimal::add); Earnings.record(this, c); FirebaseFeed.balance(this, c); }
        boolean blocked() { return pinFails >= 5; }
    }

    static final class Verif {
        final String requestId = UUID.randomUUID().toString(), intId, cc, mobile;
        final String tempKey = token(), tempSecret = token(), tempSession = token();
        String code, completeToken;
        boolean done;
        /** A call to the number was asked for (sendivrcall) and not yet answered. */
        boolean calling;
        long expires;

        Verif(String intId, String cc, String mobile) { this.intId = intId; this.cc = cc; this.mobile = mobile; newCode(); }

        void newCode() {
            code = String.format("%06d", RND.nextInt(1_000_000));
            expires = System.currentTimeMillis() + 600_000;
            done = false;
        }
    }

    static final class Order {
        long id, created;
        String pair, base, quote, side, type, status = "OPEN", source = "EX";
        BigDecimal price, size, stop, filled = BigDecimal.ZERO, holdAmount = BigDecimal.ZERO, avgPrice = BigDecimal.ZERO;
        boolean buy() { return side.equals("buy"); }
    }

    static String token() { return UUID.randomUUID().toString().replace("-", ""); }

    private static final byte[] SIGNING_KEY = token().getBytes(StandardCharsets.UTF_8);

    /** An access token as the app reads it: a JWT (HS256, this server's key) that expires in an hour. */
    static String accessToken() {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String body = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"jti\":\"" + token() + "\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGNING_KEY, "HmacSHA256"));
            return body + "." + b64.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String key(String cc, String mobile) {
        String c = cc == null ? "" : cc.replace("+", "").trim(), m = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return c + "|" + m;
    }

    Verif startVerification(String cc, String mobile) {
        Verif v = new Verif(Long.toString(ids.incrementAndGet()), cc, mobile);
        verifs.put(v.requestId, v);
        verifs.put(v.intId, v);
        byTempSession.put(v.tempSession, v);
        return v;
    }

    Verif verif(String id) { return id == null ? null : verifs.get(id); }

    /** Issues fresh permanent credentials; the old session and token stop working. */
    void login(Account a) {
        if (a.session != null) bySession.remove(a.session);
        if (a.token != null) byToken.remove(a.token);
        a.apiKey = token();
        a.apiSecret = token();
        a.session = token();
        a.token = accessToken();
        bySession.put(a.session, a);
        byToken.put(a.token, a);
    }

    void logout(Account a) {
        if (a.session != null) bySession.remove(a.session);
        if (a.token != null) byToken.remove(a.token);
        a.session = a.token = null;
    }
}
