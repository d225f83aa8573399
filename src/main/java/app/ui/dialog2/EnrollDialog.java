/*
 * Non-cancelable dialog that shows a title, a detail text and two buttons. onCreate sets up a
 * title-less, full-width window with the layout, then initViews fills the texts and attaches a
 * listener to each button. Failures in either step are caught and logged rather than thrown, so an
 * error can leave the dialog only partly filled.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import app.ui.clicklisteners.ClickHandler;
import app.ui.clicklisteners.SwitchClickListener;

import java.util.Objects;

public final class EnrollDialog extends Dialog {
  public final String detail;
  public final String message;
  public final EnrollListener listener;

  public EnrollDialog(Context context, String message, String detail) {
    super(context);
    this.message = message;
    this.detail = detail;
    // The cast means the context must implement EnrollListener, or the constructor throws
    // ClassCastException.
    this.listener = (EnrollListener) context;
  }

  public final void initViews() {
    try {
      TextView titleTxt = (TextView) findViewById(2131362435);
      TextView messageTxt = (TextView) findViewById(2131362436);
      ((TextView) findViewById(2131363318)).setText(2131953123);
      titleTxt.setText(this.message);
      messageTxt.setText(this.detail);
      findViewById(2131362227).setOnClickListener(new SwitchClickListener(this, 10));
      findViewById(2131362228).setOnClickListener(new ClickHandler(this, 11));
    } catch (Exception e) {
      logging.Logger2.logException(e, "Fingerprint Enroll AlertDialog", "initView");
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    try {
      // This must come before setContentView; feature 1 is Window.FEATURE_NO_TITLE.
      requestWindowFeature(1);
      setContentView(2131558575);
      Window window = getWindow();
      Objects.requireNonNull(window);
      window.setLayout(-1, -2);
      // 16777215 is 0x00FFFFFF, whose alpha byte is zero, so the window background is fully
      // transparent.
      getWindow().setBackgroundDrawable(new ColorDrawable(16777215));
      // With both flags off, neither back nor an outside touch closes the dialog; only the buttons
      // respond.
      setCancelable(false);
      setCanceledOnTouchOutside(false);
      initViews();
    } catch (Exception e) {
      logging.Logger2.logException(e, "Fingerprint Enroll AlertDialog", "OnCreate");
    }
  }

  public interface EnrollListener {
    void onResult(int i);
  }
}
