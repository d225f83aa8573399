/*
 * Abstract base that passes the root and binding component to ViewDataBinding and adds nothing
 * else.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleRowBinding extends ViewDataBinding {


    public SingleRowBinding(View root, Object obj) {
        super(0, root, obj);
    }

}
