// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served). The
// bindings are hand copies in two dialects, so the members carry both the real names and the
// minified ones they call: IncludedLayouts.a = setIncludes, p = the containing binding,
// e = the root view, d = notifyPropertyChanged, v = updateRegistration, f = executeBindings,
// g = executeBindingsOn (an include run from its container's executeBindings), j = hasPendingBindings, l = invalidateAll, q = requestRebind,
// o = onFieldChange, u = setVariable, n = mapBindings, i = getColorFromResource,
// r/s = safeUnbox, w = SDK_INT.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    public static final int w = Build.VERSION.SDK_INT;
    /** The key the bindings tag their root view with (R.id.dataBinding). */
    static final int BINDING_TAG = 2131362219;

    public final View mRoot;
    public final View e;
    private final Observable.OnPropertyChangedCallback[] mLocalFieldObservers;
    private final Observable[] mLocalFields;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mForwardingPending, mForwardingInvalidate, mForwardingVariable;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;
    public ViewDataBinding mContainingBinding;
    public ViewDataBinding p;

    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        e = root;
        mLocalFieldObservers = new Observable.OnPropertyChangedCallback[localFieldCount];
        mLocalFields = new Observable[localFieldCount];
    }

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this(bindingComponent, root, localFieldCount);
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    // Each pair below forwards to the other name, so a binding overrides whichever one its dialect
    // uses; the mForwarding flags stop the loop when it overrides neither.

    protected void executeBindings() {
        f();
    }

    public void f() {
    }

    public boolean hasPendingBindings() {
        if (mForwardingPending) {
            return false;
        }
        mForwardingPending = true;
        try {
            return j();
        } finally {
            mForwardingPending = false;
        }
    }

    public boolean j() {
        return !mForwardingPending && hasPendingBindings();
    }

    public void invalidateAll() {
        if (mForwardingInvalidate) {
            return;
        }
        mForwardingInvalidate = true;
        try {
            l();
        } finally {
            mForwardingInvalidate = false;
        }
    }

    public void l() {
        if (!mForwardingInvalidate) {
            invalidateAll();
        }
    }

    public boolean setVariable(int variableId, Object value) {
        if (mForwardingVariable) {
            return false;
        }
        mForwardingVariable = true;
        try {
            return u(variableId, value);
        } finally {
            mForwardingVariable = false;
        }
    }

    public boolean u(int variableId, Object value) {
        return !mForwardingVariable && setVariable(variableId, value);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return o(localFieldId, fieldId, object);
    }

    public boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public void executePendingBindings() {
        ViewDataBinding containing = mContainingBinding != null ? mContainingBinding : p;
        if (containing != null) {
            containing.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    public final void g() {
        executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected void requestRebind() {
        ViewDataBinding containing = mContainingBinding != null ? mContainingBinding : p;
        if (containing != null) {
            containing.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(mRebindRunnable);
    }

    public final void q() {
        requestRebind();
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
    }

    /** Stops observing the fields registered with updateRegistration. */
    public void unbind() {
        for (int i = 0; i < mLocalFields.length; i++) {
            unregisterFrom(i);
        }
    }

    /**
     * Observes observable as local field localFieldId, in place of what was there: a change calls
     * onFieldChange and, when it returns true, requestRebind. Returns whether the field changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (mLocalFields[localFieldId] == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        if (observable != null) {
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (mLocalFields[localFieldId] == sender
                            && onFieldChange(localFieldId, sender, propertyId)) {
                        requestRebind();
                    }
                }
            };
            mLocalFields[localFieldId] = observable;
            mLocalFieldObservers[localFieldId] = callback;
            observable.addOnPropertyChangedCallback(callback);
        }
        return true;
    }

    public final boolean v(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    public final void d(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    private void unregisterFrom(int localFieldId) {
        Observable old = mLocalFields[localFieldId];
        if (old != null) {
            old.removeOnPropertyChangedCallback(mLocalFieldObservers[localFieldId]);
            mLocalFields[localFieldId] = null;
            mLocalFieldObservers[localFieldId] = null;
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view != null ? (ViewDataBinding) view.getTag(BINDING_TAG) : null;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    public static int i(View view, int resourceId) {
        return getColorFromResource(view, resourceId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean s(Boolean boxed) {
        return safeUnbox(boxed);
    }

    public static int r(Integer boxed) {
        return safeUnbox(boxed);
    }

    /**
     * Finds the views of a layout: slot N of the result holds the view tagged "layout/..._N" or
     * "binding_N", the view whose id viewsWithIds maps to N, or the binding of an include.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] n(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = parseIndex(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = parseIndex(tag, "binding_".length());
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (view.getId() > 0 && viewsWithIds != null) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int minInclude = 0;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            int include = -1;
            if (includes != null && index >= 0 && index < includes.layouts.length
                    && includes.layouts[index] != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                int slash = childTag.indexOf('/');
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && slash > 0) {
                    String name = childTag.substring(slash + 1, childTag.length() - 2);
                    String[] layouts = includes.layouts[index];
                    for (int k = minInclude; k < layouts.length && include < 0; k++) {
                        if (name.equals(layouts[k])) {
                            include = k;
                        }
                    }
                }
            }
            if (include >= 0) {
                minInclude = include + 1;
                bindings[includes.indexes[index][include]] = DataBindingUtil.bind(
                        bindingComponent, child, includes.layoutIds[index][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The number that ends tag from start on, or -1 when there is none. */
    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int k = start; k < tag.length(); k++) {
            char ch = tag.charAt(k);
            if (ch < '0' || ch > '9') {
                return -1;
            }
            value = value * 10 + (ch - '0');
        }
        return value;
    }

    /** The layouts included under each tagged view of a binding: their slots, ids and names. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        public void a(int index, int[] indexes, int[] layoutIds, String[] layouts) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }
}
