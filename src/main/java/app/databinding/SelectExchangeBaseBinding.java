/*
 * Abstract binding base for the exchange-selection layout: it keeps the clickable button container
 * and the title text supplied by a subclass, plus a nullable activity field that subclasses fill
 * through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.sendrecieveaddress.SelectExchangeActivity;

public abstract class SelectExchangeBaseBinding extends ViewDataBinding {

    @Nullable
    public SelectExchangeActivity activity;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final TextView titleText;

    public SelectExchangeBaseBinding(Object any, View rootView, LinearLayout buttonContainer, TextView titleText) {
        super(0, rootView, any);
        this.buttonContainer = buttonContainer;
        this.titleText = titleText;
    }

    /**
     * Subclasses store the activity and mark the binding dirty so the next rebind can reconnect
     * the click listener.
     */
    public abstract void setActivity(@Nullable SelectExchangeActivity activity);
}
