/*
 * Binds a ConstraintLayout with two TextViews, of which only the one in slot 1 goes to the
 * superclass. The constructor clears the root's tag and calls l(), which sets the 0x2 bit. f()
 * clears the flags without touching the views, and u() recognises variable id 36 alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;

public final class MergedOrderEmptyTextBinding extends TextHeaderBinding {

	public static final SparseIntArray viewIds;
	static {
		// Slot 1 feeds the superclass and slot 2 is read into a local TextView in the constructor.
		viewIds = new SparseIntArray();
		viewIds.put(2131364116, 1);
		viewIds.put(2131364181, 2);
	}

	public MergedOrderEmptyTextBinding(@NonNull View root, DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 3, null, viewIds));

	}
	private MergedOrderEmptyTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (TextView) bindings[1]
			);
		TextView subtitleText = (TextView) bindings[2];
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(2131362219, this);
		l();
	}

	@Override
	public final void l() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		q();
	}

	@Override
	public final boolean j() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final boolean u(int variableId, Object variable) {
		boolean variableSet = true;
		// Only id 36 returns true, and any other id returns false. Because of the cast, a value
		// that isn't a MergedOrderEmptyStateViewState throws ClassCastException.
		if (36 == variableId) {
			MergedOrderEmptyStateViewState emptyState = (MergedOrderEmptyStateViewState) variable;
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	@Override
	public final boolean o(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override
	public final void f() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 1 (0x2L): null
	flag mapping end*/
}
