package jalterel;

import static jalterel.JalteRelScreens.dearestPairs;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.quickTradeUser;
import static jalterel.JalteRelScreens.signedInHome;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static jalterel.JalteRelTabTest.get;
import static jalterel.JalteRelTabTest.semanticsRoots;
import static jalterel.JalteRelTabTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The Instant tab's favourites as a signed-in user keeps them: the coin chart's favourite button has the server toggle
 * the pair in the account's favourites, and the listing's favourite category lists the account's favourites. (Its own
 * class: the app keeps its country and session in statics, so it runs in a JVM of its own.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelFavouriteTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInUserFavouritesACoinFromItsChartAndTheListingsFavouritesShowIt() throws Exception {
        String token = quickTradeUser();
        MainActivity activity = signedInHome(token);
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds);

        // The listing's two dearest coins in the first quote, under "All".
        List<JsonObject> pairs = dearestPairs();
        String quote = pairs.get(0).get("qc").getAsString();
        String coin = pairs.get(0).get("tradeCurrency").getAsString() + "/" + quote;
        String other = pairs.get(1).get("tradeCurrency").getAsString() + "/" + quote;
        String pair = pairs.get(0).get("tradePairName").getAsString();
        List<String> texts = await(activity, coin, other);
        assertTrue(texts.toString(), texts.contains(coin) && texts.contains(other));

        // The coin's chart: its toolbar's favourite (between the history and menu buttons) has the server add the pair
        // to the account's favourites.
        click(coin);
        await(activity, pair);
        assertTrue(favourites(token).isEmpty());
        for (int i = 0; Waits.more(i, 40) && toolbarButtons(pair) < 4; i++) frame(activity);
        int off = drawn(activity, button(pair, 1));
        List<String> kept = favourite(activity, pair, token);
        assertTrue(kept.toString(), kept.equals(List.of(pair)));
        // The favourite shows its state: its icon is drawn as the filled star (on and off were one grey square, and a price
        // update put the chart's coin back to the favourites it read on opening).
        for (int i = 0; Waits.more(i, 20) && !apart(off, drawn(activity, button(pair, 1))); i++) frame(activity);
        assertTrue(Integer.toHexString(off), apart(off, drawn(activity, button(pair, 1))));
        Layouts.assertNodesPlaced("instant_chart_favourite", activity.getWindow().getDecorView());

        // Back on the listing, the category row's leading (favourite) item lists the favourites: the coin alone.
        activity.getOnBackPressedDispatcher().onBackPressed();
        awaitGone(activity, pair);
        press(button("All", 0));
        texts = awaitGone(activity, other);
        assertTrue(texts.toString(), texts.contains(coin) && !texts.contains(other));

        // Its chart's favourite again removes it on the server, and the favourites list no longer shows it.
        click(coin);
        await(activity, pair);
        kept = favourite(activity, pair, token);
        assertTrue(kept.toString(), kept.isEmpty());
        for (int i = 0; Waits.more(i, 20) && apart(off, drawn(activity, button(pair, 1))); i++) frame(activity);
        assertFalse(Integer.toHexString(off), apart(off, drawn(activity, button(pair, 1))));
        activity.getOnBackPressedDispatcher().onBackPressed();
        awaitGone(activity, pair);
        texts = awaitGone(activity, coin);
        assertTrue(texts.toString(), texts.contains("All") && !texts.contains(coin) && !texts.contains(other));
    }

    /**
     * Taps the chart toolbar's favourite once the chart shows it and has its coin (until then a tap has nothing to
     * toggle), and returns the account's favourites once the server's list changed.
     */
    private static List<String> favourite(MainActivity activity, String pair, String token) throws Exception {
        List<String> before = favourites(token), after = before;
        for (int tap = 0; tap < 5 && after.equals(before); tap++) {
            for (int i = 0; Waits.more(i, 40) && toolbarButtons(pair) < 4; i++) frame(activity);
            press(button(pair, 1));
            for (int i = 0; Waits.more(i, 20) && after.equals(before); i++) {
                frame(activity);
                after = favourites(token);
            }
        }
        return after;
    }

    /** Whether two colours differ in a channel by more than a quarter (a pressed button's tint differs by less). */
    private static boolean apart(int a, int b) {
        for (int shift = 0; shift < 24; shift += 8) if (Math.abs((a >> shift & 0xff) - (b >> shift & 0xff)) > 64) return true;
        return false;
    }

    /** The colour drawn at the middle of the node, the window drawn as it shows. */
    private static int drawn(MainActivity activity, SemanticsNode node) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        androidx.compose.ui.geometry.Rect b = node.getBoundsInWindow();
        return bitmap.getPixel((int) (b.getLeft() + b.getRight()) / 2, (int) (b.getTop() + b.getBottom()) / 2);
    }

    /** Idles until the text no longer shows; returns the texts laid out on screen (not a list's unplaced items). */
    private static List<String> awaitGone(MainActivity activity, String text) throws Exception {
        List<String> texts = shown();
        for (int i = 0; Waits.more(i, 80) && texts.contains(text); i++) {
            frame(activity);
            texts = shown();
        }
        return texts;
    }

    private static List<String> shown() throws Exception {
        List<String> out = new ArrayList<>();
        for (SemanticsNode root : semanticsRoots()) shown(root, out);
        return out;
    }

    private static void shown(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null && !node.getBoundsInRoot().isEmpty()) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) shown(child, out);
    }

    /**
     * A textless (icon) button in the row that holds the text: the toolbar of the titled screen, or the category row
     * of the chip. Counted from the right for a toolbar's actions (0 is the menu), from the left in the category row.
     */
    static SemanticsNode button(String text, int index) throws Exception {
        List<SemanticsNode> buttons = buttons(text);
        if (buttons == null) throw new AssertionError("no row with " + text + " in " + texts());
        // The toolbar's navigation button is the first of its row; its actions follow the title.
        return "All".equals(text) ? buttons.get(index) : buttons.get(buttons.size() - 1 - index);
    }

    static int toolbarButtons(String title) throws Exception {
        List<SemanticsNode> buttons = buttons(title);
        return buttons == null ? 0 : buttons.size();
    }

    private static List<SemanticsNode> buttons(String text) throws Exception {
        for (SemanticsNode root : semanticsRoots()) {
            SemanticsNode row = row(root, text);
            if (row == null) continue;
            List<SemanticsNode> buttons = new ArrayList<>();
            for (SemanticsNode child : row.getChildren())
                if (clickable(child) && child.getChildren().isEmpty() && !child.getBoundsInRoot().isEmpty()) buttons.add(child);
            buttons.sort(Comparator.comparingDouble((SemanticsNode b) -> b.getBoundsInRoot().getLeft()));
            return buttons;
        }
        return null;
    }

    private static SemanticsNode row(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(child.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (shown != null && !child.getBoundsInRoot().isEmpty() && shown.get(0).getText().equals(text)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = row(child, text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean clickable(SemanticsNode node) {
        return SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null;
    }

    static void press(SemanticsNode node) {
        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** The account's favourite pairs on the server. */
    private static List<String> favourites(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + "api/v1/coins/myFavourite").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        JsonArray data = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("data");
        List<String> out = new ArrayList<>();
        for (JsonElement e : data) out.add(e.getAsJsonObject().get("fromCurrency").getAsString() + "-" + e.getAsJsonObject().get("toCurrency").getAsString());
        return out;
    }
}
