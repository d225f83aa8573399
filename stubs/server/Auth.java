/*
 * Local stand-in for the exchange's server: registration by mobile number, OTP checks, PIN
 * set/verify/change/reset and account details, in the legacy {returncode, err} shapes.
 * Codes are the app's own ApiResultCode values.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.LocalExchangeServer.Req;
import server.State.Account;
import server.State.Verif;

import static server.LocalExchangeServer.acct;
import static server.LocalExchangeServer.bad;
import static server.LocalExchangeServer.market;
import static server.LocalExchangeServer.state;

final class Auth {
    static final int OK = 1, INVALID_ACCOUNT = 11, INVALID_PIN = 12, INVALID_MOBILE = 13, INVALID_VERIFICATION_ID = 54, EXPIRED = 55, WRONG_CODE = 56,
            BAD_COMPLETE_TOKEN = 58, NOT_FOUND = 60, CALL_WAITING = 3021, PIN_BLOCKED = 99, COUNTRY = 101, ACCOUNT_DELETED = 104, PIN_REQUEST_PENDING = 153, PIN_USE_PENDING = 154;

    static JsonObject getAccount(Req r) {
        String cc = r.p("countrycode"), m = r.p("mobileno");
        if (m == null || m.replaceAll("\\D", "").length() < 6) return bad(true, INVALID_MOBILE, "Invalid mobile number");
        if (cc == null || market.country(cc.replace("+", "")) == null) return bad(true, COUNTRY, "Country not supported");
        Account a = state.byMobile.get(State.key(cc, m));
        // A deactivated account signs in no more.
        if (a != null && a.deactivatedFor != null) return bad(true, ACCOUNT_DELETED, "This account has been deactivated");
        Verif v = state.startVerification(cc, m);
        return Json.legacy(OK, "", "APIKey", v.tempKey, "APISecret", v.tempSecret, "SessionToken", v.tempSession,
                "VerificationIntId", v.intId, "VerificationRequestId", v.requestId, "Start", LocalExchangeServer.iso(System.currentTimeMillis()),
                "End", LocalExchangeServer.iso(v.expires), "Name", a == null ? "" : a.name, "publicGUID", a == null ? "" : a.guid,
                "OtpProviderAllowed", true);
    }

    /** Registers a device before login (or again when signed in): keeps its details by uuid; answers the server time in ticks. */
    static JsonObject registerDevice(Req r) {
        String uuid = r.p("uuid");
        if (uuid == null) return bad(true, 9, "Invalid device");
        state.devices.put(uuid, new java.util.TreeMap<>(r.p));
        if (r.acct != null) r.p.forEach((k, val) -> r.acct.settings.put("registerdevice." + k, val));
        return Json.legacy(OK, "", "timestamp", Long.toString(System.currentTimeMillis() * 10000 + 621355968000000000L));
    }

    /** The verification a request refers to: its temporary session, an id it names, or a new one for the logged-in account. */
    static Verif verif(Req r, boolean create) {
        Verif v = r.verif;
        if (v == null) v = state.verif(r.p("verificationId", "verificationIntId", "VerificationRequestId", "verifcationRequestId"));
        if (v == null && r.acct != null && create) v = state.startVerification(r.acct.cc, r.acct.mobile);
        return v;
    }

    static JsonObject verifFields(Verif v, int code, String err) {
        Account a = state.byMobile.get(State.key(v.cc, v.mobile));
        return Json.legacy(code, err, "VerificationIntId", v.intId, "VerificationRequestId", v.requestId,
                "VerificationStatus", v.done ? "Verified" : "Pending", "VerificationCompleteToken", v.done ? v.completeToken : null,
                "accountAge", a == null ? "new" : "old", "pinSetup", a != null && a.pin != null ? 1 : 0);
    }

    static JsonObject resend(Req r) {
        Verif v = verif(r, true);
        if (v == null) return bad(true, 9, "Invalid session");
        v.newCode();
        return verifFields(v, OK, "");
    }

    static JsonObject verifyCode(Req r, boolean legacy) {
        Verif v = verif(r, false);
        if (v == null) return bad(legacy, NOT_FOUND, "Verification not found");
        String code = r.p("code", "otp", "verificationcode", "securecode", "OTP");
        if (System.currentTimeMillis() > v.expires) return bad(legacy, EXPIRED, "Verification request expired");
        if (code == null || !code.trim().equals(v.code)) return bad(legacy, WRONG_CODE, "Invalid verification code");
        v.done = true;
        v.completeToken = State.token();
        JsonObject o = verifFields(v, OK, "");
        if (!legacy) return Json.ok(o);
        return o;
    }

    /** Places a call to the number (IVR); the verification is pending until the user answers it. */
    static JsonObject call(Req r) {
        Verif v = verif(r, true);
        if (v == null) return bad(true, 9, "Invalid session");
        v.done = false;
        v.calling = true;
        return verifFields(v, OK, "");
    }

    static JsonObject checkStatus(Req r) {
        Verif v = verif(r, false);
        if (v != null && v.calling) return verifFields(v, CALL_WAITING, "Waiting for the call to be answered");
        return v == null ? bad(true, NOT_FOUND, "Verification not found") : verifFields(v, OK, "");
    }

    static Verif completed(Req r) {
        Verif v = verif(r, false);
        if (v == null || !v.done) bad(true, NOT_FOUND, "Verification not completed");
        String t = r.p("verificationCompleteToken");
        if (t != null && !t.equals(v.completeToken)) bad(true, BAD_COMPLETE_TOKEN, "Invalid verification complete token");
        return v;
    }

    static String pin(Req r, String secret, String... names) {
        String raw = r.p(names.length == 0 ? new String[]{"pin"} : names);
        String pin = raw == null ? null : LocalExchangeServer.pinDecoder.apply(raw.trim(), secret);
        if (pin == null || pin.isEmpty()) bad(true, INVALID_PIN, "Invalid PIN");
        return pin;
    }

    /** Checks a PIN; wrong ones count, and five in a row block the account. */
    static JsonObject checkPin(Account a, String pin) {
        if (a.blocked()) return bad(true, PIN_BLOCKED, "Account blocked due to too many PIN attempts");
        if (!pin.equals(a.pin)) {
            a.pinFails++;
            throw new LocalExchangeServer.Reply(200, Json.legacy(a.blocked() ? PIN_BLOCKED : INVALID_PIN, "Invalid PIN", "AccountBlocked", a.blocked()));
        }
        a.pinFails = 0;
        return null;
    }

    static JsonObject credentials(Account a) {
        return Json.legacy(OK, "", "APIKey", a.apiKey, "APISecret", a.apiSecret, "SessionToken", a.session, "AccessToken", a.token,
                "guid", a.guid, "notificationHandle", a.guid, "profile", Json.o("Name", a.name, "Email", a.email, "profilePicUrl", ""),
                "verificationlevel", a.kycStatus == 2 ? 1 : 0, "verificationstatus", a.kycStatus, "contacts", new JsonArray());
    }

    static JsonObject setupPin(Req r) {
        Verif v = completed(r);
        String pin = pin(r, v.tempSecret);
        Account a = state.byMobile.computeIfAbsent(State.key(v.cc, v.mobile), k -> new Account(v.cc, v.mobile));
        a.pin = pin;
        a.pinFails = 0;
        a.pinLinkSent = false;
        state.login(a);
        return credentials(a);
    }

    static JsonObject verifyAccountPin(Req r) {
        Verif v = completed(r);
        Account a = state.byMobile.get(State.key(v.cc, v.mobile));
        if (a == null || a.pin == null) return bad(true, INVALID_ACCOUNT, "No account with a PIN for this number");
        checkPin(a, pin(r, v.tempSecret));
        state.login(a);
        return credentials(a);
    }

    static JsonObject verifyPin(Req r) {
        Account a = acct(r, true);
        checkPin(a, pin(r, a.apiSecret));
        return Json.legacy(OK, "", "AccountBlocked", false);
    }

    /** A PIN change needs the SMS code the server sent for it (a completed verification), then the current PIN. */
    static JsonObject changePin(Req r) {
        Account a = acct(r, true);
        completed(r);
        checkPin(a, pin(r, a.apiSecret, "oldpin"));
        a.pin = pin(r, a.apiSecret, "newpin");
        return Json.legacy(OK, "", "AccountBlocked", false);
    }

    static JsonObject resetPin(Req r) {
        Verif v = completed(r);
        Account a = state.byMobile.get(State.key(v.cc, v.mobile));
        if (a == null) return bad(true, INVALID_ACCOUNT, "No account for this number");
        a.pin = pin(r, r.acct != null ? a.apiSecret : v.tempSecret, "pin", "newpin");
        a.pinFails = 0;
        a.pinLinkSent = false;
        if (r.acct == null) state.login(a);
        return credentials(a);
    }

    /**
     * The SMS code confirms a forgotten PIN: the server sends a link to set a new one. A wrong code is refused with
     * InvalidVerificationId (54), the refusal the app's forgotten-PIN confirmation reads (it lets the code be typed again).
     */
    static JsonObject confirmForgottenPin(Req r) {
        try {
            verifyCode(r, true);
        } catch (LocalExchangeServer.Reply e) {
            if (e.body.get("returncode").getAsInt() == WRONG_CODE) return bad(true, INVALID_VERIFICATION_ID, "Invalid verification code");
            throw e;
        }
        Verif v = verif(r, false);
        Account a = state.byMobile.get(State.key(v.cc, v.mobile));
        if (a == null) return bad(true, INVALID_ACCOUNT, "No account for this number");
        a.pinLinkSent = true;
        return Json.legacy(OK, "We have sent you a link to set a new PIN");
    }

    /** The account of the number the block screen sends (E.164 without '+', as the account's uid). */
    static JsonObject statusWhileReset(Req r) {
        Account a = null;
        for (Account k : state.byMobile.values()) if (uid(k).equals(r.p("mobilenumber"))) a = k;
        if (a == null) return bad(true, INVALID_ACCOUNT, "No account for this number");
        // Three wrong PINs in a row (the app's own limit) wait for a PIN reset; five block the account.
        if (a.blocked()) return Json.legacy(PIN_BLOCKED, "Account blocked due to too many PIN attempts");
        // The link to set a new PIN was sent: the account waits for the new PIN, and the reset is not offered again.
        if (a.pinLinkSent) return Json.legacy(PIN_USE_PENDING, "We have sent you a link to set a new PIN");
        if (a.pinFails >= 3) return Json.legacy(PIN_REQUEST_PENDING, "Three wrong PIN attempts: reset your PIN to continue");
        return Json.legacy(OK, "", "isAccountBlocked", a.blocked(), "isPinSet", a.pin != null, "accountAge", "old");
    }

    /**
     * A service request the PIN confirms (serviceRequestType 1 export data, 2 deactivate, 3 ID details, 4 personal
     * details) with the user's reason. Deactivating marks the account deactivated and ends its session; the others are
     * recorded for the exchange's staff.
     */
    static JsonObject serviceRequest(Req r) {
        Account a = acct(r, true);
        checkPin(a, pin(r, a.apiSecret));
        String type = r.p("serviceRequestType"), reason = r.p("reason") == null ? "" : r.p("reason");
        if ("2".equals(type)) {
            a.deactivatedFor = reason;
            state.logout(a);
            return Json.legacy(OK, "Your account has been deactivated");
        }
        if (type == null || !type.matches("[134]")) return bad(true, 0, "Invalid service request");
        a.settings.put("servicerequest." + type, reason);
        return Json.legacy(OK, "Your request has been received");
    }

    static JsonObject details(Account a) {
        // The account's notification settings in the app's shape: the transaction notifications (type 0), on until the
        // app's switch turns them off (updateusernotificationsetting). The app reads the first entry of every answer.
        JsonArray notif = new JsonArray();
        boolean on = !"false".equals(a.settings.get("updateusernotificationsetting.status"));
        notif.add(Json.o("notificationName", "Transaction", "notificationTypes", 0, "Email", on, "Push", on, "SMS", on));
        return Json.legacy(OK, "", "accountGuid", a.guid, "accountname", a.name, "accountNumberString", a.cc.replace("+", "") + a.mobile,
                "allowKYCEdit", a.kycStatus != 2, "routingCodeName", "", "displaySwiftCode", false, "NotificationSetting", notif,
                "AccessToken", a.token, "accountSettings", Json.o("firebaseAuthenticationTokenVersion3", firebaseToken(a),
                        "restrictOutgoingTransasction", a.outgoingLocked));
    }

    /**
     * The custom token the app signs in to Firebase (the file storage its uploads go to) with. Its uid is the account's
     * number in E.164 without '+' (dial code and mobile): the app keeps the user's Realtime Database nodes under
     * Users/<uid>/ and reads them only when the uid is the number it stored at login.
     */
    static String firebaseToken(Account a) {
        java.util.Base64.Encoder b = java.util.Base64.getUrlEncoder().withoutPadding();
        byte[] claims = Json.o("uid", uid(a), "iat", System.currentTimeMillis() / 1000).toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return b.encodeToString("{\"alg\":\"none\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "." + b.encodeToString(claims) + ".local";
    }

    /** The account's Firebase uid and user-data key: its number in E.164 without '+' (dial code and mobile). */
    static String uid(Account a) {
        JsonObject country = market.country(a.cc.replace("+", ""));
        return (country == null ? a.cc.replace("+", "") : country.get("isdCode").getAsString()) + a.mobile.replaceAll("\\D", "");
    }

    static JsonObject setProfile(Req r) {
        Account a = acct(r, !r.low.contains("user/") && !r.low.contains("kyc/"));
        String n = r.p("name", "Name", "firstName", "fullName"), e = r.p("email", "Email", "emailId", "emailAddress");
        if (n != null) a.name = n;
        // A new email waits for its verification link (the stand-in sends no mail).
        if (e != null && !e.equals(a.email)) { a.email = e; a.emailUnverified = true; }
        // The newer API (user/setProfile) reads the profile as its data.
        return LocalExchangeServer.both(r.low.contains("user/") ? Json.o("email", a.email, "name", a.name) : true, "Name", a.name, "Email", a.email);
    }

    static JsonObject userStatus(Account a) {
        return Json.o("isEmailVerified", !a.email.isEmpty() && !a.emailUnverified, "isKycVerified", a.kycStatus == 2, "isBankVerified", a.bankVerified,
                "isFirstDeposit", !a.transfers.isEmpty(), "isFirstTrade", !a.trades.isEmpty(), "isPreviouslyVerified", false,
                "pendingEmail", null, "kycStatus", a.kycStatus, "bankStatus", a.bankVerified ? 3 : 0, "verificationLevel", a.kycStatus == 2 ? 1 : 0,
                "currencyCode", market.country(a.cc.replace("+", "")).get("currency").getAsString(), "email", a.email, "accountGuid", a.guid,
                "region", market.country(a.cc.replace("+", "")).get("twoLetterIsoCode").getAsString(), "accountType", "Individual",
                "isOutgoingTransactionLocked", a.outgoingLocked);
    }

    static JsonObject kycStatus(Account a) {
        return Json.o("verificationLevel", a.kycStatus == 2 ? 1 : 0, "verificationStatus", kycCode(a), "totalPoints", points(a),
                "isKYCInitiated", a.kycStatus > 0 || a.nationalityId != 0, "applicantId", a.guid, "documentDetail", Json.el(a.documents),
                "nationalityId", a.nationalityId, "residencyId", a.residencyId, "declareation", amlDeclaration(a));
    }

    /** Global KYC's declaration (kyc/aml: occupation and source of funds), or null before one is saved. */
    static JsonObject amlDeclaration(Account a) {
        String k = "kyc/aml.";
        if (!a.settings.containsKey(k + "OccupationId")) return null;
        return Json.o("occupationId", Integer.valueOf(a.settings.get(k + "OccupationId")), "fundsSourceId", Integer.valueOf(a.settings.get(k + "SourcingFundId")));
    }

    /** The points of the documents the account has on file. */
    static int points(Account a) {
        int n = 0;
        for (JsonObject d : a.documents) n += d.get("point").getAsInt();
        return n;
    }

    /**
     * Global KYC's upload step (kyc/saveuserdocument): a document the country asks for, its images named as the app
     * stored them in the file storage (global/<type>/<account guid>/<name>); each named image must be there. The
     * document is recorded for review (status 2, in process) in place of an earlier one of the same kind, and the
     * KYC is under review.
     */
    static JsonObject saveDocument(Req r) {
        Account a = acct(r, false);
        JsonObject kind = null;
        for (com.google.gson.JsonElement e : LocalExchangeServer.kycDocuments(market.country(a.cc.replace("+", ""))))
            if (e.getAsJsonObject().get("docEnum").getAsString().equals(r.p("DocEnum"))
                    && e.getAsJsonObject().get("documentMasterId").getAsString().equals(r.p("DocMasterId"))) kind = e.getAsJsonObject();
        if (kind == null) return bad(false, 400, "This document is not accepted");
        String folder = "global/" + kind.get("documentType").getAsString().toLowerCase() + "/" + a.guid + "/";
        String front = image(folder, r.p("FrontImagePath")), back = image(folder, r.p("BackImagePath"));
        if (front == null && back == null) return bad(false, 400, "Please upload the document's images");
        JsonObject k = kind;
        a.documents.removeIf(d -> d.get("docEnum").equals(k.get("docEnum")));
        a.documents.add(document(kind, front, back));
        a.kycStatus = Math.max(a.kycStatus, 1);
        return LocalExchangeServer.both(Json.o("totalPoint", points(a)));
    }

    /** An account's document of a kind its country asks for, in review, with its images' URLs (null where none). */
    static JsonObject document(JsonObject kind, String front, String back) {
        return Json.o("docMasterId", kind.get("documentMasterId"), "docEnum", kind.get("docEnum"), "docType", kind.get("docType"),
                "docName", kind.get("documentType"), "docDisplayName", kind.get("docDisplayName"), "imageCount", kind.get("imageCount"),
                "point", kind.get("point"), "docStatus", 2, "frontImagePath", front, "backImagePath", back);
    }

    /** The URL of an uploaded image in the file storage, null when none is named; a named image not uploaded is refused. */
    private static String image(String folder, String name) {
        if (name == null) return null;
        com.google.android.gms.tasks.Task<android.net.Uri> url = com.google.firebase.storage.FirebaseStorage.getInstance().getReference().child(folder + name).getDownloadUrl();
        if (!url.isSuccessful()) bad(false, 400, "The document's image " + name + " was not uploaded");
        return url.getResult().toString();
    }

    /** Global KYC's first step (kyc/saveprofile): records the countries of citizenship and residency; the KYC has started. */
    static JsonObject saveKycCountries(Req r) {
        Account a = acct(r, false);
        Integer nationality = countryId(r.p("nationalityId")), residency = countryId(r.p("residencyId"));
        if (nationality == null || residency == null) return bad(false, 400, "Please select the countries of citizenship and residency");
        a.nationalityId = nationality;
        a.residencyId = residency;
        return Json.ok(Json.o("applicantDetails", Json.o("applicant", a.guid)));
    }

    /** The id of a country the server lists (configuration/countrylist), or null. */
    static Integer countryId(String id) {
        for (com.google.gson.JsonElement e : market.seed.getAsJsonArray("countries"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("id").getAsInt();
        return null;
    }

    /** The user status the newer API reads (GET): no legacy-only keys, the KYC status in the KYC home's codes. */
    static JsonObject userStatusV1(Account a) {
        JsonObject o = userStatus(a);
        o.remove("isKycVerified");
        o.remove("isBankVerified");
        o.addProperty("kycStatus", kycCode(a));
        o.addProperty("name", a.name);
        o.addProperty("mobileNumber", a.mobile);
        // Digits only (the app writes the "+"): an account the app registered holds the three-letter code (MLT).
        o.addProperty("countryISDCode", market.country(a.cc.replace("+", "")).get("isdCode").getAsString());
        return o;
    }

    /** The account's KYC status in the KYC home's codes: 0 none, 1 verified, 2 in review. */
    static int kycCode(Account a) { return a.kycStatus == 2 ? 1 : a.kycStatus == 1 ? 2 : 0; }

    /** The KYC profile the KYC home reads; the flow follows the last flow the user accepted. */
    static JsonObject autoKycProfile(Account a) {
        String manual = "Zerodoc", accepted = a.settings.getOrDefault("user/addfeatureacceptdetail.remark", "");
        return Json.o("appId", "local", "appKey", "local", "autoFlowId", "auto_kyc", "manualFlowId", manual, "profileId", a.guid,
                "profileToken", a.token, "manualkycText", "", "kYCFlow", a.settings.containsKey("kyc.flow") ? Integer.parseInt(a.settings.get("kyc.flow")) : accepted.equals(manual) ? 3 : 2, "hvRemarks", new JsonArray(),
                "latestModule", "", "applicationStatus", a.kycStatus == 2 ? "auto_approved" : a.kycStatus == 1 ? "needs_review" : "", "kycAttemptedCount", 0, "kycAllowLimit", 3,
                "verificationStatus", kycCode(a), "declareation", declaration(a),
                "documentDetail", new JsonArray(), "verificationLevel", a.kycStatus == 2 ? 1 : 0);
    }

    /** The KYC declaration the account saved (kyc/saveamlinformation), or null before one is saved. */
    static JsonObject declaration(Account a) {
        String k = "kyc/saveamlinformation.";
        if (!a.settings.containsKey(k + "occupationId")) return null;
        return Json.o("occupationId", Integer.valueOf(a.settings.get(k + "occupationId")), "fundsSourceId", Integer.valueOf(a.settings.get(k + "sourcingFundId")),
                "isPEP", Boolean.valueOf(a.settings.get(k + "pep")), "incomeRangeId", Integer.valueOf(a.settings.get(k + "incomeRange")));
    }

    static JsonObject referral(Account a) {
        return Json.o("yearlyBudget", 0, "referralAmount", 0, "spentBudget", 0, "amountCredit", 0, "referralCode", a.referralCode,
                "referralLink", "https://v.exchange.example/aa/invite?ref=" + a.referralCode, "description", "", "menuDesc", "", "cnt", 0);
    }
}
