package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.core.AppConfig;
import app.exchange.coinlist.TrendingFragment;
import app.exchange.myorders.MyOrdersFragment;
import app.exchange.myorders.OrderFragment;
import app.exchange.myorders.OrderTypeFragment;
import app.prefs.PreferenceStore;
import app.trade.socket.TradeSocketClient;
import app.ui.fees.TradeConfirmBottomSheet;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.models.MessageEvent;
import ralrevik.application.data.remote.apimanager.ApiEventType;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;
import websocket.WebSocketManager;

/**
 * The pair trade screen, opened from a coin row of the Exchange tab: its pair and the server's order book; a verified
 * user's limit buy; its order form, on the tab it showed, after the phone is turned.
 */
@RunWith(RobolectricTestRunner.class)
// The guest first: the app keeps its spot socket (connected to the first test's server) in a static.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CoinDetailActivityTest {
    @After
    public void stop() {
        reset();
    }

    /**
     * The app keeps its preferences (a sign-in), its REST client and its ticker socket (with the host they first saw) in
     * statics, and Material its snackbar queue; the next test starts signed out, with a server on another port.
     */
    public static void reset() {
        PreferenceStore.appPrefs.edit().clear().commit();
        PreferenceStore.defaultPrefs.edit().clear().commit();
        ApiManager.instance = null;
        try {
            for (Class<?> socket : new Class<?>[] {TradeSocketClient.class, WebSocketManager.class}) {
                Field instance = socket.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            // Material's snackbar queue too: a bar still showing at a test's end keeps its place, and its timeout went
            // with that test's main looper, so the next test's bars would wait behind it.
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        CoinDetailActivity.motherCurrencyRate = BigDecimal.ZERO;
        AppConfig.setLocal(null);
        LocalExchangeServer.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    public static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** One round of a wait: an idle, a frame. */
    public interface Step<E extends Exception> {
        void run() throws E;
    }

    /**
     * Runs the step until the condition holds. Bounded: once 100 rounds and 30 s of real time have both passed without
     * it, fails saying what it waited for (a loaded machine gets more time, not fewer rounds).
     */
    public static <E extends Exception> void waitFor(Supplier<String> what, Step<E> step, BooleanSupplier done) throws E {
        long start = System.nanoTime();
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i >= 100 && System.nanoTime() - start > 30_000_000_000L)
                fail("waited " + i + " rounds, " + (System.nanoTime() - start) / 1_000_000 + " ms, for " + what.get());
            step.run();
        }
    }

    /** waitFor with an idle() per round. */
    public static void waitFor(Supplier<String> what, BooleanSupplier done) throws InterruptedException {
        waitFor(what, CoinDetailActivityTest::idle, done);
    }

    private static BigDecimal number(View row, int id) {
        return new BigDecimal(((TextView) row.findViewById(id)).getText().toString().replace(",", ""));
    }

    private static BigDecimal price(RecyclerView book, int row) {
        String text = ((TextView) book.getChildAt(row).findViewById(R.id.depth_book_price)).getText().toString();
        return new BigDecimal(text.replace(",", ""));
    }

    /**
     * Signed in with the server's token for +91 9876543210 as a login leaves the app, on a device that is online. The
     * account's state (signed in, verified) loads in the background once the token is stored; the coin row and the
     * order button read it (the app's bearer client keeps the first token it reads, so nothing is asked before).
     */
    public static void signedIn(String token) throws InterruptedException {
        ActivityScreens.storeLogin("+91", "9876543210");
        PreferenceStore.putString("prefUserE164Number", "+919876543210");
        PreferenceStore.putString("PublicGuid", "guid-1");
        PreferenceStore.putString("accessToken", token);
        Ralrevik.getInstance().appComponent.setAuthToken(token);
        ComposeTestState.online();
        for (int i = 0; Waits.more(i, 80) && Ralrevik.getInstance().appComponent.getSessionManager().getData() == null; i++) idle();
    }

    /** Signed in as a login leaves the app, KYC approved, email verified, with 10,000 INR; returns the access token. */
    public static String verifiedUser() throws InterruptedException {
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        LocalExchangeServer.verifyEmail("+91", "9876543210", "user@example.com");
        LocalExchangeServer.credit("+91", "9876543210", "INR", new BigDecimal("10000"));
        signedIn(token);
        return token;
    }

    /**
     * The pair screen's order form (its pager's first page) on the order-type tab at the position: 0 Limit, 1 Market, 2
     * Stop, once it shows the user's INR balance.
     */
    public static OrderFragment orderForm(CoinDetailActivity screen, int tab) throws InterruptedException {
        OrderTypeFragment types = (OrderTypeFragment) screen.mExchangePagerAdapter.getItem(0);
        types.getBinding().tabLayout.getTabAt(tab).select();
        idle();
        OrderFragment form = (OrderFragment) ((OrderTypeFragment.OrderTypeAdapter) types.getBinding().viewPager.getAdapter()).getCurrentFragment();
        // The balances the form asks the server for show on its buy side; their arrival clears the amount, so tests
        // type once they are in.
        waitFor(() -> "the form's INR balance, shown: " + form.binding.buySellSelector.buyBalanceTextView.getText(),
                () -> !form.binding.buySellSelector.buyBalanceTextView.getText().toString().startsWith("0 "));
        idle();
        return form;
    }

    /** The form's amount in ETH: an Indian user's form on an INR pair takes the INR total first; its unit switch turns it. */
    public static void amountInEth(OrderFragment form) throws InterruptedException {
        waitFor(() -> "the amount's unit, ETH", () -> { form.binding.valueOne.performClick(); idle(); }, () -> "ETH".contentEquals(form.binding.valueOne.getText()));
    }

    /** The pair screen's My orders page (its pager's second page), shown. */
    public static MyOrdersFragment myOrders(CoinDetailActivity screen) {
        screen.binding.drawer.pager.setCurrentItem(1);
        return (MyOrdersFragment) screen.mExchangePagerAdapter.getItem(1);
    }

    /** Taps the form's order button and waits for the confirm sheet it opens. */
    public static TradeConfirmBottomSheet confirmSheet(OrderFragment form) throws InterruptedException {
        form.binding.cardThree.performClick();
        TradeConfirmBottomSheet sheet = null;
        for (int i = 0; Waits.more(i, 40) && sheet == null; i++) {
            idle();
            sheet = (TradeConfirmBottomSheet) form.getChildFragmentManager().findFragmentByTag("dialog_fragment");
        }
        assertNotNull(sheet);
        return sheet;
    }

    /** Taps the ETH row of the home's Exchange tab: the pair screen it starts. */
    public static CoinDetailActivity openEth(MainActivity home) throws InterruptedException {
        return ethScreen(home).get();
    }

    /** Taps the ETH row of the home's Exchange tab: the controller of the pair screen it starts. */
    public static ActivityController<CoinDetailActivity> ethScreen(MainActivity home) throws InterruptedException {
        TrendingFragment fragment = (TrendingFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.homeNavigationBindingImplView4);
        RecyclerView list = fragment.binding.recyclerView;
        // ETH's row, with the guest's prompt and the home toolbar above the list, may be all the rows there is room for.
        waitFor(() -> "the Exchange tab's ETH row, shown: " + list.getChildCount() + " rows", () -> row(list, "ETH") != null);
        View eth = row(list, "ETH");
        eth.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(CoinDetailActivity.class, started).setup();
    }

    /** The list's (last) row whose symbol is the coin's, or null. */
    private static View row(RecyclerView list, String coin) {
        View found = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (coin.contentEquals(((TextView) row.findViewById(R.id.subtitleLabel2)).getText())) found = row;
        }
        return found;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCoinRowOpensItsPairWithTheServersOrderBook() throws InterruptedException {
        // A guest in India: the tab lists, and a row opens, the INR pairs.
        LocalExchangeServer.origin("IN");
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = openEth(MainActivityTest.openFromCountryGate());
        RecyclerView asks = screen.findViewById(R.id.book_view_ask), bids = screen.findViewById(R.id.book_view_bid);
        waitFor(() -> "the ETH book's asks and bids, shown: " + asks.getChildCount() + " asks, " + bids.getChildCount() + " bids",
                () -> asks.getChildCount() > 0 && bids.getChildCount() > 0);

        // The ETH pair of the country's quote currency, its book priced in that currency.
        assertEquals("ETH/INR", screen.binding.bottomBar1.titleView.getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.txt_book_label_price)).getText().toString().contains("INR"));
        // Asks above bids: the lowest ask (the ask list's last row) tops the highest bid (the bid list's first).
        assertTrue(bids.getChildCount() > 0 && asks.getChildCount() > 0);
        BigDecimal bestBid = price(bids, 0), bestAsk = price(asks, asks.getChildCount() - 1);
        assertTrue(bestBid + " < " + bestAsk, bestBid.signum() > 0 && bestAsk.compareTo(bestBid) > 0);
        String spread = ((TextView) screen.findViewById(R.id.book_spread)).getText().toString().trim();
        assertTrue(spread, spread.endsWith("INR") && new BigDecimal(spread.split(" ")[0].replace(",", "")).signum() > 0);
        Layouts.assertPlaced("pair_book", screen.getWindow().getDecorView());
    }

    /** A GET of the local server's REST API as the signed-in user (their bearer token). */
    private static JsonObject server(String path, String token) throws IOException {
        HttpURLConnection get = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        get.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = get.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUsersLimitBuyRestsOnTheServerAndShowsInMyOrders() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = verifiedUser();

        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = openEth(MainActivityTest.openFromCountryGate());
        idle();
        // With credentials the pager's first page is the order form, on its Limit tab, buying.
        OrderTypeFragment types = (OrderTypeFragment) screen.mExchangePagerAdapter.getItem(0);
        assertEquals("Limit", types.getBinding().tabLayout.getTabAt(types.getBinding().tabLayout.getSelectedTabPosition()).getText());
        OrderFragment form = orderForm(screen, 0);
        Layouts.assertPlaced("pair_order_form", screen.getWindow().getDecorView());
        amountInEth(form);
        // The amount field, in ETH, asks for the amount (its hint read Price, the price field's word).
        assertEquals("Amount", form.binding.input2.getHint().toString());
        // Price per ETH, then the quantity of ETH (the amount field's unit is the coin). 0.1 ETH would cost 20,000 INR,
        // more than the balance: the form refuses it and opens no confirm sheet. The price is typed, so the ticker leaves it.
        form.binding.input1.requestFocus();
        form.binding.input1.setText("");
        for (char digit : "200000".toCharArray()) press(form.binding.input1, KeyEvent.KEYCODE_0 + digit - '0');
        form.binding.input2.setText("0.1");
        form.binding.cardThree.performClick();
        waitFor(() -> "the form to refuse the buy, its last error: " + form.getLastError(),
                () -> form.getString(R.string.insufficient_funds).equals(form.getLastError()));
        // Its snackbar says what is short and the most the balance buys.
        assertTrue(CancelOrderTest.shows(screen.getWindow().getDecorView(), "Not enough INR: you can spend at most 9,980.04 INR"));
        assertNull(form.getChildFragmentManager().findFragmentByTag("dialog_fragment"));
        Thread.sleep(1100); // the button lets one tap a second through
        form.binding.input2.setText("0.01");
        TradeConfirmBottomSheet sheet = confirmSheet(form);
        // The summary: 0.01 ETH for 2,000 INR, plus the 0.2% fee the server gave.
        assertEquals("0.01 ETH", sheet.getBinding().titleView.getText().toString());
        assertEquals("+ 4.00 INR", sheet.getBinding().valueTwo.getText().toString());
        Layouts.assertPlaced("trade_confirm_sheet", Layouts.sheet(sheet.getDialog()));
        sheet.getBinding().summaryRoot.performClick();
        JsonArray open = new JsonArray();
        for (int i = 0; Waits.more(i, 40) && open.isEmpty(); i++) {
            idle();
            open = server("api/v1/orders?trade_pair=ETH-INR&status=pending", token).getAsJsonArray("data");
        }

        // The order rests on the server at the entered price and size, ...
        assertEquals(open.toString(), 1, open.size());
        JsonObject order = open.get(0).getAsJsonObject();
        assertEquals("bid", order.get("side").getAsString());
        assertEquals("limit", order.get("type").getAsString());
        assertEquals(0, new BigDecimal("200000").compareTo(order.get("price").getAsBigDecimal()));
        assertEquals(0, new BigDecimal("0.01").compareTo(order.get("open_size").getAsBigDecimal()));
        // ... holding its cost and fee (2,000 + 0.2%) of the INR balance, ...
        JsonObject inr = server("api/v1/wallet/balance?currency=INR", token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(0, new BigDecimal("2004").compareTo(inr.get("pendingTradeBalance").getAsBigDecimal()));
        // ... and the form took the server's answer: its amount is cleared for the next order.
        waitFor(() -> "the form to clear its amount, still: " + form.binding.input2.getText(), () -> form.binding.input2.length() == 0);
        assertEquals("", form.binding.input2.getText().toString());

        // The pair's My orders page (the pager's second) lists it as pending: its price and open quantity.
        screen.binding.drawer.pager.setCurrentItem(1);
        RecyclerView mine = ((MyOrdersFragment) screen.mExchangePagerAdapter.getItem(1)).getBinding().ordersList;
        waitFor(() -> "a row in My orders", () -> mine.getChildCount() > 0);
        assertEquals(1, mine.getChildCount());
        assertEquals("200,000.00", ((TextView) mine.getChildAt(0).findViewById(R.id.item)).getText().toString());
        assertEquals("0.010000", ((TextView) mine.getChildAt(0).findViewById(R.id.status2)).getText().toString());
    }

    @Test
    public void aPairScreenTurnedOnItsStopTabComesBackOnIt() throws Exception {
        LocalExchangeServer.origin("IN");
        verifiedUser();
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        ActivityController<CoinDetailActivity> screen = ethScreen(MainActivityTest.openFromCountryGate());
        idle();
        orderForm(screen.get(), 2);
        // Turned on the Stop tab: the activity is made again.
        ActivityScreens.turn(screen);
        idle();

        // The pair screen is made again with its order form, still on the Stop tab.
        OrderTypeFragment types = null;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments())
            if (f instanceof OrderTypeFragment) {
                assertNull(types);
                types = (OrderTypeFragment) f;
            }
        assertTrue(types.requireView().isShown());
        assertEquals("Stop", types.getBinding().tabLayout.getTabAt(types.getBinding().tabLayout.getSelectedTabPosition()).getText());
    }

    @Test
    public void aTypedLimitPriceIsThePriceTheOrderRestsAt() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = verifiedUser();
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = openEth(MainActivityTest.openFromCountryGate());
        OrderFragment form = orderForm(screen, 0);
        amountInEth(form);
        // The user deletes the market price the form filled in, types 200,000 as the price, then moves to the amount.
        form.binding.input1.requestFocus();
        form.binding.input1.setSelection(form.binding.input1.length());
        for (int i = form.binding.input1.length(); i > 0; i--) press(form.binding.input1, KeyEvent.KEYCODE_DEL);
        for (char digit : "200000".toCharArray()) press(form.binding.input1, KeyEvent.KEYCODE_0 + digit - '0');
        form.binding.input2.requestFocus();
        form.binding.input2.setText("0.01");
        // The ticker's next tick (the header's last price moves) leaves the typed price as it is.
        String last = PairTickerTest.lastPrice(screen);
        waitFor(() -> "the ticker's next tick", () -> !last.contentEquals(screen.binding.drawer.emptyState.titleView.getText()));
        idle();
        assertEquals("200000", form.binding.input1.getText().toString());
        // Confirmed, the order rests on the server at the typed price.
        confirmSheet(form).getBinding().summaryRoot.performClick();
        JsonArray[] open = {new JsonArray()};
        waitFor(() -> "the order on the server", () -> {
            idle();
            open[0] = server("api/v1/orders?trade_pair=ETH-INR&status=pending", token).getAsJsonArray("data");
        }, () -> !open[0].isEmpty());
        assertEquals(open[0].toString(), 1, open[0].size());
        assertEquals(0, new BigDecimal("200000").compareTo(open[0].get(0).getAsJsonObject().get("price").getAsBigDecimal()));
    }

    @Test
    public void aLocalCurrencyPricedLimitBuyOfATotalBuysThatTotalAtTheConvertedPrice() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = verifiedUser();
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = openEth(MainActivityTest.openFromCountryGate());
        OrderFragment form = orderForm(screen, 0);
        // Prices in the local currency at 2 to the INR: a typed 400,000 is 200,000 INR; the amount stays an INR total.
        CoinDetailActivity.motherCurrencyRate = new BigDecimal("2");
        EventBus.getDefault().post(new MessageEvent(ApiEventType.MotherCurrencySelection.getValue(), 1));
        idle();
        form.binding.input1.requestFocus();
        form.binding.input1.setSelection(form.binding.input1.length());
        for (int i = form.binding.input1.length(); i > 0; i--) press(form.binding.input1, KeyEvent.KEYCODE_DEL);
        for (char digit : "400000".toCharArray()) press(form.binding.input1, KeyEvent.KEYCODE_0 + digit - '0');
        form.binding.input2.requestFocus();
        form.binding.input2.setText("2000");
        confirmSheet(form).getBinding().summaryRoot.performClick();
        JsonArray[] open = {new JsonArray()};
        waitFor(() -> "the order on the server", () -> {
            idle();
            open[0] = server("api/v1/orders?trade_pair=ETH-INR&status=pending", token).getAsJsonArray("data");
        }, () -> !open[0].isEmpty());
        // 2,000 INR at 200,000 INR buys 0.01 ETH (not 2,000 / 400,000 = 0.005).
        JsonObject order = open[0].get(0).getAsJsonObject();
        assertEquals(0, new BigDecimal("200000").compareTo(order.get("price").getAsBigDecimal()));
        assertEquals(0, new BigDecimal("0.01").compareTo(order.get("open_size").getAsBigDecimal()));
    }

    @Test
    public void theBookShowsCoinAmountsWithTheirTotalsAndNoStopOrder() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = verifiedUser();
        // A stop buy at 300,000 INR (above every ask) waits off the book for its trigger.
        assertEquals("stop", CancelOrderTest.server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=stop&stopRate=290000&price=300000&size=0.01",
                token).getAsJsonObject("data").get("type").getAsString());
        CoinDetailActivity screen = openEth(MainActivityTest.openFromCountryGate());
        screen.binding.drawer.footer.item3Layout.performClick();
        RecyclerView asks = screen.findViewById(R.id.book_view_ask), bids = screen.findViewById(R.id.book_view_bid);
        waitFor(() -> "the ETH book's rows", () -> asks.getChildCount() > 0 && bids.getChildCount() > 0);
        // Each level's amount is whole ETH (at least 1), its total that amount at its price; the best bid is the
        // server's, below the lowest ask.
        for (RecyclerView side : new RecyclerView[] {asks, bids}) {
            for (int i = 0; i < side.getChildCount(); i++) {
                BigDecimal amount = number(side.getChildAt(i), R.id.depth_book_amount), total = number(side.getChildAt(i), R.id.depth_book_total);
                assertTrue(amount.toPlainString(), amount.compareTo(BigDecimal.ONE) >= 0 && amount.compareTo(new BigDecimal("100")) < 0
                        && amount.stripTrailingZeros().scale() <= 0);
                assertEquals(0, amount.multiply(price(side, i)).setScale(total.scale(), RoundingMode.HALF_UP).compareTo(total));
            }
        }
        assertTrue(price(bids, 0) + " < " + price(asks, asks.getChildCount() - 1), price(bids, 0).compareTo(price(asks, asks.getChildCount() - 1)) < 0);
    }

    /** A key pressed on the view (down, then up), as a keyboard sends it. */
    private static void press(View view, int code) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }
}
