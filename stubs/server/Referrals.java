/*
 * Local stand-in for the exchange's server: the referral programme (api/v1/referral/ReferralDetail
 * for anyone, AccountReferralDetail for a signed-in account). Each account has its own code; the
 * accounts that signed up with it are its referrals, and the details count them (joined, and KYC
 * verified among them). The code's share image is a small PNG served at static/referral/CODE.png.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import server.State.Account;

import static server.LocalExchangeServer.baseUrl;
import static server.LocalExchangeServer.market;
import static server.LocalExchangeServer.state;

final class Referrals {
    private Referrals() {}

    /** The share of a referred friend's trading fees that the referrer earns, by the friend's 30-day trade volume. */
    private static final Object[][] SLABS = {{"Up to 1,00,000", 20.0}, {"Above 1,00,000", 30.0}};

    /** The accounts that signed up with this account's code. */
    static List<Account> referred(Account a) {
        return state.byMobile.values().stream().filter(x -> a.referralCode.equals(x.referredBy)).toList();
    }

    /** The programme in the country's currency; with an account, its code, link, share text and its referrals counted. */
    static JsonObject details(Account a, String countryCode) {
        JsonObject c = market.country(a != null ? a.cc.replace("+", "") : countryCode);
        String currency = c == null ? "" : c.get("currency").getAsString();
        JsonArray slabs = new JsonArray();
        for (Object[] s : SLABS) slabs.add(Json.o("amountTitle", s[0], "percentage", s[1]));
        JsonArray steps = new JsonArray();
        for (String s : new String[]{"Share your code with a friend", "Your friend signs up with it and completes KYC", "You earn a share of their trading fees"})
            steps.add(Json.o("iconUrl", baseUrl() + "static/referral/step.png", "text", s));
        JsonArray faqs = new JsonArray();
        faqs.add(Json.o("title", "Who counts as my referral?", "description", "A friend who signs up with your code."));
        faqs.add(Json.o("title", "When do I earn?", "description", "Each time a verified referral trades, you earn a share of the fee."));
        JsonObject user = null, info;
        if (a == null) {
            info = Json.o("image", "", "title", "Invite friends, earn together", "description", "Sign in to get your referral code");
        } else {
            String link = "https://v.exchange.example/aa/ref/" + a.referralCode;
            user = Json.o("referralImage", baseUrl() + "static/referral/" + a.referralCode + ".png", "referralLink", link,
                    "referralCode", a.referralCode, "referralText", "Join me on the exchange with my referral code " + a.referralCode + ": " + link);
            List<Account> friends = referred(a);
            long verified = friends.stream().filter(x -> x.kycStatus == 2).count();
            info = Json.o("image", "", "title", "Your referrals", "description", friends.size() + " joined with your code, " + verified + " verified");
        }
        return Json.o("currencyCode", currency, "currencyPrecision", 2, "maxReferralEarning", 30, "referralToolbarTitle", "Invite a friend",
                "bannerImgUrl", "", "carousel", new JsonArray(), "learning", Json.o("title", "How it works", "description", "", "stepTitle", "Steps", "steps", steps),
                "referralStructure", Json.o("slabs", slabs, "example", Json.o("earnAmount", 6, "percentage", 30.0, "tradeAmount", 10000, "fee", 20)),
                "referralFaqs", faqs, "tncUrl", baseUrl() + "referral/terms", "userReferral", user, "consentGiven", a != null,
                "referralInfo", info, "referralBannerTitle", "Refer and earn");
    }

    /** static/referral/NAME.png: a small PNG (the code's share image, the steps' icon). */
    static void image(HttpExchange ex) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x1E88E5));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillOval(24, 24, 48, 48);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        byte[] b = png.toByteArray();
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        ex.close();
    }
}
