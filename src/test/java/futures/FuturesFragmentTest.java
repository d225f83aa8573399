package futures;

import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/** The futures tab, as the app's futures link and then the home's Futures tab open it for a global user: the server's futures pairs. */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out the futures screens under the home toolbar.
@Config(qualifiers = "h1200dp")
public class FuturesFragmentTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFuturesLinkOpensTheFuturesTabWithTheServersPairs() throws Exception {
        // The link reaches the country gate as a notification's data; the gate hands it to the home.
        MainActivity activity = openFuturesLink();

        // The listing shows the server's first pairs in its order, each with its last price from the futures socket.
        JsonArray pairs = pairs();
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 2; i++) expected.add(pairs.get(i).getAsJsonObject().get("pair").getAsString());
        List<String> texts = await(activity, expected);
        assertTrue(expected + " in " + texts, texts.containsAll(expected));
        Layouts.assertNodesPlaced("futures_listing", activity.getWindow().getDecorView());
        for (int i = 0; i < 2; i++) {
            JsonObject pair = pairs.get(i).getAsJsonObject();
            String row = pair.get("baseAsset").getAsString() + "/" + pair.get("quoteAsset").getAsString();
            assertEquals(texts.toString(), row, texts.get(texts.indexOf(expected.get(i)) - 1));
            String price = texts.get(texts.indexOf(expected.get(i)) + 1);
            assertTrue(texts.toString(), price.matches("[0-9,]+\\.[0-9]{" + pair.get("pricePrecision").getAsString() + "}"));
        }
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4);
        assertTrue(shown instanceof FuturesFragment);
        assertNotNull(shown.getArguments().getString("deeplink")); // the linked one, not the tab's plain one
        assertEquals(91001, ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getSelectedItemId());

        // Tapping another home tab, then the Futures tab (item 91001), lists the futures pairs again.
        activity.findViewById(R.id.tab).performClick();
        frame(activity);
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4) instanceof FuturesFragment);
        activity.findViewById(91001).performClick();
        texts = await(activity, expected);
        assertTrue(expected + " in " + texts, texts.containsAll(expected));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4) instanceof FuturesFragment);
    }

    /** Idles until the texts show (the first with its price), drawing the window each round (Compose lays out a new destination when drawn). */
    private static List<String> await(MainActivity activity, List<String> shown) throws Exception {
        List<String> texts = texts();
        for (int i = 0; Waits.more(i, 80) && !(texts.containsAll(shown) && !texts.get(texts.indexOf(shown.get(0)) + 1).equals("--")); i++) {
            frame(activity);
            texts = texts();
        }
        return texts;
    }
}
