/*
 * Abstract binding that keeps two injected views, a LinearLayout and an AppCompatTextView title,
 * in final fields; the constructor passes 0, the root and the binding component to ViewDataBinding
 * before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding2 extends ViewDataBinding {

    public ProgressBinding2(Object _bindingComponent, View _root, LinearLayout layout, AppCompatTextView titleView) {
        super(0, _root, _bindingComponent);
        this.mLayout = layout;
        this.mTitleView = titleView;
    }

    @NonNull
    public final LinearLayout mLayout;

    @NonNull
    public final AppCompatTextView mTitleView;

}
