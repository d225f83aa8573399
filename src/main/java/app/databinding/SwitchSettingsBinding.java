package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * List of switch settings.
 */
public abstract class SwitchSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View fifthRow;


    /**
     * Toolbar binding.
     */
    @NonNull
    public final ToolbarBaseBinding toolbarBinding;

    /**
     * First row item.
     */
    @NonNull
    public final LinearLayout firstRow;

    /**
     * Second row item.
     */
    @NonNull
    public final LinearLayout secondRow;

    /**
     * Third row item.
     */
    @NonNull
    public final LinearLayout thirdRow;

    /**
     * Fourth row item.
     */
    @NonNull
    public final LinearLayout fourthRow;

    /**
     * First switch toggle.
     */
    @NonNull
    public final Switch firstToggle;

    /**
     * Second switch toggle.
     */
    @NonNull
    public final Switch secondToggle;

    /**
     * Switch container.
     */
    @NonNull
    public final FrameLayout switchContainer;

    /**
     * End divider.
     */
    @NonNull
    public final View endDivider;

    /**
     * Constructor.
     *
     * @param bindingComponent binding component.
     * @param rootView         root view.
     * @param toolbarBinding   toolbar binding.
     * @param firstRow         first row.
     * @param secondRow        second row.
     * @param thirdRow         third row.
     * @param fourthRow        fourth row.
     * @param firstToggle      first toggle.
     * @param secondToggle     second toggle.
     * @param switchContainer  switch container.
     * @param endDivider       end divider.
     */
    public SwitchSettingsBinding(Object bindingComponent, View rootView, @NonNull final ToolbarBaseBinding toolbarBinding,
                                 @NonNull final LinearLayout firstRow, @NonNull final LinearLayout secondRow,
                                 @NonNull final LinearLayout thirdRow, @NonNull final LinearLayout fourthRow,
                                 @NonNull final Switch firstToggle, @NonNull final Switch secondToggle,
                                 @NonNull final FrameLayout switchContainer, @NonNull final View endDivider) {
        // All views are final and set once here. This base declares no bound variables or setters.
        super(1, rootView, bindingComponent);
        // The toolbar is an included binding, not a view, so it keeps its own pending and
        // invalidation state.
        this.toolbarBinding = toolbarBinding;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        // Both toggles are the platform android.widget.Switch, unlike the AppCompat text views
        // used in other bindings.
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.switchContainer = switchContainer;
        // endDivider is typed as a plain View, so any view class may be passed.
        this.endDivider = endDivider;
    this.fifthRow = getRoot().findViewById(R.id.fifthRow);
    }
}
