package futures;

import static futures.FuturesScreens.click;
import static futures.FuturesScreens.editable;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.roots;
import static futures.FuturesScreens.setText;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.core.AppConfig;
import app.future.sheets.TermsAgreementText;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures listing's search: a signed-in global user, past the risk declaration, types a coin
 * into the listing's search, which narrows the server's pairs to that coin's, and a found pair
 * opens its chart. (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class FuturesSearchTest {
    @Before
    public void start() throws ReflectiveOperationException {
        ComposeTestState.reset();
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
    }

    @After
    public void stop() {
        AppConfig.setLocal(null);
        LocalExchangeServer.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aUserSearchesTheFuturesPairsAndOpensAFoundOne() throws Exception {
        signIn(false);
        MainActivity activity = openFuturesLink();
        JsonArray pairs = JsonParser.parseString(new String(new URL(LocalExchangeServer.baseUrl() + "pairs").openStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
        String first = pairs.get(0).getAsJsonObject().get("pair").getAsString();
        JsonObject pair = pairs.get(pairs.size() - 1).getAsJsonObject();
        String symbol = pair.get("pair").getAsString();

        List<String> texts = show(activity, activity.getString(R.string.risk_item_1));
        for (int item : new int[]{R.string.risk_item_1, R.string.risk_item_2, R.string.risk_item_3}) click(activity, activity.getString(item), false);
        click(activity, TermsAgreementText.INSTANCE.getTermsText().getText(), false);
        click(activity, activity.getString(R.string.next).toUpperCase(Locale.ROOT), false);
        texts = show(activity, symbol);
        assertTrue(texts.toString(), texts.contains(first) && texts.contains(symbol));

        // The search narrows the listing to the pairs of the coin typed (in lower case); the pair found opens its chart.
        setText(activity, editable().get(0), pair.get("baseAsset").getAsString().toLowerCase(Locale.ROOT));
        for (int i = 0; i < 10 && shown().contains(first); i++) frame(activity);
        texts = shown();
        assertTrue(texts.toString(), texts.contains(symbol));
        for (int i = 0; i < pairs.size() - 1; i++) assertFalse(texts.toString(), texts.contains(pairs.get(i).getAsJsonObject().get("pair").getAsString()));
        click(activity, symbol, false);
        texts = show(activity, pair.get("quoteAsset").getAsString() + "-" + pair.get("baseAsset").getAsString());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT)));
    }

    /** The texts of the nodes laid out on screen (a lazy list keeps the rows it may reuse, at no size). */
    private static List<String> shown() throws Exception {
        List<SemanticsNode> roots = new ArrayList<>();
        for (View root : ComposeTestState.windows()) roots(root, roots);
        List<String> out = new ArrayList<>();
        for (SemanticsNode root : roots) shown(root, out);
        return out;
    }

    private static void shown(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null && node.getBoundsInRoot().getWidth() > 0) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) shown(child, out);
    }
}
