package app.kyc.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.await;
import static profile.home.AccountScreens.click;
import static profile.home.AccountScreens.idle;
import static profile.home.AccountScreens.node;
import static profile.home.AccountScreens.signIn;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.core.AppConfig;
import futures.FuturesChartTest;
import ralrevik.application.R;
import ralrevik.application.Waits;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.kyc.kycGlobal.KycActivity;
import ralrevik.application.ui.main.ui.wallet.WalletActivity;
import server.LocalExchangeServer;

/**
 * The wallet's receive page for a signed-in user whose KYC is not done: the account-status panel covers the exchange's
 * page, whose bridge (`Ralrevik`) refuses the tab, and the panel's button opens KYC.
 */
@RunWith(RobolectricTestRunner.class)
public class SendReceiveWebScreenTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    public void anUnverifiedUsersReceivePageIsCoveredByTheKycStep() throws Exception {
        signIn();
        LocalExchangeServer.verifyEmail("+91", "9876543210", "user@example.com");
        Application app = RuntimeEnvironment.getApplication();

        // A coin's Receive (WalletActivity.Navigator.openSendReceive).
        WalletActivity page = Robolectric.buildActivity(WalletActivity.class,
                new Intent(app, WalletActivity.class).putExtra("deeplink", "ralrevik://wallet/sendReceive/2?pairId=BTC")).setup().get();
        // The panel over the page: the KYC step the account is at (not started), titled with the status and its
        // button with the action (the two were swapped: the title read Start verification, the button the status).
        assertNotNull(await(app.getString(R.string.kyc_status_identity_verification_pending)));
        assertNotNull(await(app.getString(R.string.kyc_status_identity_required)));
        // The page asks the bridge before it offers the tab: refused.
        WebView web = FuturesChartTest.webView(page.getWindow().getDecorView());
        Object bridge = shadowOf(web).getJavascriptInterface("Ralrevik");
        assertFalse((Boolean) bridge.getClass().getMethod("isValidUser", int.class).invoke(bridge, 2));

        // The panel's button starts KYC (the global KYC of the country).
        click(app.getString(R.string.kyc_status_start_verification).toUpperCase(Locale.ROOT));
        Intent kyc = shadowOf(page).getNextStartedActivity();
        assertEquals(KycActivity.class.getName(), kyc.getComponent().getClassName());
    }

    /**
     * The page's code scanner (the bridge's openCodeScanner): the scan page opens over it, its gallery button asks for a
     * picture, and the QR code read from the picked one goes to the page's qrCode(...) as it closes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQrCodePickedFromTheGalleryGoesToThePage() throws Exception {
        signIn();
        LocalExchangeServer.verifyEmail("+91", "9876543210", "user@example.com");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        WalletActivity page = Robolectric.buildActivity(WalletActivity.class,
                new Intent(app, WalletActivity.class).putExtra("deeplink", "ralrevik://wallet/sendReceive/1?pairId=BTC")).setup().get();
        assertNotNull(await(app.getString(R.string.kyc_status_identity_verification_pending)));
        WebView web = FuturesChartTest.webView(page.getWindow().getDecorView());
        Object bridge = shadowOf(web).getJavascriptInterface("Ralrevik");
        bridge.getClass().getMethod("openCodeScanner").invoke(bridge);
        String title = app.getString(R.string.toolbar_content_title);
        assertNotNull(title, await(title));

        // The scan toolbar's two buttons (flash, then gallery), the page's only clickable siblings.
        galleryButton(node(title)).invoke();
        idle(4);
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        String address = "bc1qexampleaddress0000000000000000000000";
        BitMatrix code = new QRCodeWriter().encode(address, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++)
            for (int y = 0; y < 240; y++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        File file = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle(8);
        assertEquals("qrCode(\"" + address + "\")", shadowOf(web).getLastEvaluatedJavascript());
        assertNull(node(title));
    }

    /**
     * Amounts hidden on the page (the bridge's onVisibilityChange) stay hidden when the page is opened again in the
     * same wallet, as when the phone is turned: the page is then loaded with amount_visibility=false (it was loaded
     * with the visibility read at start, true).
     */
    @Test
    public void amountsHiddenOnThePageStayHiddenWhenThePhoneIsTurned() throws Exception {
        signIn();
        LocalExchangeServer.verifyEmail("+91", "9876543210", "user@example.com");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(app, WalletActivity.class).putExtra("deeplink", "ralrevik://wallet/sendReceive/1?pairId=BTC")).setup();
        String page = ((AppConfig) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppConfig.class), null, null)).getSendReceiveUrl();
        String cookies = cookies(page, "amount_visibility=true");
        assertTrue(cookies, cookies.contains("amount_visibility=true"));

        WebView web = FuturesChartTest.webView(wallet.get().getWindow().getDecorView());
        Object bridge = shadowOf(web).getJavascriptInterface("Ralrevik");
        bridge.getClass().getMethod("onVisibilityChange", boolean.class).invoke(bridge, false);
        idle(4);
        // Turned: the activity is made again around the same view models.
        ActivityScreens.turn(wallet);
        cookies = cookies(page, "amount_visibility=false");
        assertTrue(cookies, cookies.contains("amount_visibility=false"));
    }

    /** Idles until the page's cookies hold the text; returns them then. */
    private static String cookies(String page, String text) throws Exception {
        String cookies = CookieManager.getInstance().getCookie(page);
        for (int i = 0; Waits.more(i, 50) && (cookies == null || !cookies.contains(text)); i++) {
            idle(1);
            cookies = CookieManager.getInstance().getCookie(page);
        }
        return String.valueOf(cookies);
    }

    @SuppressWarnings("unchecked")
    private static Function0<Boolean> galleryButton(SemanticsNode inPage) {
        SemanticsNode root = inPage;
        while (root.getParent() != null) root = root.getParent();
        List<SemanticsNode> clickable = new ArrayList<>();
        collectClickable(root, clickable);
        SemanticsNode gallery = null;
        for (int i = 0; i < clickable.size(); i++)
            for (int j = i + 1; j < clickable.size(); j++)
                if (clickable.get(i).getParent().getId() == clickable.get(j).getParent().getId()) gallery = clickable.get(j);
        assertNotNull("the scan toolbar's buttons", gallery);
        return ((AccessibilityAction<Function0<Boolean>>) gallery.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction();
    }

    private static void collectClickable(SemanticsNode node, List<SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) out.add(node);
        for (SemanticsNode child : node.getChildren()) collectClickable(child, out);
    }
}
