/*
 * Binds a MergedOrderEmptyStateViewState to an empty-state layout with an alert image, a heading,
 * a sub-heading and two button labels. setViewState (or setVariable with id 36) stores the state
 * and sets dirty bit 0x1, while invalidateAll sets bit 0x2; both request a rebind. executeBindings
 * later takes and clears the flags under the object lock and writes every view from the stored
 * state. A button whose text is null is hidden with GONE; otherwise it is shown.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;

public final class EmptyStateBinding2 extends EmptyStateBinding  {

    /**
     * Bit 0x1 means the view state was replaced and 0x2 means a full rebind; both trigger the same
     * full write in executeBindings.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final android.widget.ImageView alertImageView;
    @NonNull
    public final android.widget.TextView headingView;
    @NonNull
    public final android.widget.TextView subHeadingView;

    public EmptyStateBinding2(@NonNull View root, DataBindingComponent bindingComponent) {
        // The six-slot array holds the root LinearLayout at 0, this class's three views at 1 to 3,
        // and the two inherited button views at 4 and 5, all located without an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private EmptyStateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.alertImageView = (android.widget.ImageView) bindings[1];
        this.alertImageView.setTag(null);
        this.headingView = (android.widget.TextView) bindings[2];
        this.headingView.setTag(null);
        this.subHeadingView = (android.widget.TextView) bindings[3];
        this.subHeadingView.setTag(null);
        tvPrimaryBtn.setTag(null);
        tvSecondaryBtn.setTag(null);
        // register this binding on the root view
        root.setTag(2131362219, this);
        // Makes the first pass write every view even before any state is set; with a null state
        // the texts become null, the image resource 0 and both buttons GONE.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 alone already satisfies the mask that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 36 is handled; any other id returns false and stores nothing.
        if (36 == variableId) {
            setViewState((MergedOrderEmptyStateViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewState(MergedOrderEmptyStateViewState ViewState) {
        this.mViewState = ViewState;
        // The bit is set under the same lock executeBindings uses to read and clear it, so a state
        // set during a pass stays pending for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MergedOrderEmptyStateViewState viewState = mViewState;
        java.lang.String heading = null;
        java.lang.String btnSecondaryText = null;
        java.lang.String subHeading = null;
        java.lang.String btnPrimaryText = null;
        java.lang.Integer alertImage = null;
        boolean secondaryBtnIsNull = false;
        boolean primaryBtnIsNull = false;
        int alertImageRes = 0;
        int mTitleViewAndroidVisibilityGone = 0;
        int mMessageViewAndroidVisibilityGone = 0;

        // Either bit recomputes all values; when viewState is null they keep their defaults of
        // null, false and 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewState != null) {
                heading = viewState.getHeading();
                btnSecondaryText = viewState.getBtnSecondaryText();
                subHeading = viewState.getSubHeading();
                btnPrimaryText = viewState.getBtnPrimaryText();
                alertImage = viewState.getAlertImage();
            }
            secondaryBtnIsNull = btnSecondaryText == null;
            primaryBtnIsNull = btnPrimaryText == null;
            // safeUnbox turns a null alert image into resource id 0.
            alertImageRes = ViewDataBinding.safeUnbox(alertImage);
            if((dirtyFlags & 0x3L) != 0) {
                if (secondaryBtnIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if (primaryBtnIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // For example, a null btnSecondaryText gives GONE for tvSecondaryBtn, while any
            // non-null text, even an empty one, gives VISIBLE.
            mMessageViewAndroidVisibilityGone = ((secondaryBtnIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            mTitleViewAndroidVisibilityGone = ((primaryBtnIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.alertImageView.setImageResource(alertImageRes);
            TextViewBindingAdapter.setText(this.headingView, heading);
            TextViewBindingAdapter.setText(this.subHeadingView, subHeading);
            TextViewBindingAdapter.setText(this.tvPrimaryBtn, btnPrimaryText);
            this.tvPrimaryBtn.setVisibility(mTitleViewAndroidVisibilityGone);
            TextViewBindingAdapter.setText(this.tvSecondaryBtn, btnSecondaryText);
            this.tvSecondaryBtn.setVisibility(mMessageViewAndroidVisibilityGone);
        }
    }
}
