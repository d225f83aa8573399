/*
 * Abstract binding for a layout with a title text view from the subclass and a label looked up by
 * id. Its static methods inflate fragment_portfolio_quantity_bottom_sheet_dialog and bind it as an
 * OrderStatusBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

    @NonNull
    public final TextView title;

    public SingleTextBaseBinding(Object obj, View view, TextView textView) {
        super(0, view, obj);
        this.title = textView;
        // The label is null when the root has no view with that id.
        this.label = getRoot().findViewById(R.id.label);
    }

    @NonNull
    public static SingleTextBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_portfolio_quantity_bottom_sheet_dialog, parent, attachToParent));
    }

    @NonNull
    public static SingleTextBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBaseBinding bind(@NonNull View view) {
        // The binding component passed here is null.
        return new OrderStatusBinding(view, null);
    }
}
