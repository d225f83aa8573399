package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The view binding of action_sheet, the sheet that asks where a document's photo comes from: camera or gallery. */
public final class ActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstRow;

  @NonNull
  public final TextView secondRow;

  private ActionSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView firstRow, @NonNull TextView secondRow) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActionSheetBinding((LinearLayout) root, root.findViewById(R.id.firstRow), root.findViewById(R.id.secondRow));
  }
}
