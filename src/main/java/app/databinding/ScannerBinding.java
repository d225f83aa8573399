package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Plain holder for a barcode scanner view between left and right icons; nothing is observed.
 */
public final class ScannerBinding implements P3.a_2 {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ZXingScannerView scannerView;

  public ScannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull ZXingScannerView scannerView) {
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.scannerView = scannerView;
  }

}
