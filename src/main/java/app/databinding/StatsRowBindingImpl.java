package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import ralrevik.application.R;

/**
 * The binding of row_order_heder_settlement, the column titles over an order's fills
 * (HeaderListBinding's rowOrderHeader). It has no binding expressions; StatsRowBinding finds the
 * header titles itself, and the labels and dividers are the views with their ids.
 */
public final class StatsRowBindingImpl extends StatsRowBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.labelOne, 1);
    sViewsWithIds.put(R.id.labelTwo, 2);
    sViewsWithIds.put(R.id.labelThree, 3);
    sViewsWithIds.put(R.id.labelFour, 4);
    sViewsWithIds.put(R.id.dividerFive, 5);
    sViewsWithIds.put(R.id.dividerFour, 6);
    sViewsWithIds.put(R.id.dividerThree, 7);
    sViewsWithIds.put(R.id.dividerTwo, 8);
    sViewsWithIds.put(R.id.dividerOne, 9);
  }

  public StatsRowBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private StatsRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (View) bindings[5]
        , (View) bindings[6]
        , (View) bindings[7]
        , (View) bindings[8]
        , (View) bindings[9]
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
