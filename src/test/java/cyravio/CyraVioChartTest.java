package cyravio;

import static cyravio.CyraVioTabTest.allTexts;
import static cyravio.CyraVioTabTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonPrimitive;
import com.ralrevik.cyravio.model.LineData;
import com.tradingview.lightweightcharts.runtime.controller.WebMessageController;
import com.tradingview.lightweightcharts.runtime.messaging.BridgeFunction;
import com.tradingview.lightweightcharts.runtime.messaging.BridgeFunctionResult;
import com.tradingview.lightweightcharts.runtime.messaging.BridgeMessage;
import com.tradingview.lightweightcharts.runtime.messaging.Data;
import com.tradingview.lightweightcharts.runtime.messaging.MessageType;
import com.tradingview.lightweightcharts.view.ChartsView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import jalterel.JalteRelScreens;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;

/**
 * The pack detail's chart (cyravio/detail): it opens on the server's default period (chartFilter), and a period picked in its row
 * has the app ask the local server for the pack's chart over it (charts/{id}); the chart card's return tag names the period, and
 * the chart draws the server's points with their dates under it. Robolectric runs no JavaScript, so the test answers the chart
 * page's side of lightweight-charts' bridge: the series the app adds gets an id, as the page would give it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CyraVioChartTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPeriodPickedUnderThePacksChartRedrawsItWithTheServersPointsOverThatPeriod() throws Exception {
        MainActivity activity = MainActivityTest.openFromCountryGate();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds2);
        CyraVioTabTest.waitFor(activity, "Majors");
        CyraVioTabTest.click(CyraVioTabTest.node(activity.getWindow().getDecorView(), "Majors"));
        CyraVioTabTest.waitFor(activity, "Bitcoin");
        Layouts.assertNodesPlaced("pack_detail", activity.getWindow().getDecorView());

        // The server's default period, a week: its row names the periods by their keys (days), and the tag after the return names it.
        List<LineData> week = drawn(activity, "7");
        List<String> texts = allTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("1", "7", "30")));
        // 25 points over the 7 days, and under the chart each of the 8 days they fall on, up to the last point's.
        assertSpan(week, 7);
        List<String> days = new ArrayList<>();
        for (int back = 7; back >= 0; back--) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(week.get(week.size() - 1).getTime().getDate());
            cal.add(Calendar.DAY_OF_YEAR, -back);
            days.add(day(cal.getTime()));
        }
        assertEquals(texts.toString(), days, axis(texts));

        // 30 picked in the row: the app asks the server for the month's chart, and the chart draws that.
        CyraVioTabTest.click(CyraVioTabTest.node(activity.getWindow().getDecorView(), "30"));
        List<LineData> month = drawn(activity, "30");
        texts = allTexts();
        assertSpan(month, 30);
        // More days than labels: six dates, from the first point's to the last one's.
        List<String> axis = axis(texts);
        assertEquals(texts.toString(), 6, axis.size());
        assertEquals(texts.toString(), 6, new HashSet<>(axis).size());
        assertEquals(texts.toString(), day(month.get(0).getTime().getDate()), axis.get(0));
        assertEquals(texts.toString(), day(month.get(month.size() - 1).getTime().getDate()), axis.get(5));
    }

    /**
     * Waits until the chart card's tag names the period and a chart view has added its series; answers the series as the chart
     * page would and returns the points the app then sets on it.
     */
    private static List<LineData> drawn(MainActivity activity, String period) throws Exception {
        for (int i = 0; Waits.more(i, 60); i++) {
            frame();
            List<String> texts = allTexts();
            int tag = texts.indexOf("Profit");
            boolean named = tag >= 0 && tag + 2 < texts.size() && texts.get(tag + 1).endsWith("%") && texts.get(tag + 2).equals(period);
            List<ChartsView> charts = new ArrayList<>();
            charts(activity.getWindow().getDecorView(), charts);
            for (ChartsView chart : charts) {
                WebMessageController controller = controller(chart);
                if (!named || !answerSeries(controller)) continue;
                for (int j = 0; Waits.more(j, 20); j++) {
                    frame();
                    List<LineData> data = lastSetData(controller);
                    if (data != null) {
                        for (int k = 0; k < 5; k++) frame();
                        return data;
                    }
                }
            }
        }
        throw new AssertionError("no chart drawn for " + period + ": " + allTexts());
    }

    private static void assertSpan(List<LineData> points, int days) {
        assertEquals(points.toString(), 25, points.size());
        long first = points.get(0).getTime().getDate().getTime(), last = points.get(points.size() - 1).getTime().getDate().getTime();
        assertEquals(points.toString(), days * 86_400_000L, last - first);
    }

    /** A date as the time axis gives it. */
    private static String day(Date date) {
        return new SimpleDateFormat("dd MMM", Locale.getDefault()).format(date);
    }

    /** The texts of the time axis: the run of dates just above the period row ("1", "7", "30"), as the chart card shows them. */
    private static List<String> axis(List<String> texts) {
        List<String> out = new ArrayList<>();
        int row = texts.indexOf("1");
        for (int i = row - 1; row > 0 && i >= 0 && texts.get(i).matches("\\d\\d \\S+"); i--) out.add(0, texts.get(i));
        return out;
    }

    private static void charts(View v, List<ChartsView> out) {
        if (v instanceof ChartsView) out.add((ChartsView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) charts(((ViewGroup) v).getChildAt(i), out);
    }

    private static WebMessageController controller(ChartsView chart) throws ReflectiveOperationException {
        return (WebMessageController) field(ChartsView.class, "webMessageController").get(chart);
    }

    /** The page's answer to each series the app added and still waits on: the series' id. True when there was one. */
    private static boolean answerSeries(WebMessageController controller) throws ReflectiveOperationException {
        Map<?, ?> waiting = (Map<?, ?>) field(WebMessageController.class, "callbackBuffer").get(controller);
        boolean answered = false;
        for (BridgeMessage m : new ArrayList<>(buffer(controller))) {
            if (!(m instanceof BridgeFunction) || !"addAreaSeries".equals(m.getData().getFn()) || !waiting.containsKey(((BridgeFunction) m).getUuid()))
                continue;
            String uuid = ((BridgeFunction) m).getUuid();
            controller.onMessage(new BridgeFunctionResult(new BridgeMessage(MessageType.FUNCTION_RESULT,
                    new Data(uuid, null, null, new JsonPrimitive("series-" + uuid), null, null))));
            answered = true;
        }
        return answered;
    }

    /** The points of the last setSeries call the chart sent to its page, or null. */
    @SuppressWarnings("unchecked")
    private static List<LineData> lastSetData(WebMessageController controller) throws ReflectiveOperationException {
        List<LineData> found = null;
        for (BridgeMessage m : buffer(controller))
            if ("setSeries".equals(m.getData().getFn())) found = (List<LineData>) m.getData().getParams().get("data");
        return found;
    }

    private static Collection<BridgeMessage> buffer(WebMessageController controller) throws ReflectiveOperationException {
        return (Collection<BridgeMessage>) field(WebMessageController.class, "messageBuffer").get(controller);
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
