/*
 * Abstract binding that holds only a progress bar, passed in by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    public ProgressBaseBinding(Object obj, View view, ProgressBar progressBar2) {
        super(0, view, obj);
        this.progressBar = progressBar2;
    }
}
