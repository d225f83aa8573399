package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the support-centre toolbar layout: the included toolbar_main binding, the
 * frame that holds it, four rows and two dividers.
 */
public abstract class SupportCenterBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBaseBinding toolbarMain;
    @NonNull
    public final LinearLayout toolbarMainLinearLayout6;
    @NonNull
    public final LinearLayout toolbarMainLinearLayout5;
    @NonNull
    public final LinearLayout toolbarMainLinearLayout8;
    @NonNull
    public final LinearLayout toolbarMainLinearLayout4;
    @NonNull
    public final FrameLayout toolbarFrame;
    @NonNull
    public final View toolbarMainView7;
    @NonNull
    public final View toolbarMainView9;

    public SupportCenterBinding(Object bindingComponent, View root, ToolbarBaseBinding toolbarMain,
            LinearLayout toolbarMainLinearLayout6, LinearLayout toolbarMainLinearLayout5,
            LinearLayout toolbarMainLinearLayout8, LinearLayout toolbarMainLinearLayout4,
            FrameLayout toolbarFrame, View toolbarMainView7, View toolbarMainView9) {
        // 1: the included toolbar is local field 0, which ToolbarMainBinding.o() handles.
        super(1, root, bindingComponent);
        this.toolbarMain = toolbarMain;
        this.toolbarMainLinearLayout6 = toolbarMainLinearLayout6;
        this.toolbarMainLinearLayout5 = toolbarMainLinearLayout5;
        this.toolbarMainLinearLayout8 = toolbarMainLinearLayout8;
        this.toolbarMainLinearLayout4 = toolbarMainLinearLayout4;
        this.toolbarFrame = toolbarFrame;
        this.toolbarMainView7 = toolbarMainView7;
        this.toolbarMainView9 = toolbarMainView9;
    }
}
