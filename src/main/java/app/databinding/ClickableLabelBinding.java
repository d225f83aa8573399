/*
 * Binds a row of two texts so that clicks on either text reach a ButtonClickListener view model.
 * setViewModel, or setVariable with id 23, stores the model, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes the flags and clears them under the
 * lock, then attaches one shared ClickHandler, pointed at the current model, to both texts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ButtonClickListener;

public final class ClickableLabelBinding extends TwoTextBinding  {

    /**
     * Created the first time it is needed and reused on later rebinds; only its listener field is
     * reassigned.
     */
    public ClickHandler clickHandler;

    /**
     * Every bit is set at first, so the mask in executeBindings is passed even before
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    public ClickableLabelBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private ClickableLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1]
                ,
                (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copying and then zeroing under the lock means a setViewModel call made during binding
        // sets fresh bits for the next pass, and that change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ButtonClickListener viewModel = this.mViewModel;
        // The mask 0x3 covers both the model bit and the invalidate bit, and either one is enough
        // to update the listeners.
        long changedFlags = dirtyFlags & 0x3L;
        ClickHandler handler;
        if (changedFlags != 0 && viewModel != null) {
            handler = clickHandler;
            if (handler == null) {
                handler = new ClickHandler();
                clickHandler = handler;
            }
            handler.listener = viewModel;
        } else {
            // With a null model the handler is null, so the calls below remove the listeners. For
            // example, setViewModel(null) sets flag 0x1, passes the mask, and clears the click
            // listener on both texts.
            handler = null;
        }
        if (changedFlags != 0) {
            this.titleText.setOnClickListener(handler);
            this.valueText.setOnClickListener(handler);
        }
    }

    public static final class ClickHandler implements android.view.View.OnClickListener{

        public ButtonClickListener listener;

        @Override
        public final void onClick(android.view.View view) {
            // Passes on the clicked view, so the model can tell the title text from the value
            // text.
            this.listener.onButtonClick(view);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((ButtonClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void setViewModel(ButtonClickListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 23 changed before the rebind is requested.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
