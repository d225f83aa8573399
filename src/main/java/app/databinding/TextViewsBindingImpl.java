package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import ralrevik.application.R;

/**
 * The binding of order_fill_row, one fill of an order (OrderFillsAdapter). It has no binding
 * expressions: the texts and dividers are the views with their ids.
 */
public final class TextViewsBindingImpl extends TextViewsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dividerOne, 1);
    sViewsWithIds.put(R.id.dividerTwo, 2);
    sViewsWithIds.put(R.id.dividerThree, 3);
    sViewsWithIds.put(R.id.textOne, 4);
    sViewsWithIds.put(R.id.textTwo, 5);
    sViewsWithIds.put(R.id.textThree, 6);
    sViewsWithIds.put(R.id.textFour, 7);
    sViewsWithIds.put(R.id.textFive, 8);
    sViewsWithIds.put(R.id.textSix, 9);
    sViewsWithIds.put(R.id.dividerFour, 10);
    sViewsWithIds.put(R.id.dividerFive, 11);
  }

  public TextViewsBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private TextViewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (View) bindings[1]
        , (View) bindings[2]
        , (View) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (View) bindings[10]
        , (View) bindings[11]
        );
    ((View) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    l();
  }

  @Override
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean j() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void l() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    q();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean u(int localFieldId, Object variable) {
    return true;
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
