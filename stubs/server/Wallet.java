/*
 * Local stand-in for the exchange's server: balances, sends, transfer history, saved sending
 * addresses and the whitelist, computed from the in-memory account state.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import server.LocalExchangeServer.Req;
import server.State.Account;

import static server.LocalExchangeServer.acct;
import static server.LocalExchangeServer.bad;
import static server.LocalExchangeServer.both;
import static server.LocalExchangeServer.market;
import static server.LocalExchangeServer.state;

final class Wallet {
    /** One entry per currency held, under the names both balance readers use (the app reads the "satoshi" names as plain amounts too). */
    static JsonArray balances(Account a, String only) {
        JsonArray out = new JsonArray();
        Set<String> cur = new TreeSet<>(a.avail.keySet());
        cur.addAll(a.held.keySet());
        // Each asked currency is answered, at 0 where none is held (the pair screen's form reads both of its pair's).
        if (only != null) for (String c : only.toUpperCase().split(",")) if (!c.isBlank()) cur.add(c.trim());
        for (String c : cur) {
            // One currency, or a comma-separated list of them (the pair screen asks for "ETH,INR").
            if (only != null && !("," + only.toUpperCase() + ",").contains("," + c + ",")) continue;
            // "balance" is what is free to use, apart from what resting orders hold (the app adds the two for the holding).
            BigDecimal av = a.avail(c), h = a.held(c);
            out.add(Json.o("currency", c, "last_updated", System.currentTimeMillis(), "lastUpdated", System.currentTimeMillis(),
                    "balance", av, "balanceSatoshi", av, "balance_satoshi", av,
                    "pendingTradeBalance", h, "pendingTradeBalanceSatoshi", h, "pending_trade_balance_satoshi", h,
                    "lendingBalance", 0, "lendingBalanceSatoshi", 0, "lending_balance_satoshi", 0,
                    "packBalance", 0, "packBalanceSatoshi", 0, "pack_balance_satoshi", 0, "qt_locked_balance_satoshi", 0,
                    "isVirtual", !market.quotes.contains(c)));
        }
        return out;
    }

    /**
     * Profit and loss of each coin held, in the account country's currency: its value now against
     * what its units cost (bought units at their trade's amount and fees, by average cost; units
     * deposited at today's price, so they carry no profit), with the totals.
     */
    static JsonObject pnl(Account a) {
        String q = market.country(a.cc.replace("+", "")).get("quote").getAsString();
        double now = 0, invested = 0;
        JsonArray coins = new JsonArray();
        for (String c : new TreeSet<>(a.avail.keySet())) {
            Market.Pair p = market.pairs.get(c + "-" + q);
            if (p == null) continue;
            double units = 0, cost = 0;
            for (JsonObject t : a.trades) {
                if (!t.get("fromCurrency").getAsString().equals(c) || !t.get("toCurrency").getAsString().equals(q)) continue;
                double qty = t.get("filledQuantity").getAsDouble();
                if (t.get("side").getAsString().equalsIgnoreCase("buy")) { units += qty; cost += t.get("totalAmount").getAsDouble(); }
                else if (units > 0) { cost -= cost * Math.min(qty, units) / units; units = Math.max(0, units - qty); }
            }
            double amt = a.avail(c).add(a.held(c)).doubleValue(), ltp = market.price(p), value = amt * ltp;
            double spent = amt <= units ? (units == 0 ? 0 : cost * amt / units) : cost + (amt - units) * ltp;
            now += value; invested += spent;
            coins.add(Json.o("averagePrice", amt == 0 ? 0 : spent / amt, "balance", amt, "currencyCode", c,
                    "currencyName", market.coins.get(c).get("name").getAsString(), "currentValue", value, "investedValue", spent,
                    "lendingInterest", 0, "ltp", ltp, "returnAmount", value - spent, "unrealisedReturn", spent == 0 ? 0 : (value - spent) / spent * 100));
        }
        return Json.o("userPNLData", coins, "userPNLSummary", Json.o("currentValue", now, "investedValue", invested,
                "returnAmount", now - invested, "unrealisedReturn", invested == 0 ? 0 : (now - invested) / invested * 100));
    }

    static JsonObject send(Req r) {
        Account a = acct(r, false);
        Auth.checkPin(a, Auth.pin(r, a.apiSecret));
        String c = r.p("currency"), to = r.p("CryptoAddress");
        BigDecimal amt = LocalExchangeServer.dec(r.p("amount"));
        if (c == null || to == null || amt == null || amt.signum() <= 0) return bad(false, 23, "Invalid amount or address");
        c = c.toUpperCase();
        if (a.avail(c).compareTo(amt) < 0) return bad(false, 69, "Insufficient balance");
        return Json.ok(withdraw(a, c, amt, to, r.p("notes")));
    }

    /** Takes a withdrawal of a coin to an address out of the account's balance and records it pending, with its transaction GUID. */
    static JsonObject withdraw(Account a, String c, BigDecimal amt, String to, String notes) {
        a.add(a.avail, c, amt.negate());
        JsonObject t = Json.o("id", state.ids.incrementAndGet(), "transactionGuid", State.token(), "currency", c, "amount", amt.negate(),
                "address", to, "notes", notes, "type", "Withdrawal", "status", "Pending", "date", LocalExchangeServer.iso(System.currentTimeMillis()));
        a.transfers.add(t);
        return t;
    }

    static JsonArray history(Account a, boolean fiat) {
        JsonArray out = new JsonArray();
        for (int i = a.transfers.size() - 1; i >= 0; i--) {
            JsonObject t = a.transfers.get(i);
            JsonObject coin = market.coins.get(t.get("currency").getAsString());
            if (fiat == (coin != null && coin.has("fiat"))) out.add(t);
        }
        return out;
    }

    /**
     * The newer API's crypto history: the account's coin transfers, newest first, filtered by the
     * comma lists CoinList, TxnType and Status ("ALL" or none: no filter), one page of Limit from
     * PageIndex (1-based), with the count of all that match.
     */
    static JsonObject cryptoHistory(Account a, Req r) {
        JsonArray page = new JsonArray();
        int limit = Math.max(1, parse(r.p("Limit"), 20)), from = (Math.max(1, parse(r.p("PageIndex"), 1)) - 1) * limit, n = 0;
        for (JsonElement e : history(a, false)) {
            JsonObject t = e.getAsJsonObject();
            String c = t.get("currency").getAsString(), type = t.get("type").getAsString(), st = t.get("status").getAsString();
            String status = st.equals("Completed") ? "Success" : st.equals("Cancelled") ? "Failed" : st;
            if (!in(r.p("CoinList"), c) || !in(r.p("TxnType"), type) || !in(r.p("Status"), status)) continue;
            if (n++ < from || page.size() >= limit) continue;
            BigDecimal amt = t.get("amount").getAsBigDecimal();
            page.add(Json.o("txn_Id", t.get("id").getAsInt(), "guid", t.has("transactionGuid") ? t.get("transactionGuid").getAsString() : String.valueOf(t.get("id")),
                    "currency", c, "amount", amt.abs(), "isCredit", amt.signum() > 0 ? 1 : 0, "txnType", type, "status", status,
                    "createdDate", LocalDateTime.parse(t.get("date").getAsString()).toInstant(ZoneOffset.UTC).toEpochMilli(), "quantityPrecision", 8,
                    "txn_summary", t.has("transactionGuid") ? t.get("transactionGuid").getAsString() : ""));
        }
        return Json.o("totalRecordCount", n, "txnHistory", page);
    }

    /**
     * The fiat payments history (api/v1/history/fiat): the account's deposits and withdrawals of
     * currencyCode (none: of the fiat currencies), newest first, filtered by paymentType (1 deposit,
     * 2 withdrawal), one page of pagesize from pageNumber (1-based), as the app's bank payments.
     */
    static JsonArray fiatHistory(Account a, Req r) {
        JsonArray page = new JsonArray();
        String only = r.p("currencyCode"), type = r.p("paymentType");
        int size = Math.max(1, parse(r.p("pagesize"), 50)), from = (Math.max(1, parse(r.p("pageNumber"), 1)) - 1) * size, n = 0;
        for (int i = a.transfers.size() - 1; i >= 0; i--) {
            JsonObject t = a.transfers.get(i);
            String c = t.get("currency").getAsString();
            JsonObject coin = market.coins.get(c);
            if (only != null ? !only.equalsIgnoreCase(c) : coin == null || !coin.has("fiat")) continue;
            int kind = t.get("type").getAsString().equals("Deposit") ? 1 : 2;
            if (type != null && parse(type, kind) != kind) continue;
            if (n++ < from || page.size() >= size) continue;
            String st = t.get("status").getAsString();
            long ago = (System.currentTimeMillis() - LocalDateTime.parse(t.get("date").getAsString()).toInstant(ZoneOffset.UTC).toEpochMilli()) / 60_000;
            page.add(Json.o("amount", t.get("amount").getAsBigDecimal().abs(), "currency", c, "bankPaymentType", kind,
                    "bankPaymentTypestr", kind == 1 ? "Deposit" : "Withdraw",
                    "bankPaymentProcessStatus", st.equals("Completed") ? 2 : st.equals("Cancelled") ? 3 : 0,
                    "fees", 0, "gstAmount", 0, "refundAmount", 0,
                    "invoiceNumber", t.has("transactionGuid") ? t.get("transactionGuid").getAsString() : t.get("id").getAsString(),
                    "time", ago < 60 ? ago + " mins" : ago < 1440 ? ago / 60 + " hours" : ago / 1440 + " days"));
        }
        return page;
    }

    /**
     * One saved address's transactions (wallet/{code}/history?contactGuid=, as the address's detail
     * list pages them; the code is not read): the account's sends of the address's coin to it, newest
     * first, one page of limit from page (1-based), as TransactionDetail rows (paymentType 20,
     * Transaction; creditDebit 20, Debited; the amount unsigned, the name the address's; blockChainId
     * the transfer's id, and no explorer link, blockChainUrl empty, as for a transfer not yet on chain).
     */
    static JsonArray contactHistory(Account a, Req r) {
        JsonObject c = find(a, r.p("contactGuid"));
        String cur = c.get("VirtualCurrencyCode").getAsString(), to = c.get("mobileNumber").getAsString();
        JsonArray page = new JsonArray();
        int limit = Math.max(1, parse(r.p("limit"), 20)), from = (Math.max(1, parse(r.p("page"), 1)) - 1) * limit, n = 0;
        for (JsonElement e : history(a, false)) {
            JsonObject t = e.getAsJsonObject();
            if (!t.has("address") || !to.equals(t.get("address").getAsString()) || !cur.equals(t.get("currency").getAsString())) continue;
            if (n++ < from || page.size() >= limit) continue;
            page.add(Json.o("id", t.get("id").getAsLong(), "guid", t.get("transactionGuid").getAsString(), "name", c.get("name"),
                    "cryptoAddress", to, "amount", t.get("amount").getAsBigDecimal().abs(), "creditDebit", 20, "paymentType", 20, "notes", t.get("notes"),
                    "createdDate", t.get("date").getAsString(), "blockChainId", t.get("transactionGuid").getAsString(), "blockChainUrl", ""));
        }
        return page;
    }

    /** The history's filter groups: the coins (not the fiat currencies), the statuses and the transfer types it answers with. */
    static JsonObject cryptoHistoryFilters() {
        JsonArray coins = new JsonArray(), statuses = new JsonArray(), types = new JsonArray();
        for (Map.Entry<String, JsonObject> c : market.coins.entrySet())
            if (!c.getValue().has("fiat")) coins.add(Json.o("currencyCode", c.getKey(), "currencyName", c.getValue().get("name").getAsString(), "icon", ""));
        String[] st = {"Success", "Pending", "Failed"}, ty = {"Deposit", "Withdrawal"};
        for (int i = 0; i < st.length; i++) statuses.add(Json.o("enumValue", i + 1, "status", st[i]));
        for (int i = 0; i < ty.length; i++) types.add(Json.o("paymentType", i + 1, "txnType", ty[i]));
        return Json.o("currencyFilters", coins, "statusFilters", statuses, "paymentTypeFilters", types);
    }

    private static boolean in(String list, String v) {
        if (list == null || list.equalsIgnoreCase("ALL")) return true;
        for (String s : list.split(",")) if (s.trim().equalsIgnoreCase(v)) return true;
        return false;
    }

    private static int parse(String v, int dflt) {
        try { return v == null ? dflt : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    static JsonObject setTransferStatus(Req r) {
        Account a = acct(r, false);
        String id = r.p("transactionGuid", "TransactionGuid", "guid", "id");
        for (JsonObject t : a.transfers)
            if (t.has("transactionGuid") && t.get("transactionGuid").getAsString().equals(id)) {
                String s = r.p("status", "Status");
                if (s != null && (s.equals("0") || s.equalsIgnoreCase("cancel") || s.equalsIgnoreCase("cancelled")) && t.get("status").getAsString().equals("Pending")) {
                    a.add(a.avail, t.get("currency").getAsString(), t.get("amount").getAsBigDecimal().negate());
                    t.addProperty("status", "Cancelled");
                } else if (s != null) t.addProperty("status", "Completed");
                return both(t, "transactionGuid", id, "status", t.get("status").getAsString());
            }
        return bad(true, 65, "Invalid transaction");
    }

    /**
     * The lock on the account's outgoing transactions (api/v1/wallet/setOutgoingTransactionStatus), the PIN
     * encrypted with the app's key: a lock takes effect at once, an unlock once the SMS code sent for it is
     * verified (wallet/outgoingTransactionVerifyOTP). Wrong PINs count as at sign-in.
     */
    static JsonObject setOutgoingLock(Req r) {
        Account a = acct(r, false);
        String pin = Auth.pin(r, LocalExchangeServer.clientKey);
        // A refusal still carries the lock's state as its data: the app reads its code (12 wrong PIN, 102 blocked)
        // only from a reply that has data.
        JsonObject lockState = Json.o("verificationRequestId", "", "verificationIntId", 0,
                "currentRestrictOutgoingTransactionStatus", a.outgoingLocked);
        if (a.blocked()) throw new LocalExchangeServer.Reply(200, Json.status(102, "Account blocked due to too many PIN attempts", lockState));
        if (!pin.equals(a.pin)) {
            a.pinFails++;
            throw new LocalExchangeServer.Reply(200, Json.status(a.blocked() ? 102 : 12, "Invalid PIN", lockState));
        }
        a.pinFails = 0;
        if (Boolean.parseBoolean(r.p("restrictOutgoingTransaction"))) {
            a.outgoingLocked = true;
            return Json.ok(Json.o("verificationRequestId", "", "verificationIntId", 0, "currentRestrictOutgoingTransactionStatus", true));
        }
        State.Verif v = state.startVerification(a.cc, a.mobile);
        a.settings.put("outgoingUnlock", v.requestId);
        return Json.ok(Json.o("verificationRequestId", v.requestId, "verificationIntId", Integer.parseInt(v.intId),
                "currentRestrictOutgoingTransactionStatus", a.outgoingLocked));
    }

    /** The security centre's lock (the old api/v1/setoutgoingtransactionstatus, restrictOutgoingTransaction true): it takes effect at once, with no PIN. */
    static JsonObject lockOutgoing(Req r) {
        Account a = acct(r, true);
        a.outgoingLocked = true;
        return Json.legacy(1, "", "verificationRequestId", "", "verificationIntId", "0", "currentRestrictOutgoingTransactionStatus", true);
    }

    /** The SMS code of an unlock: a right one lifts the lock; the answer is the lock's new state. */
    static JsonObject verifyOutgoingUnlock(Req r) {
        Account a = acct(r, false);
        // A refused code (56 wrong, 55 expired) still carries the lock's state as its data: the app reads the code only
        // from a reply that has data, and then keeps the code sheet up with its own error.
        try { Auth.verifyCode(r, false); } catch (LocalExchangeServer.Reply e) { e.body.add("data", Json.el(a.outgoingLocked)); throw e; }
        State.Verif v = Auth.verif(r, false);
        if (!v.requestId.equals(a.settings.get("outgoingUnlock"))) return bad(false, Auth.NOT_FOUND, "Verification not found");
        a.settings.remove("outgoingUnlock");
        a.outgoingLocked = false;
        return Json.ok(false);
    }

    static JsonObject contact(Account a, String address, String name, String currency) {
        JsonObject c = a.addresses.get(currency + "|" + address);
        if (c == null) {
            c = Json.o("GUID", State.token(), "name", name, "mobileNumber", address, "E164Format", address, "VirtualCurrencyCode", currency,
                    "AddressWhiteListStatus", 0, "Type", 30, "AddressType", "crypto", "WalletId", 0, "IsDeprecated", false,
                    "BeneName", null, "ExchangeName", null, "isArchivedAddress", false, "isDefault", a.addresses.isEmpty());
            a.addresses.put(currency + "|" + address, c);
        }
        if (name != null) c.addProperty("name", name);
        return c;
    }

    static JsonObject saveAddress(Req r) {
        Account a = acct(r, true);
        String addr = r.p("bitcoinaddress", "address"), cur = r.p("currency", "virtualCurrencyCode");
        if (addr == null || cur == null || !addr.matches("[A-Za-z0-9:._-]{8,128}")) return bad(true, 22, "Invalid address");
        JsonObject c = contact(a, addr, r.p("name"), cur.toUpperCase());
        c.addProperty("BeneName", r.p("BeneName"));
        c.addProperty("ExchangeName", r.p("ExchangeName"));
        return Json.legacy(1, "", "contactGuid", c.get("GUID").getAsString(), "name", c.get("name"), "number", addr, "type", "crypto",
                "virtualCurrencyCode", cur.toUpperCase(), "AddressWhiteListStatus", c.get("AddressWhiteListStatus"),
                "BeneName", c.get("BeneName"), "ExchangeName", c.get("ExchangeName"), "lastActive", LocalExchangeServer.iso(System.currentTimeMillis()));
    }

    static JsonObject label(Req r) {
        Account a = acct(r, true);
        String addr = r.p("bitcoinaddress"), cur = r.p("virtualCurrencyCode", "currency");
        if (addr == null || cur == null) return bad(true, 22, "Invalid address");
        JsonObject c = contact(a, addr, r.p("name"), cur.toUpperCase());
        return Json.legacy(1, "", "contactGuid", c.get("GUID").getAsString(), "name", c.get("name"), "number", addr, "type", "crypto", "virtualCurrencyCode", cur.toUpperCase());
    }

    static JsonObject find(Account a, String guid) {
        for (JsonObject c : a.addresses.values()) if (c.get("GUID").getAsString().equals(guid)) return c;
        return bad(true, 70, "Address not found");
    }

    /**
     * The app sends the same PIN-confirmed request to archive and to unarchive a saved address, so
     * the request turns the address's archived flag over; the address stays saved either way.
     */
    static JsonObject archive(Req r) {
        Account a = acct(r, true);
        Auth.checkPin(a, Auth.pin(r, a.apiSecret));
        JsonObject c = find(a, r.p("requesttypeGUID", "addressGUID"));
        boolean archived = !c.get("isArchivedAddress").getAsBoolean();
        c.addProperty("isArchivedAddress", archived);
        return Json.legacy(1, archived ? "Address archived" : "Address unarchived");
    }

    /** The account's saved sending addresses of a currency (syncsendbitcoinaddress without an address), archived ones flagged. */
    static JsonObject addresses(Req r) {
        Account a = acct(r, true);
        String cur = r.p("currency", "virtualCurrencyCode");
        JsonArray list = new JsonArray();
        for (JsonObject c : a.addresses.values())
            if (cur == null || c.get("VirtualCurrencyCode").getAsString().equalsIgnoreCase(cur)) list.add(c.deepCopy());
        return Json.legacy(1, "", "contacts", list);
    }

    /**
     * The PIN confirms whitelisting a saved address (verifypinbyrequesttype, request type 16): the
     * server sends an SMS code for it and answers with the address and the verification's id.
     */
    static JsonObject whitelistPin(Req r) {
        Account a = acct(r, true);
        Auth.checkPin(a, Auth.pin(r, a.apiSecret));
        JsonObject c = find(a, r.p("requesttypeGUID"));
        State.Verif v = state.startVerification(a.cc, a.mobile);
        a.settings.put("whitelist." + v.requestId, c.get("GUID").getAsString());
        return Json.legacy(1, "We have sent a verification code to your mobile number to whitelist this address",
                "contact", c, "VerificationRequestId", v.requestId);
    }

    /** The SMS code of a whitelist request: a right one puts the address in its cooling period (pending). */
    static JsonObject whitelistCode(Req r) {
        Account a = acct(r, true);
        Auth.verifyCode(r, true);
        State.Verif v = Auth.verif(r, false);
        String guid = a.settings.remove("whitelist." + v.requestId);
        if (guid == null || !guid.equals(r.p("requesttypeGUID"))) return bad(true, Auth.NOT_FOUND, "Verification not found");
        JsonObject c = find(a, guid);
        c.addProperty("AddressWhiteListStatus", 1);
        return Json.legacy(1, "Address whitelisted; it can receive high-volume sends after the 24-hour cooling period", "contact", c);
    }

    /** Status (0 not whitelisted, 1 pending, 2 whitelisted; a cancelled request goes back to 0); the email check accepts the account's current OTP. */
    static JsonObject whitelist(Req r, String p) {
        Account a = acct(r, true);
        if (p.equals("verifywhitelistemail")) {
            String code = r.p("verificationcode");
            if (code == null || !code.equals(LocalExchangeServer.lastOtp(a.cc, a.mobile))) return bad(true, 56, "Invalid verification code");
            for (JsonObject c : a.addresses.values()) if (c.get("AddressWhiteListStatus").getAsInt() == 1) c.addProperty("AddressWhiteListStatus", 2);
            return both(true);
        }
        JsonObject c = find(a, r.p("addressGUID", "guid", "contactGuid"));
        if (p.equals("cancelwhitelistrequest")) c.addProperty("AddressWhiteListStatus", 0);
        return both(c, "contact", c);
    }
}
