/*
 * Shows the mobile-verification failure screen: onCreate inflates the layout, initViews rebinds it
 * through data binding and finds the views, setupMessage fills in the number and a support link,
 * and the retry row reopens mobile verification. Each of these steps catches and logs its own
 * exceptions, so a failure leaves the screen partly set up instead of crashing. The included
 * toolbar gets this activity as its view model, and onButtonClick handles its back arrow.
 */
package ralrevik.application.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.SingleIncludeBinding;
import app.dispatch2.BaseToolbarActivity;
import listeners.ButtonClickListener;
import logging.Logger;
import app.prefs.PreferenceStore;
import text.StringUtils;

import ralrevik.application.R;
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity;

public class VerifyMobileErrorActivity extends BaseToolbarActivity implements View.OnClickListener, ButtonClickListener {

    public TextView messageView, ticketLink;
    public LinearLayout retryButton;

    /**
     * Reads the number from the launching intent's MobileNumber extra and the country code saved
     * in preferences.
     */
    public final void setupMessage() {
        try {
            String mobileNo = getIntent().getStringExtra("MobileNumber");
            String country = PreferenceStore.getString("prefCountryCode");
            // With an empty number the layout's default message stays; country "44" and number
            // "7000" give "44 7000 but we failed".
            if (!StringUtils.isEmpty(mobileNo)) {
                messageView.setText(String.format("%s %s but we failed", country, mobileNo));
            }
            ticketLink.setText(Html.fromHtml("<a  href=\"https://ticket.wallet.example\">ticket.wallet.example</a>"));
            // The movement method makes the link inside the HTML text respond to taps.
            if (ticketLink != null)
                ticketLink.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {
            Logger.logException(e, "VerifyMobileError", "setValue");
        }
    }

    public final void initViews() {
        try {
            // This replaces the content view set in onCreate, so the view lookups below come from
            // the bound layout.
            SingleIncludeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_verification);
            messageView = findViewById(R.id.retry_message);
            ticketLink = findViewById(R.id.ticketLink);
            retryButton = findViewById(R.id.btn_action_try_again);
            binding.include.titleText.setText(R.string.something_wrong);
            // The toolbar shows row four and hides row five, the same toolbar setup
            // WhiteListStatusActivity uses.
            binding.include.rowFive.setVisibility(View.GONE);
            binding.include.rowFour.setVisibility(View.VISIBLE);
            binding.include.setViewModel(this);
        } catch (Exception e) {
            Logger.logException(e, "VerifyMobileError", "initViews");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_verification);
            // Order matters: initViews must assign the views before setupMessage writes to them
            // and before the click listener is attached.
            initViews();
            setupMessage();
            retryButton.setOnClickListener(this);
        } catch (Exception e) {
            Logger.logException(e, "VerifyMobileError", "OnCreate");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the retry row is handled; it opens verification with a FromTryAgain extra and
            // closes this error screen.
            if (retryButton == v) {
                Intent intent = new Intent(this, VerifyMobileActivity.class);
                intent.putExtra("FromTryAgain", "true");
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            Logger.logException(e, "VerifyMobileError", "onClick");

        }
    }

    @Override
    public void onButtonClick(View view) {
        // Only the back arrow is acted on; other views passed to this callback are ignored.
        if (view.getId() == R.id.back_arrow) {
            super.onBackPressed();
        }
    }
}
