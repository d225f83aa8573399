package ralrevik.application.ui.ratealert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.openEth;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.waitFor;
import static ralrevik.application.ui.ratealert.RateAlertTest.signIn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.RateAlertBinding;
import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivity;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** From a pair's screen, a signed-in user opens the coin's rate alerts, which the server lists, and deletes one by taps on its Delete and on the dialog's Yes. */
@RunWith(RobolectricTestRunner.class)
public class RateAlertListTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    static String call(String token, String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** The list's rows as "pair|rate shown", after a layout pass. */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            rows.add(((TextView) row.getChildAt(0)).getText() + "|" + ((TextView) row.getChildAt(3)).getText());
        }
        return rows;
    }

    /** A finger taps the middle of the view where it shows in its window (a view under it takes the tap as a user's would). */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The view runs its click after the touch, from the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInUserSeesTheCoinsAlertsAndDeletesOne() throws Exception {
        String token = signIn();
        // The account already holds two alerts on ETH's pairs and one on BTC's, added as the app adds them (Rate only):
        // ETH-INR's over its price (265,000 INR +-6%), ETH-USDT's under its price (3,130 USDT +-6%).
        call(token, "POST", "api/v1/ratealert/add/ETH-INR", "{\"Rate\":\"300000\"}");
        call(token, "POST", "api/v1/ratealert/add/ETH-USDT", "{\"Rate\":\"2500\"}");
        call(token, "POST", "api/v1/ratealert/add/BTC-INR", "{\"Rate\":\"6000000\"}");

        // The ETH row of the home's Exchange tab opens the pair screen.
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity pair = openEth(MainActivityTest.openFromCountryGate());
        waitFor(() -> "the pair screen's rate-alert pairs (rateAlertCoinTradePair)", () -> !PreferenceStore.getString("rateAlertCoinTradePair").isEmpty());

        // Its toolbar's rate-alert action opens the alert list, which shows the server's ETH alerts.
        pair.binding.bottomBar1.rightAction.performClick();
        Intent started = shadowOf(pair).getNextStartedActivity();
        assertEquals(RateAlertListActivity.class.getName(), started.getComponent().getClassName());
        RateAlertListActivity listScreen = Robolectric.buildActivity(RateAlertListActivity.class, started).setup().get();
        RecyclerView list = listScreen.getBinding().list;
        waitFor(() -> "the coin's 2 alerts in the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        idle();
        Layouts.assertPlaced("rate_alert_list", listScreen.getWindow().getDecorView());
        assertEquals(List.of("ETH-INR|300000 INR", "ETH-USDT|2500 USDT"), rows(list));
        // Each alert reads its side of the pair's price.
        assertEquals("Above", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(2)).getText().toString());
        assertEquals("Below", ((TextView) ((ViewGroup) list.getChildAt(1)).getChildAt(2)).getText().toString());
        assertEquals("Ethereum rate alerts", listScreen.getBinding().alertHeader.titleText.getText().toString());

        // A tapped alert opens it for editing; Delete asks to confirm, and Yes has the server delete it.
        list.getChildAt(1).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(listScreen).getNextStartedActivityForResult();
        assertEquals(AddEditCoinRateAlertActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertTrue(edit.intent.getBooleanExtra("isEdit", false));
        AddEditCoinRateAlertActivity editScreen = Robolectric.buildActivity(AddEditCoinRateAlertActivity.class, edit.intent).setup().get();
        idle();
        RateAlertBinding binding = (RateAlertBinding) editScreen.getBinding2();
        assertEquals("ETH-USDT", binding.counterText.getText().toString());
        tap(binding.hintText);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        TextView yes = confirm.findViewById(R.id.secondaryText);
        assertEquals("Yes", yes.getText().toString());
        Layouts.assertPlaced("rate_alert_delete", confirm.getWindow().getDecorView());
        tap(yes);
        for (int i = 0; Waits.more(i, 40) && !editScreen.isFinishing(); i++) idle();
        assertTrue(editScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editScreen).getResultCode());

        // Back on the list, the OK result reloads it: only the ETH-INR alert is left, on the server too.
        shadowOf(listScreen).receiveResult(edit.intent, Activity.RESULT_OK, null);
        for (int i = 0; Waits.more(i, 40) && list.getAdapter().getItemCount() != 1; i++) idle();
        assertEquals(List.of("ETH-INR|300000 INR"), rows(list));
        JsonArray left = JsonParser.parseString(call(token, "GET", "api/v1/ratealert/userDetails/ETH", null)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("alertList");
        assertEquals(left.toString(), 1, left.size());
        assertEquals("ETH-INR", left.get(0).getAsJsonObject().get("pair").getAsString());
    }
}
