/*
 * Dialog that shows a transaction hash as an underlined link with copy and share buttons. onCreate
 * sets the layout, finds the three views and wires their clicks. showTransaction needs those
 * views, so it must be called after onCreate; it fills the link, the stored URL and the share
 * text. Tapping the hash opens the URL with ACTION_VIEW, share sends the HTML body through a
 * chooser, and copy is handled by ClickRouter, with the hash kept as the copy button's tag.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.logging.LogHelper;
import app.ui.clicklisteners.ClickRouter;

import ralrevik.application.R;
import ralrevik.application.data.managers.CoinManager;

public final class TransactionDialog extends Dialog implements View.OnClickListener {
  public final Activity activity;
  public TextView linkText;
  public ImageView copyButton;
  public ImageView shareButton;
  public String url;
  public String emailBody;

  public TransactionDialog(FragmentActivity activity) {
    super(activity);
    this.activity = activity;
  }

  public final void showTransaction(
      String txHash,
      String txHashUrl,
      String amount,
      boolean sentOrReceived,
      String destAddress) {
    // The amount, a space and the selected coin's symbol; for example, amount "0.5" gives "0.5 "
    // followed by that symbol.
    String amountCoin =
        LogHelper.newStringBuilder(amount, " ")
            .append(CoinManager.getInstance().getSelectedCoinSymbol())
            .toString();
    // The hash is wrapped in <u> and parsed as HTML so that it appears underlined.
    linkText.setText(Html.fromHtml("<u>" + txHash + "</u>"));
    linkText.setMovementMethod(LinkMovementMethod.getInstance());
    url = txHashUrl;
    // The tag carries the hash to the copy listener set in onCreate.
    copyButton.setTag(txHash);
    shareButton.setVisibility(View.VISIBLE);
    copyButton.setVisibility(View.VISIBLE);
    linkText.setVisibility(View.VISIBLE);
    String preText;
    // true selects the sent wording and false the received wording; both end in the hash linked to
    // txHashUrl.
    if (sentOrReceived)
      preText = "I have sent " + amountCoin + " <br> to bitcoin address: "
                      + destAddress + "<br>via transaction id:";
    else
      preText = "I have receive " + amountCoin + " <br> from bitcoin address: "
                      + destAddress + "<br>via transaction id:";
    emailBody = preText + "<a href=\"" + Uri.parse(txHashUrl) + "\">" + txHash + "</a>";
  }

  @Override
  public final void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_tx_result_tx_hash: {
        // Nothing opens until showTransaction has stored a non-empty URL.
        if (!TextUtils.isEmpty(url)) {
          Intent share = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          activity.startActivity(share);
        }
        break;
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView.
    requestWindowFeature(1);
    setContentView(2131558777);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    linkText = findViewById(R.id.tv_tx_result_tx_hash);
    linkText.setOnClickListener(this);
    copyButton = findViewById(R.id.copytxhash);
    shareButton = findViewById(R.id.btnshareHash);
    shareButton.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("plain/html");
                intent.putExtra("android.intent.extra.EMAIL", "");
                intent.putExtra("android.intent.extra.SUBJECT", "Transaction Detail");
                // emailBody is read at click time, so the latest showTransaction call decides the
                // shared text.
                intent.putExtra("android.intent.extra.TEXT", Html.fromHtml(emailBody));
                activity.startActivity(Intent.createChooser(intent, ""));
              }
            });
    copyButton.setOnClickListener(new ClickRouter(this, 11));
  }
}
