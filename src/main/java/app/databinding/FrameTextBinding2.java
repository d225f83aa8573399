/*
 * Binds a FrameLayout root with four TextViews and no includes or variables. The constructor
 * resolves five slots, hands them to the superclass and calls l(), which sets the single 0x1 dirty
 * bit. f() only clears the flags, so this binding writes nothing to its views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class FrameTextBinding2 extends FrameTextBinding {

	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(2131364108, 1);
		viewIds.put(2131364134, 2);
		viewIds.put(2131364133, 3);
		viewIds.put(2131364136, 4);
	}

	public FrameTextBinding2(@NonNull View root, DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 5, null, viewIds));

	}
	private FrameTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 3 and 2 are passed swapped to match the superclass parameter order, so the
		// TextView for each id lands in the right field.
		super(bindingComponent, root, (FrameLayout) bindings[0]
			, (TextView) bindings[1]
			, (TextView) bindings[3]
			, (TextView) bindings[2]
			, (TextView) bindings[4]
			);
		this.container.setTag(null);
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
		// Returns true for every variable id without any cast, so no variable is rejected here.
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
