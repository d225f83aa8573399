package statement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static profile.home.AccountScreens.idle;
import static profile.home.AccountScreens.openAccount;
import static profile.home.AccountScreens.signIn;

import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import server.LocalExchangeServer;

/**
 * Requesting an account statement: from the account screen's transactions card a signed-in user picks a statement
 * type and a period (this month's first day to today) and requests it; the server records the request for the
 * account and the screen's sheet confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class StatementRequestTest {
    @Rule
    public final TestRule session = ComposeTestState.session(true);

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void requestedStatementIsRecordedForTheAccount() throws Exception {
        signIn();
        NewAccountActivity account = openAccount();

        click("See all transactions");
        // The statement screen lists the server's statement types.
        click("Wallet statement");
        Layouts.assertNodesPlaced("account_statement", account.getWindow().getDecorView());
        Calendar today = Calendar.getInstance();
        // The start date: the 1st of this month, picked in its date sheet.
        click("Select date");
        click("1");
        click("CONFIRM");
        // The end date: today.
        click("Select date");
        click(String.valueOf(today.get(Calendar.DAY_OF_MONTH)));
        click("CONFIRM");
        Layouts.assertNodesPlaced("statement_request", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));
        click("SEND");

        // The sheet confirms the request, and the server holds it for the account.
        assertNotNull(await("Statement requested"));
        assertNotNull(await("We will send the statement to your email."));
        Layouts.assertNodesPlaced("statement_requested", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));
        JsonArray requested = LocalExchangeServer.statements("+91", "9876543210");
        assertEquals(1, requested.size());
        JsonObject statement = requested.get(0).getAsJsonObject();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(day.format(first.getTime()), statement.get("fromDate").getAsString());
        assertEquals(day.format(today.getTime()), statement.get("toDate").getAsString());
        assertEquals(List.of("Wallet statement"), List.of(statement.getAsJsonArray("types").get(0).getAsString()));
        assertEquals(1, statement.getAsJsonArray("types").size());
    }

    private static SemanticsNode await(String text) throws Exception {
        SemanticsNode n = null;
        for (int i = 0; Waits.more(i, 50) && n == null; i++) {
            idle(1);
            n = node(text);
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    private static void click(String text) throws Exception {
        SemanticsNode n = await(text);
        while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
        assertNotNull(text, n);
        ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        idle(8);
    }

    /** A node with the text in the topmost window that has one (a sheet over the screen). */
    private static SemanticsNode node(String text) throws Exception {
        List<View> windows = ComposeTestState.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            SemanticsNode n = ComposeTestState.node(windows.get(i), text);
            if (n != null) return n;
        }
        return null;
    }
}
