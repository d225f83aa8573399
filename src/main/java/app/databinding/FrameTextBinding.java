package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Frame with a list of texts.
 */
public abstract class FrameTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView quaternaryText;


    /**
     * First right text.
     */
    @NonNull
    public final TextView firstRightText;

    /**
     * Second right text.
     */
    @NonNull
    public final TextView secondRightText;

    /**
     * Frame container.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * First left text.
     */
    @NonNull
    public final TextView firstLeftText;

    /**
     * Second left text.
     */
    @NonNull
    public final TextView secondLeftText;

    /**
     * Constructor.
     *
     * @param bindingComponent binding component.
     * @param rootView         root view.
     * @param container        container.
     * @param firstRightText   first right text.
     * @param secondRightText  second right text.
     * @param firstLeftText    first left text.
     * @param secondLeftText   second left text.
     */
    public FrameTextBinding(Object bindingComponent, View rootView, @NonNull final FrameLayout container,
                            @NonNull final TextView firstRightText, @NonNull final TextView secondRightText,
                            @NonNull final TextView firstLeftText, @NonNull final TextView secondLeftText) {
        // The constructor takes the container before the four texts, unlike the field declaration
        // order. Callers must follow the constructor.
        super(0, rootView, bindingComponent);
        this.container = container;
        // All five views are final and set once; this base binds nothing itself.
        this.firstRightText = firstRightText;
        this.secondRightText = secondRightText;
        this.firstLeftText = firstLeftText;
        this.secondLeftText = secondLeftText;
        this.primaryText = getRoot().findViewById(R.id.primaryText);
        this.secondaryText = getRoot().findViewById(R.id.secondaryText);
        this.tertiaryText = getRoot().findViewById(R.id.tertiaryText);
        this.quaternaryText = getRoot().findViewById(R.id.quaternaryText);
    }
}
