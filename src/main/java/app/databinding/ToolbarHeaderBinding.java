/*
 * Holds the views of a toolbar header as a plain ViewBinding: the constructor only assigns the
 * nine references it is given, and getRoot returns the container rather than the nested toolbar
 * binding. It keeps no dirty state and binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class ToolbarHeaderBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView actionView;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView balanceText;
    /**
     * Nested binding kept whole, so callers reach its views through it rather than through fields
     * here.
     */
    @NonNull
    public final ConstraintRootBinding2 toolbarBinding;

    public ToolbarHeaderBinding(@NonNull ConstraintRootBinding2 toolbarBinding, @NonNull TextView amountText, @NonNull TextView labelText, @NonNull TextView balanceText, @NonNull LinearLayout container, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView actionView, @NonNull View divider) {
        this.toolbarBinding = toolbarBinding;
        this.amountText = amountText;
        this.labelText = labelText;
        this.balanceText = balanceText;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.divider = divider;
    }

    /**
     * Returns the container LinearLayout, which is what callers inflate or attach as this
     * binding's root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return container;
    }
}
