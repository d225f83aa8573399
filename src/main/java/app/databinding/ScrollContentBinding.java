package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ralrevik.application.views.roundedImage.RoundedImageView;

/**
 * A plain holder, not a ViewDataBinding. It has no dirty flags, no observed fields and no rebind
 * step. Every field is set once, in the constructor.
 */
public final class ScrollContentBinding implements P3.a_2 {

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final FrameLayout linearLayout9;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final ImageView updateButton;

  @NonNull
  public final ImageView verificationBadge;

  @NonNull
  public final LinearLayout li;

  @NonNull
  public final LinearLayout li1;

  @NonNull
  public final LinearLayout li2;

  @NonNull
  public final LinearLayout li3;

  @NonNull
  public final LinearLayout li4;

  @NonNull
  public final LinearLayout li5;

  @NonNull
  public final RecyclerView lsv1;

  @NonNull
  public final TextView receiveTV;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv9;

  public ScrollContentBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout fl,
      @NonNull FrameLayout frameLayout5, @NonNull FrameLayout linearLayout9,
      @NonNull RoundedImageView profileImage, @NonNull ImageView qrImageView,
      @NonNull RoundedImageView roundedImageView, @NonNull ImageView updateButton,
      @NonNull ImageView verificationBadge, @NonNull LinearLayout li, @NonNull LinearLayout li1,
      @NonNull LinearLayout li2, @NonNull LinearLayout li3, @NonNull LinearLayout li4,
      @NonNull LinearLayout li5, @NonNull RecyclerView lsv1, @NonNull TextView receiveTV,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv10, @NonNull TextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull TextView tv5, @NonNull TextView tv9) {
    this.fl = fl;
    this.frameLayout5 = frameLayout5;
    this.linearLayout9 = linearLayout9;
    this.profileImage = profileImage;
    this.qrImageView = qrImageView;
    this.roundedImageView = roundedImageView;
    this.updateButton = updateButton;
    this.verificationBadge = verificationBadge;
    this.li = li;
    this.li1 = li1;
    this.li2 = li2;
    this.li3 = li3;
    this.li4 = li4;
    this.li5 = li5;
    this.lsv1 = lsv1;
    this.receiveTV = receiveTV;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv5 = tv5;
    this.tv9 = tv9;
  }
}
