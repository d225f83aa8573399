package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.activity.ActivityScreens.idle;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fees.FeesFragment;
import app.fees.WhiteListStatusFragment;
import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;

/**
 * The whitelist status screen's info text: its "high volume" link opens the fee limits page (FeesFragment) in the
 * same screen, whose WebView loads the exchange's fees page at its limits.
 */
@RunWith(RobolectricTestRunner.class)
public class FeeLimitsTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    public void theHighVolumeLinkOpensTheFeeLimitsPage() throws Exception {
        WhiteListStatusActivity screen = WhiteListStatusActivityTest.openStatus();
        TextView info = ((WhiteListStatusFragment) screen.currentFragment).binding.rightText;
        Spanned text = (Spanned) info.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("high volume", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        links[0].onClick(info);
        idle(3);
        assertTrue(String.valueOf(screen.currentFragment), screen.currentFragment instanceof FeesFragment);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.navHostFragment) instanceof FeesFragment);
        FeesFragment fees = (FeesFragment) screen.currentFragment;
        Layouts.assertPlaced("fee_limits", screen.getWindow().getDecorView());
        assertEquals("https://www.exchange.example/fees/#limits", shadowOf(fees.binding.webView).getLastLoadedUrl());
    }

    /** A link on the fees page to another site opens in the browser, away from the page's bridge. */
    @Test
    public void aLinkToAnotherSiteOpensOutsideTheFeesPage() throws Exception {
        WhiteListStatusActivity screen = WhiteListStatusActivityTest.openStatus();
        TextView info = ((WhiteListStatusFragment) screen.currentFragment).binding.rightText;
        Spanned text = (Spanned) info.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(info);
        idle(3);
        WebView web = ((FeesFragment) screen.currentFragment).binding.webView;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.org/");
        assertEquals("https://www.exchange.example/fees/#limits", shadowOf(web).getLastLoadedUrl());
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://www.example.org/"), opened.getData());
        // A page of the fees site itself still opens in the view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.exchange.example/fees/");
        assertEquals("https://www.exchange.example/fees/", shadowOf(web).getLastLoadedUrl());
    }
}
