package cyravio;

import static cyravio.CyraVioTabTest.frame;
import static cyravio.CyraVioTabTest.lastNode;
import static cyravio.CyraVioTabTest.waitForAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ralrevik.application.Waits;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/** The packs tab's sort sheet: a period picked there reorders the listing by the packs' returns over it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CyraVioSortTest {
    @Rule
    public final TestRule session = ComposeTestState.session(true);

    @Test
    public void aPeriodPickedInTheSortSheetOrdersThePacksByTheirReturnsOverIt() throws Exception {
        MainActivity activity = CyraVioTabTest.openPacksTab();
        List<String> texts = CyraVioTabTest.waitFor(activity, "Payments");
        assertTrue(texts.toString(), texts.contains("Majors"));

        String[][] periods = {{"1 Week", "7"}, {"1 Month", "30"}, {"1 Day", "1"}};
        for (String[] period : periods) {
            // The top bar's sort button (its last icon button) opens the sheet of the server's periods.
            CyraVioTabTest.click(sortButton(activity.getWindow().getDecorView()));
            texts = waitForAll(period[0]);
            assertTrue(texts.toString(), texts.contains("1 Day") && texts.contains("1 Week") && texts.contains("1 Month"));
            CyraVioTabTest.click(lastNode(period[0]));

            // Each card's return tag now gives the period picked, and the cards follow the server's packs ordered
            // trending first, then by their return over that period, highest first.
            // The returns drift on the server between the app's fetch and the test's, so two returns closer than
            // half a point may stand in either order.
            List<String> shown = null;
            for (int i = 0; Waits.more(i, 60); i++) {
                frame();
                shown = packs(activity, period[1]);
                if (shown.size() == 2 && lastNode(period[0]) == null) break;
            }
            // The server's packs (their trending flags; the app keeps its own fetch and sorts it on the device).
            List<JsonObject> served = served();
            String seen = period[0] + " " + shown + " " + served;
            assertEquals(seen, 2, shown.size());
            JsonObject first = pack(served, shown.get(0)), second = pack(served, shown.get(1));
            boolean a = first.get("trending").getAsBoolean(), b = second.get("trending").getAsBoolean();
            assertTrue(seen, a && !b || a == b && performance(first, period[1]) > performance(second, period[1]) - 0.5);
        }
    }

    /** The server's Malta packs (their trending flags and returns per period). */
    private static List<JsonObject> served() throws Exception {
        List<JsonObject> packs = new ArrayList<>();
        try (InputStream in = new URL(LocalExchangeServer.baseUrl() + "api/v1/cryptopack/MT").openStream()) {
            for (JsonElement e : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data"))
                packs.add(e.getAsJsonObject());
        }
        return packs;
    }

    private static JsonObject pack(List<JsonObject> served, String heading) {
        for (JsonObject p : served)
            if (p.get("heading").getAsString().equals(heading)) return p;
        throw new AssertionError(heading);
    }

    private static double performance(JsonObject p, String key) {
        for (JsonElement e : p.getAsJsonArray("performance"))
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) return Double.parseDouble(e.getAsJsonObject().get("value").getAsString());
        return Double.NEGATIVE_INFINITY;
    }

    /** The pack names on screen, top to bottom, of the cards whose return tag gives the period. */
    private static List<String> packs(MainActivity activity, String key) {
        List<String> texts = CyraVioTabTest.texts(activity.getWindow().getDecorView()), out = new ArrayList<>();
        for (int i = 0; i + 2 < texts.size(); i++)
            if ((texts.get(i).equals("Majors") || texts.get(i).equals("Payments")) && texts.get(i + 1).endsWith("%") && texts.get(i + 2).equals(key))
                out.add(texts.get(i));
        return out;
    }

    private static SemanticsNode sortButton(View v) {
        SemanticsNode[] found = {null};
        walk(v, found);
        assertNotNull("sort button", found[0]);
        return found[0];
    }

    private static void walk(View v, SemanticsNode[] found) {
        if (v instanceof ViewRootForTest) walk(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), found);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) walk(((android.view.ViewGroup) v).getChildAt(i), found);
    }

    private static void walk(SemanticsNode n, SemanticsNode[] found) {
        Role role = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getRole());
        if (role != null && role.toString().equals("Button") && n.getChildren().isEmpty()
                && n.getBoundsInRoot().getTop() < 50 && (found[0] == null || n.getBoundsInRoot().getLeft() > found[0].getBoundsInRoot().getLeft()))
            found[0] = n;
        for (SemanticsNode c : n.getChildren()) walk(c, found);
    }
}
