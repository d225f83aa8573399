/*
 * Abstract binding base that keeps one LinearLayout handed in by a subclass constructor and passes
 * the root view and the remaining argument up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    public ContentBaseBinding(Object any, View rootView, LinearLayout contentLayout) {
        super(0, rootView, any);
        this.contentLayout = contentLayout;
    }
}
