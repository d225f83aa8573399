/*
 * A view binding over a LinearLayout row with one required TextView; bind finds the TextView among
 * the row's children and builds the binding, and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;


    @NonNull
    public final TextView textView;


    public RowBinding(@NonNull LinearLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }


    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }


    @NonNull
    public static RowBinding bind(@NonNull View view) {
        // A missing child makes bind throw NullPointerException naming the id's resource, and a
        // view that is not a LinearLayout fails the cast below with ClassCastException.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364116);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(2131364116);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new RowBinding((LinearLayout) view, textView);
        }
    }
}
