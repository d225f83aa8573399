package ralrevik.application.ui.ratealert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.openEth;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.waitFor;
import static ralrevik.application.ui.ratealert.RateAlertTest.signIn;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.databinding.RateAlertBinding;
import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CancelOrderTest;
import ralrevik.application.ui.exchange.CoinDetailActivity;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/**
 * From the coin's alert list, a signed-in user opens an alert for editing, changes its rate and saves it; the server keeps
 * the new rate. A rate of 0, or the alert's own rate, is refused with its own message and saves nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAlertEditTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInUserChangesAnAlertsRate() throws Exception {
        String token = signIn();
        AddEditCoinRateAlertActivity editScreen = editScreen(token);
        RateAlertBinding binding = (RateAlertBinding) editScreen.getBinding2();
        // The screen says it edits the coin's alert, on the alert's own pair.
        assertEquals("Edit Ethereum rate alert", binding.toolbarInclude.titleText.getText().toString());
        assertEquals("ETH-USDT", binding.counterText.getText().toString());
        Layouts.assertPlaced("rate_alert_edit", editScreen.getWindow().getDecorView());

        // A new rate, then Update: the server changes the alert and the screen closes with OK.
        binding.inputField.setText("3700");
        binding.suffixText.performClick();
        for (int i = 0; Waits.more(i, 40) && !editScreen.isFinishing(); i++) idle();
        assertTrue(editScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editScreen).getResultCode());
        JsonObject alert = savedAlert(token);
        assertEquals("ETH-USDT", alert.get("pair").getAsString());
        assertEquals(0, new BigDecimal("3700").compareTo(alert.get("rate").getAsBigDecimal()));
    }

    @Test
    public void aRateEndingOnAHalfDigitRoundsHalfEvenToThePairsDecimals() throws Exception {
        String token = signIn();
        AddEditCoinRateAlertActivity editScreen = editScreen(token);
        RateAlertBinding binding = (RateAlertBinding) editScreen.getBinding2();
        // ETH-USDT's price shows 4 decimals: 3700.00015 rounds half-even to 3700.0002 (the double's own expansion,
        // 3700.000149..., rounded down to 3700.0001).
        binding.inputField.setText("3700.00015");
        binding.suffixText.performClick();
        for (int i = 0; Waits.more(i, 40) && !editScreen.isFinishing(); i++) idle();
        assertTrue(editScreen.isFinishing());
        assertEquals(0, new BigDecimal("3700.0002").compareTo(savedAlert(token).get("rate").getAsBigDecimal()));
    }

    @Test
    public void aZeroOrUnchangedRateIsRefusedWithItsOwnMessage() throws Exception {
        String token = signIn();
        AddEditCoinRateAlertActivity editScreen = editScreen(token);
        RateAlertBinding binding = (RateAlertBinding) editScreen.getBinding2();
        // Update with 0, then with the alert's own rate: each refusal says why, and nothing is saved.
        binding.inputField.setText("0");
        binding.suffixText.performClick();
        waitFor(() -> "the zero rate's refusal", () -> CancelOrderTest.shows(editScreen.getWindow().getDecorView(), "Please set a price above 0 for alert"));
        waitFor(() -> "the zero rate's refusal to time out", () -> !CancelOrderTest.shows(editScreen.getWindow().getDecorView(), "Please set a price above 0 for alert"));
        binding.inputField.setText(savedAlert(token).get("rate").getAsString());
        binding.suffixText.performClick();
        waitFor(() -> "the unchanged rate's refusal", () -> CancelOrderTest.shows(editScreen.getWindow().getDecorView(), "Alert price is unchanged"));
        assertFalse(editScreen.isFinishing());
        assertEquals(0, new BigDecimal("3500").compareTo(savedAlert(token).get("rate").getAsBigDecimal()));
    }

    /** The edit screen of the user's 3500 USDT alert on ETH, opened from the pair screen's alert list. */
    private static AddEditCoinRateAlertActivity editScreen(String token) throws Exception {
        RateAlertListTest.call(token, "POST", "api/v1/ratealert/add/ETH-USDT", "{\"Rate\":\"3500\",\"RateType\":\"1\"}");

        // The pair screen's toolbar action opens the coin's alert list; a tapped alert opens it for editing.
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity pair = openEth(MainActivityTest.openFromCountryGate());
        waitFor(() -> "the pair screen's rate-alert pairs (rateAlertCoinTradePair)", () -> !PreferenceStore.getString("rateAlertCoinTradePair").isEmpty());
        pair.binding.bottomBar1.rightAction.performClick();
        Intent started = shadowOf(pair).getNextStartedActivity();
        RateAlertListActivity listScreen = Robolectric.buildActivity(RateAlertListActivity.class, started).setup().get();
        RecyclerView list = listScreen.getBinding().list;
        waitFor(() -> "the coin's alert in the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        assertEquals(List.of("ETH-USDT|3500 USDT"), RateAlertListTest.rows(list));
        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(listScreen).getNextStartedActivityForResult();
        AddEditCoinRateAlertActivity editScreen = Robolectric.buildActivity(AddEditCoinRateAlertActivity.class, edit.intent).setup().get();
        idle();
        return editScreen;
    }

    /** The user's one alert on ETH, as the server keeps it. */
    private static JsonObject savedAlert(String token) throws Exception {
        JsonArray saved = JsonParser.parseString(RateAlertListTest.call(token, "GET", "api/v1/ratealert/userDetails/ETH", null))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("alertList");
        assertEquals(saved.toString(), 1, saved.size());
        return saved.get(0).getAsJsonObject();
    }
}
