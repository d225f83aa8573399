/*
 * Abstract data-binding holder for a KYC screen layout. It keeps the container, subtitle and title
 * views as final fields, set once in the constructor. It also has a public activity variable whose
 * setter each concrete subclass must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.kyc.kycIndia.KyrActivity;
import ralrevik.application.views.TitleCaseTextView;

public abstract class KycActivityBinding extends ViewDataBinding {

    public KyrActivity activity;

    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TitleCaseTextView titleView;

    public KycActivityBinding(Object bindingComponent, View rootView,
                              ConstraintLayout containerLayout,
                              TextView subtitleView,
                              TitleCaseTextView titleView) {
        super(0, rootView, bindingComponent);
        this.containerLayout = containerLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Concrete bindings implement this to receive the KyrActivity variable; this class gives no
     * default.
     */
    public abstract void setActivity(KyrActivity activity);
}
