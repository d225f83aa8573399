package ralrevik.application.ui.ratealert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.openEth;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.RateAlertBinding;
import app.exchange.myorders.TradeChartFragment;
import app.prefs.PreferenceStore;
import app.ratealert.RateAlertListBottomSheet;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivity;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** A signed-in user sets a rate alert from a pair's chart: picks the pair, types the price, saves; the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class RateAlertTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    /** Signed in as a login leaves the app ({@link CoinDetailActivityTest#signedIn}), KYC approved; returns the access token. */
    static String signIn() throws InterruptedException {
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        CoinDetailActivityTest.signedIn(token);
        return token;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInUserSavesARateAlertOnThePairTheyPick() throws Exception {
        String token = signIn();

        // The pair screen fetches the pairs alerts can be set on; the chart shows its alert button once they are known.
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        MainActivity home = MainActivityTest.openFromCountryGate();
        CoinDetailActivity first = openEth(home);
        waitFor(() -> "the pair screen's rate-alert pairs (rateAlertCoinTradePair)", () -> !PreferenceStore.getString("rateAlertCoinTradePair").isEmpty());
        first.finish();
        CoinDetailActivity screen = openEth(home);
        idle();
        screen.binding.drawer.pager.setCurrentItem(4);
        idle();
        TradeChartFragment chart = (TradeChartFragment) screen.mExchangePagerAdapter.getItem(4);
        View alertButton = chart.mBinding.chartToolbar.rateAlertButton;
        assertEquals(View.VISIBLE, alertButton.getVisibility());
        alertButton.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddEditCoinRateAlertActivity.class.getName(), started.getComponent().getClassName());
        AddEditCoinRateAlertActivity alerts = Robolectric.buildActivity(AddEditCoinRateAlertActivity.class, started).setup().get();
        RateAlertBinding binding = (RateAlertBinding) alerts.getBinding2();
        idle();
        // Its title names the coin; it opens on the coin's first pair with its last price filled in.
        assertEquals("Add Ethereum rate alert", binding.toolbarInclude.titleText.getText().toString());
        assertEquals("ETH-INR", binding.counterText.getText().toString());
        assertTrue(binding.inputField.getText().toString(), binding.inputField.getText().toString().endsWith("INR"));
        Layouts.assertPlaced("rate_alert_add", alerts.getWindow().getDecorView());

        // The pair selector lists the coin's pairs; the user picks the USDT one.
        binding.getPairSelector().performClick();
        idle();
        RateAlertListBottomSheet sheet = (RateAlertListBottomSheet) alerts.getSupportFragmentManager().findFragmentByTag("SelectPair");
        RecyclerView pairs = sheet.getBinding().recyclerView;
        waitFor(() -> "the coin's 2 pairs in the pair selector", () -> pairs.getAdapter() != null && pairs.getAdapter().getItemCount() >= 2);
        // The sheet's window is never laid out here (no draw pass): lay its list out to make its rows.
        pairs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pairs.layout(0, 0, 1080, 1920);
        assertEquals(2, pairs.getChildCount());
        for (int i = 0; i < pairs.getChildCount(); i++) {
            TextView row = (TextView) ((android.view.ViewGroup) pairs.getChildAt(i)).getChildAt(0);
            if ("ETH-USDT".contentEquals(row.getText())) pairs.getChildAt(i).performClick();
        }
        idle();
        assertEquals("ETH-USDT", binding.counterText.getText().toString());

        // A target price, then Save: the server records the alert and the screen closes with OK.
        binding.inputField.setText("3500");
        binding.getAddButton().performClick();
        for (int i = 0; Waits.more(i, 40) && !alerts.isFinishing(); i++) idle();
        assertTrue(alerts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(alerts).getResultCode());

        HttpURLConnection get = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + "api/v1/ratealert/userDetails/ETH-USDT").openConnection();
        get.setRequestProperty("Authorization", "Bearer " + token);
        JsonArray saved;
        try (InputStream in = get.getInputStream()) {
            saved = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("alertList");
        }
        assertEquals(saved.toString(), 1, saved.size());
        JsonObject alert = saved.get(0).getAsJsonObject();
        assertEquals("ETH-USDT", alert.get("pair").getAsString());
        assertEquals(0, new BigDecimal("3500").compareTo(alert.get("rate").getAsBigDecimal()));
    }
}
