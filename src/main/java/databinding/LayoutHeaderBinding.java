package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import listeners.ButtonClickListener;

/** Binding of the screen header: back arrow, back button and title, with its click listener. */
public class LayoutHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View backButton;

  @NonNull
  public final TextView tvTitle;

  protected ButtonClickListener mOnButtonClickListener;

  protected LayoutHeaderBinding(@NonNull View root) {
    super(null, root, 0);
    ivBack = root.findViewById(R.id.ivBack);
    backButton = root.findViewById(R.id.bank_web_view_activity_view);
    tvTitle = root.findViewById(R.id.tvTitle);
  }

  public ButtonClickListener getOnButtonClickListener() {
    return mOnButtonClickListener;
  }

  public void setOnButtonClickListener(ButtonClickListener onButtonClickListener) {
    mOnButtonClickListener = onButtonClickListener;
    backButton.setOnClickListener(onButtonClickListener::onButtonClick);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View view) {
    return new LayoutHeaderBinding(view);
  }
}
