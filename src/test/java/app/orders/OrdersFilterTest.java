package app.orders;

import static app.orders.OrdersHubTest.click;
import static app.orders.OrdersHubTest.idle;
import static app.orders.OrdersHubTest.page;
import static app.orders.OrdersHubTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.OpenOrderItemBinding;
import app.datefilter.DateRangeSheet;
import app.databinding.OrderHistoryItemBinding2;
import app.orders.history.OrderHistoryViewHolder;
import app.orders.history.OrdersHistoryFragment;
import app.orders.side.BuySellFragment;
import app.orders.ui.OrderFilterSheet;
import app.orders.ui2.OpenOrderViewHolder;
import app.orders.ui2.OpenOrdersFragment;
import app.orders.viewmodel.OrderHistoryFragment;
import app.ordertype.OrderTypeSheet;
import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.Ralrevik;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import ralrevik.application.data.remote.apimanager.ApiManager2;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity;
import app.ui.pairselect.InstantPairSheet;
import ralrevik.application.ui.activity.ActivityScreens;
import server.LocalExchangeServer;

/**
 * Filtering the orders hub: with two resting orders on the Open page, the user opens the filter sheet from the hub's
 * filter bar, picks the ETH/INR pair and applies it; the page asks the server again with that pair and lists the ETH
 * order alone. The side picker's Sell, confirmed and applied, has the page list the sell order alone.
 * The order-type picker's Stop Loss Limit row toggles its option, its Limit narrows the Open page to the limit order, and the status picker's Cancelled
 * narrows the History page to the cancelled order; a status ticked at its row and unticked at its checkbox is left out.
 * The date-range picker's Last 7 days narrows the Open page to the order placed within them; a custom period, reopened and
 * confirmed, keeps its dates, and its start label, tapped again and its picker closed, can be tapped once more. Under
 * Hindi, a custom range's start date in May shows in the picker with the month's two-letter name.
 * The status picker, open when the phone is turned, comes back with its tab and its ticked status; the date-range
 * picker, with Last 7 days tapped, comes back with it and confirms it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersFilterTest {
    @Rule
    public final TestRule session = OrdersHubTest.session();

    @Test
    public void aPairChosenInTheFilterSheetNarrowsTheOpenOrders() throws Exception {
        String token = signIn();
        // Two limit buys rest below the market: 0.01 ETH at 200,000 INR and 0.01 BTC at 100,000 INR.
        server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=limit&price=200000&size=0.01", token);
        server("POST", "api/v1/orders?trade_pair=BTC-INR&side=bid&tradeType=limit&price=100000&size=0.01", token);

        OrderHistoryFragment home = hub();
        RecyclerView openList = openOrders(home);

        // The listed page brings up the hub's filter bar; its Filters tab opens the filter sheet.
        assertEquals(View.VISIBLE, home.mBinding.tabLayout.getVisibility());
        OrderFilterSheet sheet = filterSheet(home);
        assertNotNull(sheet);
        // The sheet shows its filters with Reset and Apply (it showed the statement's Send Statement instead).
        Layouts.assertPlaced("orders_filter_sheet", Layouts.sheet(sheet.getDialog()));
        assertTrue(sheet.getBinding().includedLayout.btnApply.isShown());
        assertFalse(sheet.getBinding().btnSendStatement.isShown());

        // The pair row opens the pair picker; ETH/INR is ticked and confirmed.
        InstantPairSheet pairs = picker(sheet, sheet.getBinding().llPairOption, "PairFilterDialog");
        RecyclerView pairList = pairs.getBinding().list;
        CheckBox eth = null;
        for (int i = 0; Waits.more(i, 20) && eth == null; i++) {
            for (int j = 0; j < pairList.getChildCount(); j++)
                if ("ETH/INR".contentEquals(((CheckBox) pairList.getChildAt(j)).getText())) eth = (CheckBox) pairList.getChildAt(j);
            if (eth == null) idle(1);
        }
        assertNotNull(eth);
        eth.performClick();
        pairs.getBinding().includedHeader.firstButton.performClick();
        idle(2);
        assertEquals("ETH/INR", sheet.getBinding().feeText.getText().toString());

        // Apply: the Open page asks the server for ETH-INR orders and lists the ETH buy alone.
        OpenOrderItemBinding row = applied(sheet, openList);
        assertEquals("ETH", row.getOrder().getFromCurrency());
        assertEquals("200000", row.getOrder().getPrice().stripTrailingZeros().toPlainString());
        // The hub shows the applied pair as a chip in its filter chips bar, under the filter bar.
        Layouts.assertPlaced("orders_hub_filtered", home.requireActivity().getWindow().getDecorView());
        // The filter bar's Statement tab opens the sheet with its Send Statement button.
        home.mBinding.tabLayout.getTabAt(1).select();
        idle(2);
        Layouts.assertPlaced("orders_statement_sheet", Layouts.sheet(((OrderFilterSheet) home.getChildFragmentManager().findFragmentByTag("FilterBottomSheet")).getDialog()));
    }

    @Test
    public void aSideChosenInTheFilterSheetNarrowsTheOpenOrders() throws Exception {
        String token = OrdersHubTest.signIn();
        LocalExchangeServer.credit("+91", "9876543210", "ETH", new BigDecimal("1"));
        // A limit buy of 0.01 ETH at 200,000 INR and a limit sell of 0.01 ETH at 300,000 INR rest.
        server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=limit&price=200000&size=0.01", token);
        server("POST", "api/v1/orders?trade_pair=ETH-INR&side=ask&tradeType=limit&price=300000&size=0.01", token);

        OrderHistoryFragment home = hub();
        RecyclerView openList = openOrders(home);

        // Filters -> side row: Sell is tapped and confirmed, and the filter sheet shows it.
        OrderFilterSheet sheet = filterSheet(home);
        BuySellFragment sides = picker(sheet, sheet.getBinding().llSideOption, "SearchBottomSheet");
        sides.binding.tvSell.performClick();
        sides.binding.firstButton.performClick();
        idle(2);
        assertEquals("Sell", sheet.getBinding().sideText.getText().toString());

        // Apply: the Open page asks the server for sell orders and lists the ETH sell alone; the
        // sheet keeps the filter for the Open tab the hub named.
        OpenOrderItemBinding row = applied(sheet, openList);
        assertEquals("SELL", row.getOrder().getSide());
        assertEquals("300000", row.getOrder().getPrice().stripTrailingZeros().toPlainString());
        assertTrue(PreferenceStore.getString("OPEN_ORDER_FILTER_VALUE").contains("Sell"));
    }

    @Test
    public void anOrderTypeChosenInTheFilterSheetNarrowsTheOpenOrders() throws Exception {
        String token = OrdersHubTest.signIn();
        // A limit buy of 0.01 ETH at 200,000 INR and a stop-loss limit buy of 0.01 ETH at 250,000 INR rest.
        server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=limit&price=200000&size=0.01", token);
        server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=stop&price=250000&stopRate=240000&size=0.01", token);

        OrderHistoryFragment home = hub();
        RecyclerView openList = openOrders(home);

        // Filters -> order type row: Limit is tapped and confirmed, and the filter sheet shows it.
        OrderFilterSheet sheet = filterSheet(home);
        OrderTypeSheet types = picker(sheet, sheet.getBinding().llOrdertypeOption, "OrderTypeBottomSheet");
        // The Stop Loss Limit row toggles its option as its checkbox does: on, then off again.
        types.mBinding.rowThird.performClick();
        assertTrue(types.mBinding.checkBoxThird.isChecked());
        assertEquals(List.of("Stop Loss Limit"), types.getSelectedOptions());
        types.mBinding.rowThird.performClick();
        assertFalse(types.mBinding.checkBoxThird.isChecked());
        assertEquals(List.of(), types.getSelectedOptions());
        types.mBinding.rowFirst.performClick();
        types.mBinding.sortHeader.firstButton.performClick();
        idle(2);
        assertEquals("Limit", sheet.getBinding().dateText.getText().toString());

        // Apply: the Open page asks the server for limit orders and lists the limit buy alone.
        OpenOrderItemBinding row = applied(sheet, openList);
        assertEquals("LIMIT", row.getOrder().getOrderType());
        assertEquals("200000", row.getOrder().getPrice().stripTrailingZeros().toPlainString());
    }

    @Test
    public void aStatusChosenInTheFilterSheetNarrowsTheOrderHistory() throws Exception {
        fillAndCancel();
        OrderHistoryFragment home = hub();
        RecyclerView historyList = orderHistory(home);

        // Filters -> status row: Cancelled is tapped and confirmed, and the filter sheet shows it.
        OrderFilterSheet sheet = filterSheet(home);
        orders.filter.OrderFilterSheet statuses = picker(sheet, sheet.getBinding().llStatusOption, "OrderStatusBottomSheet");
        statuses.mBinding.llCancelled.performClick();
        statuses.mBinding.layoutButtons.firstButton.performClick();
        idle(2);
        assertEquals("Cancelled", sheet.getBinding().statusText.getText().toString());

        // Apply: the History page asks the server for cancelled orders and lists the ETH buy alone.
        OrderHistoryItemBinding2 row = appliedHistory(sheet, historyList);
        assertEquals("CANCELLED", row.orderHistory.getStatus());
        assertEquals("ETH", row.orderHistory.getFromCurrency());
    }

    @Test
    public void aStatusUntickedAtItsCheckboxAfterItsRowLeavesTheChosenStatuses() throws Exception {
        fillAndCancel();
        OrderHistoryFragment home = hub();
        RecyclerView historyList = orderHistory(home);

        // Filters -> status row: the Cancelled row ticks Cancelled, its checkbox unticks it again, and
        // the Filled row ticks Filled; the confirmed statuses are Filled alone.
        OrderFilterSheet sheet = filterSheet(home);
        orders.filter.OrderFilterSheet statuses = picker(sheet, sheet.getBinding().llStatusOption, "OrderStatusBottomSheet");
        statuses.mBinding.llCancelled.performClick();
        assertTrue(statuses.mBinding.cbCancelled.isChecked());
        statuses.mBinding.cbCancelled.performClick();
        assertFalse(statuses.mBinding.cbCancelled.isChecked());
        statuses.mBinding.llFilled.performClick();
        statuses.mBinding.layoutButtons.firstButton.performClick();
        idle(2);
        assertEquals("Filled", sheet.getBinding().statusText.getText().toString());

        // Apply: the History page asks the server for filled orders and lists the BTC buy alone.
        OrderHistoryItemBinding2 row = appliedHistory(sheet, historyList);
        assertEquals("FILLED", row.orderHistory.getStatus());
        assertEquals("BTC", row.orderHistory.getFromCurrency());
    }

    /**
     * Turns the phone and gives the filter sheet made again with the activity (the activity adds a hub of its own
     * beside the one made again, which holds the sheet).
     */
    private static OrderFilterSheet turned(ActivityController<OrderHistoryActivity> screen) throws Exception {
        ActivityScreens.turn(screen);
        idle(2);
        OrderFilterSheet sheet = null;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments())
            if (sheet == null) sheet = (OrderFilterSheet) f.getChildFragmentManager().findFragmentByTag("FilterBottomSheet");
        return sheet;
    }

    @Test
    public void theStatusPickerOutlastsTheScreenTurningWithItsTickedStatus() throws Exception {
        fillAndCancel();
        ActivityController<OrderHistoryActivity> screen = hubScreen();
        OrderHistoryFragment home = home(screen);
        orderHistory(home);

        // Filters -> status row: Cancelled is ticked, and the phone is turned while the picker shows.
        OrderFilterSheet sheet = filterSheet(home);
        orders.filter.OrderFilterSheet statuses = picker(sheet, sheet.getBinding().llStatusOption, "OrderStatusBottomSheet");
        String tab = statuses.getOrderTab();
        statuses.mBinding.llCancelled.performClick();
        // Turned: the activity is made again with the sheet and its picker, which keeps its tab and the ticked status,
        // and its confirm hands the status to the filter sheet.
        sheet = turned(screen);
        statuses = (orders.filter.OrderFilterSheet) sheet.getChildFragmentManager().findFragmentByTag("OrderStatusBottomSheet");
        assertEquals(tab, statuses.getOrderTab());
        assertTrue(statuses.mBinding.cbCancelled.isChecked());
        statuses.mBinding.layoutButtons.firstButton.performClick();
        idle(2);
        assertEquals("Cancelled", sheet.getBinding().statusText.getText().toString());
    }

    @Test
    public void theDateRangePickerOutlastsTheScreenTurningWithItsPeriod() throws Exception {
        signIn();
        ActivityController<OrderHistoryActivity> screen = hubScreen();
        OrderHistoryFragment home = home(screen);

        // Filters -> date range row: Last 7 days is tapped, and the phone is turned while the picker shows.
        OrderFilterSheet sheet = filterSheet(home);
        DateRangeSheet dates = picker(sheet, sheet.getBinding().llDaterangeOption, "DateSelectionBottomSheet");
        dates.mBinding.stopRadio.performClick();
        // The screen is made again with the sheet and its picker, which shows Last 7 days, and its confirm hands it on.
        sheet = turned(screen);
        dates = (DateRangeSheet) sheet.getChildFragmentManager().findFragmentByTag("DateSelectionBottomSheet");
        assertTrue(dates.mBinding.stopRadio.isChecked());
        dates.mBinding.sideSelector.secondButton.performClick();
        idle(2);
        assertEquals("Last 7 days", sheet.getBinding().amountText.getText().toString());
    }

    @Test
    public void aPeriodChosenInTheFilterSheetNarrowsTheOpenOrders() throws Exception {
        placedNowAndMonthAgo();
        OrderHistoryFragment home = hub();
        RecyclerView openList = openOrders(home);

        // Filters -> date range row: Last 7 days is tapped and confirmed, and the filter sheet shows it.
        OrderFilterSheet sheet = filterSheet(home);
        DateRangeSheet dates = picker(sheet, sheet.getBinding().llDaterangeOption, "DateSelectionBottomSheet");
        // With no period chosen yet, the checked option is Last 1 year, the one a Confirm without a tap sends.
        assertTrue(dates.mBinding.marketRadio.isChecked());
        assertFalse(dates.mBinding.stopRadio.isChecked());
        dates.mBinding.stopRadio.performClick();
        dates.mBinding.sideSelector.secondButton.performClick();
        idle(2);
        assertEquals("Last 7 days", sheet.getBinding().amountText.getText().toString());

        // Apply: the Open page asks the server for the last 7 days' orders and lists the ETH buy alone.
        OpenOrderItemBinding row = applied(sheet, openList);
        assertEquals("ETH", row.getOrder().getFromCurrency());
        assertEquals("200000", row.getOrder().getPrice().stripTrailingZeros().toPlainString());
    }

    @Test
    @Config(qualifiers = "hi-rIN")
    public void aMayStartDateChosenUnderHindiShowsInTheDateRangePicker() throws Exception {
        signIn();
        OrderHistoryFragment home = hub();

        // Filters -> date range row -> custom range: the start label opens the calendar, where 11 May of last year is set.
        OrderFilterSheet sheet = filterSheet(home);
        DateRangeSheet dates = picker(sheet, sheet.getBinding().llDaterangeOption, "DateSelectionBottomSheet");
        dates.mBinding.buyRadio.performClick();
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        pickDate(dates, dates.mBinding.amountLabel, "start_date", year, Calendar.MAY, 11);

        // May's Hindi name has two letters, and the start label shows it whole.
        assertEquals("11 मई " + String.valueOf(year).substring(2), dates.mBinding.amountLabel.getText().toString());
    }

    @Test
    public void aCustomPeriodReopenedAndConfirmedKeepsItsDates() throws Exception {
        placedNowAndMonthAgo();
        OrderHistoryFragment home = hub();
        RecyclerView openList = openOrders(home);

        // Filters -> date range row: Custom, from 40 to 20 days ago, is confirmed, and the filter sheet shows it.
        OrderFilterSheet sheet = filterSheet(home);
        DateRangeSheet dates = picker(sheet, sheet.getBinding().llDaterangeOption, "DateSelectionBottomSheet");
        dates.mBinding.buyRadio.performClick();
        pickDate(dates, dates.mBinding.amountLabel, "start_date", -40);
        pickDate(dates, dates.mBinding.footerLabel, "end_date", -20);
        dates.mBinding.sideSelector.secondButton.performClick();
        idle(2);
        assertEquals("Custom", sheet.getBinding().amountText.getText().toString());

        // The date row reopened shows Custom checked, and Confirm keeps its dates.
        dates = picker(sheet, sheet.getBinding().llDaterangeOption, "DateSelectionBottomSheet");
        assertTrue(dates.mBinding.buyRadio.isChecked());
        dates.mBinding.sideSelector.secondButton.performClick();
        idle(2);
        assertEquals("Custom", sheet.getBinding().amountText.getText().toString());

        // Apply: the Open page lists the BTC buy, placed within the period, alone.
        OpenOrderItemBinding row = applied(sheet, openList);
        assertEquals("BTC", row.getOrder().getFromCurrency());
    }

    @Test
    public void aStartDateLabelTappedAgainAndClosedStaysTappable() throws Exception {
        placedNowAndMonthAgo();
        OrderHistoryFragment home = hub();
        openOrders(home);

        // Filters -> date range row -> Custom: a start date is picked, its label tapped again and the picker closed.
        OrderFilterSheet sheet = filterSheet(home);
        DateRangeSheet dates = picker(sheet, sheet.getBinding().llDaterangeOption, "DateSelectionBottomSheet");
        dates.mBinding.buyRadio.performClick();
        pickDate(dates, dates.mBinding.amountLabel, "start_date", -40);
        dates.mBinding.amountLabel.performClick();
        idle(1);
        ((DatePickerDialog) ((DialogFragment) dates.getChildFragmentManager().findFragmentByTag("start_date")).getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1);
        // The start label can be tapped again, as the end label can.
        assertTrue(dates.mBinding.amountLabel.isEnabled());
        assertTrue(dates.mBinding.footerLabel.isEnabled());
    }

    /** Signed in ({@link #signIn}), two limit buys rest: 0.01 ETH at 200,000 INR placed now, 0.01 BTC at 100,000 INR placed 30 days ago. */
    private static void placedNowAndMonthAgo() throws Exception {
        String token = signIn();
        server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=limit&price=200000&size=0.01", token);
        String old = server("POST", "api/v1/orders?trade_pair=BTC-INR&side=bid&tradeType=limit&price=100000&size=0.01", token).getAsJsonObject("data").get("id").getAsString();
        LocalExchangeServer.backdateOrder("+91", "9876543210", Long.parseLong(old), 30);
    }

    /** The date picker the date sheet's label opens, set to the day so many days from today and confirmed. */
    private static void pickDate(DateRangeSheet dates, View label, String tag, int days) throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        pickDate(dates, label, tag, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    /** The date picker the date sheet's label opens, set to the day and confirmed. */
    private static void pickDate(DateRangeSheet dates, View label, String tag, int year, int month, int dayOfMonth) throws Exception {
        label.performClick();
        idle(1);
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) dates.getChildFragmentManager().findFragmentByTag(tag)).getDialog();
        picker.updateDate(year, month, dayOfMonth);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Until the picker has closed.
        for (int i = 0; Waits.more(i, 20) && dates.getChildFragmentManager().findFragmentByTag(tag) != null; i++) idle(1);
    }

    /** The orders hub as the account screen's Manage orders opens it; returns the hub's home. */
    private static OrderHistoryFragment hub() throws Exception {
        return home(hubScreen());
    }

    /** The orders hub as the account screen's Manage orders opens it; returns its controller. */
    private static ActivityController<OrderHistoryActivity> hubScreen() throws Exception {
        NewAccountActivity account = Robolectric.buildActivity(NewAccountActivity.class).setup().get();
        click("Manage orders");
        return Robolectric.buildActivity(OrderHistoryActivity.class, shadowOf(account).getNextStartedActivity()).setup();
    }

    /** The hub's home. */
    private static OrderHistoryFragment home(ActivityController<OrderHistoryActivity> hub) {
        return (OrderHistoryFragment) hub.get().getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment");
    }

    /** The hub's Open page once it lists the two resting orders. */
    private static RecyclerView openOrders(OrderHistoryFragment home) throws Exception {
        RecyclerView openList = ((OpenOrdersFragment) page(home, 0)).binding.ordersList;
        for (int i = 0; Waits.more(i, 40) && openList.getChildCount() < 2; i++) idle(1);
        assertEquals(2, openList.getChildCount());
        return openList;
    }

    /** Signed in ({@link OrdersHubTest#signIn}): a market buy of 0.001 BTC fills; a limit buy of 0.01 ETH at 200,000 INR is placed and cancelled. */
    private static void fillAndCancel() throws Exception {
        String token = OrdersHubTest.signIn();
        server("POST", "api/v1/orders?trade_pair=BTC-INR&side=bid&tradeType=market&size=0.001", token);
        String cancelled = server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=limit&price=200000&size=0.01", token).getAsJsonObject("data").get("id").getAsString();
        server("PUT", "api/v1/orders/" + cancelled + "?Source=EX", token);
    }

    /** The hub's History page once it holds the two orders (the page is taller than the window, so the adapter's rows are counted rather than the laid-out ones). */
    private static RecyclerView orderHistory(OrderHistoryFragment home) throws Exception {
        home.mBinding.viewPager2.setCurrentItem(1, false);
        idle(2);
        RecyclerView historyList = ((OrdersHistoryFragment) page(home, 1)).mBinding.rvOrders;
        for (int i = 0; Waits.more(i, 40) && historyList.getAdapter().getItemCount() < 2; i++) idle(1);
        assertEquals(2, historyList.getAdapter().getItemCount());
        return historyList;
    }

    /** The filter sheet the hub's filter bar's Filters tab opens. */
    private static OrderFilterSheet filterSheet(OrderHistoryFragment home) throws Exception {
        home.mBinding.tabLayout.getTabAt(0).select();
        idle(2);
        return (OrderFilterSheet) home.getChildFragmentManager().findFragmentByTag("FilterBottomSheet");
    }

    /** The picker the filter sheet's row opens (the sheet's child fragment under the tag). */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T picker(OrderFilterSheet sheet, View row, String tag) throws Exception {
        row.performClick();
        idle(2);
        T picker = (T) sheet.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(picker);
        Layouts.assertPlaced(tag, Layouts.sheet(((DialogFragment) picker).getDialog()));
        return picker;
    }

    /** The filter sheet applied: once the History page has asked the server again and holds one order, that order's row. */
    private static OrderHistoryItemBinding2 appliedHistory(OrderFilterSheet sheet, RecyclerView historyList) throws Exception {
        sheet.getBinding().includedLayout.btnApply.performClick();
        for (int i = 0; Waits.more(i, 40) && historyList.getAdapter().getItemCount() != 1; i++) idle(1);
        idle(2);
        assertEquals(1, historyList.getAdapter().getItemCount());
        return ((OrderHistoryViewHolder) historyList.getChildViewHolder(historyList.getChildAt(0))).getBinding();
    }

    /** The filter sheet applied: once the Open page has asked the server again and lists one order, that order's row. */
    private static OpenOrderItemBinding applied(OrderFilterSheet sheet, RecyclerView openList) throws Exception {
        sheet.getBinding().includedLayout.btnApply.performClick();
        for (int i = 0; Waits.more(i, 40) && !(openList.getChildCount() == 1 && ((OpenOrderViewHolder) openList.getChildViewHolder(openList.getChildAt(0))).binding.getOrder() != null); i++) idle(1);
        assertEquals(1, openList.getChildCount());
        return ((OpenOrderViewHolder) openList.getChildViewHolder(openList.getChildAt(0))).binding;
    }

    /** Signed in as a login leaves the app, KYC approved, email verified, with 10,000 INR; the user, country and trade pairs loaded. */
    private static String signIn() throws Exception {
        String token = OrdersHubTest.signIn();
        // The exchange's trade pairs, as the sign-in loads them.
        ApiManager2.INSTANCE.getTradePair(new CompositeDisposable(), Ralrevik.getInstance());
        for (int i = 0; Waits.more(i, 40) && TradeManager.getInstance().getTradePairs() == null; i++) idle(1);
        return token;
    }
}
