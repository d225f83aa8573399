/*
 * Binds a LinearLayout root with one RecyclerView and no variables. The constructor resolves two
 * slots, passes the RecyclerView to the superclass, clears the root's tag and calls l(), which
 * sets the single 0x1 bit. j() reports that bit, and f() clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding5 extends RecyclerListBinding4 {

	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		// The one view id maps to slot 1, the RecyclerView, while slot 0 is the root.
		viewIds.put(2131363459, 1);
	}

	public RecyclerListBinding5(@NonNull View root, DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 2, null, viewIds));

	}
	private RecyclerListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (RecyclerView) bindings[1]
			);
		((LinearLayout) bindings[0]).setTag(null);
		root.setTag(2131362219, this);
		l();
	}

	@Override
	public final void l() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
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
		// Accepts every variable id without storing anything.
		return true;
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
		flag 0 (0x1L): null
	flag mapping end*/
}
