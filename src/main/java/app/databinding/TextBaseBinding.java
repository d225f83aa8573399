/*
 * Abstract binding base holding an AppCompatTextView label passed in by a subclass, plus a
 * nullable Boolean enabled value that the subclass sets and binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    
    public Boolean enabled;
    @NonNull
    public final AppCompatTextView label;
    
    public TextBaseBinding(final Object o, final View view, final AppCompatTextView label) {
        super(0, view, o);
        this.label = label;
    }
    
}
