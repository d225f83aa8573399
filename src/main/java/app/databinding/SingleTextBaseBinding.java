package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a single title view.
 */
public abstract class SingleTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    public SingleTextBaseBinding(Object obj, View view, TextView textView) {
        super(0, view, obj);
        this.title = textView;
    }
}
