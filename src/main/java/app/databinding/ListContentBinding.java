/*
 * View binding for a LinearLayout holding a RecyclerView plus title and footer texts. bind looks
 * up the three children by id in order and builds the binding only when all are found; otherwise
 * it throws, naming the first id that was not found. getRoot returns the LinearLayout given at
 * construction.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import ralrevik.application.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  public ListContentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContentBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the absent view;
    // e.g. a missing footer leaves id at R.id.footerText.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) break missingId;
      // The cast throws ClassCastException when the view passed in is not a LinearLayout.
      return new ListContentBinding((LinearLayout) rootView, recyclerView, titleText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
