/*
 * Abstract holder for three text views passed in by a subclass such as HeaderLabelBinding, plus
 * continueBtn, which the constructor finds by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelTripleBinding extends ViewDataBinding {
  @NonNull
  public final TextView continueBtn;


    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;

    public LabelTripleBinding(Object bindingComponent, View root, TextView primaryText, TextView secondaryText,
                                 TextView tertiaryText) {
        super(0, root, bindingComponent);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    // Looked up under the root once super() has stored it. The other three views come from the
    // subclass's indexed array instead.
    this.continueBtn = getRoot().findViewById(R.id.continue_btn);
    }
}
