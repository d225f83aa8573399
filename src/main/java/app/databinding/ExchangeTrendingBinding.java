/*
 * Concrete binding for a pager screen with two included footer layouts and an optional toolbar
 * header. mapBindings fills a 7-slot array from the include table and the id table. The
 * constructor passes the footer includes, an image, a view pager and the header into
 * PagerScreenBinding, then links both footers back to this binding. Dirty flags track the two
 * footers (0x1 and 0x2) and full invalidation (0x4), and executeBindings clears them before
 * calling g on each footer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import ralrevik.application.ui.exchange.trending.CustomViewPager;

public final class ExchangeTrendingBinding extends PagerScreenBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    // Seven slots in total. The include entry on slot 1 places the two footer layouts into slots 3
    // and 4, with their layout ids and names given in the same order.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.a(1,
      new int[] {3, 4},
      new int[] {2131558556, 2131558557},
      new String[] {"exchange_footer", "exchange_footer_only_my_order"});
    // Plain views by id: slot 2 is the header root, slot 5 the image and slot 6 the view pager.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362319, 2);
    sViewsWithIds.put(2131361912, 5);
    sViewsWithIds.put(2131363329, 6);
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll then replaces the value with
   * 0x4.
   */
  public long mDirtyFlags = -1L;

  public ExchangeTrendingBinding(@NonNull View root,
      DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ExchangeTrendingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root LinearLayout, and slots 3 and 4 are the included footer bindings. Slot 2
    // goes through bindToolbarHeader, and slot 6 is the view pager.
    super(bindingComponent, root, (ImageView) bindings[5], (LinearLayout) bindings[0], (ExchangeFooterBinding) bindings[3], (SingleRowBinding) bindings[4], bindToolbarHeader(bindings[2]), (CustomViewPager) bindings[6]);
    this.block.setTag(null);
    // An include slot can be null, so each footer's p is set to this binding only when that footer
    // exists.
    if (this.footer != null) {
      this.footer.p = this;
    }
    if (this.footerOnlyMyOrder != null) {
      this.footerOnlyMyOrder.p = this;
    }
    ((CardView) bindings[1]).setTag(null);
    // Stores this binding on the root view under a keyed tag.
    root.setTag(2131362219, this);
    invalidateAll();
  }

  // Binds the optional toolbar header; throws when one of its required child views is missing.
  private static ToolbarHeaderBinding bindToolbarHeader(Object header) {
    // A missing header slot gives a null header binding rather than an error.
    if (header == null) {
      return null;
    }
    View headerView = (View) header;
    // id always holds the resource id of the view being checked, so the final throw can name it.
    // It starts at the title container.
    int id = 2131362206;
    // Labeled blocks stand in for nested ifs. break missingId jumps to the throw that names id
    // under headerView, and break missingChildId jumps to the throw that names childId under the
    // title container.
    missingId: {
      View titleView = ViewBindings.findChildViewById(headerView, 2131362206);
      if (titleView == null) {
        break missingId;
      }
      ConstraintLayout titleLayout = (ConstraintLayout) titleView;
      int childId = 2131363607;
      // The two title children are searched inside titleView, not headerView, so a failure here is
      // reported through titleView's resources.
      missingChildId: {
        if ((TextView) ViewBindings.findChildViewById(titleView, 2131363607) == null) {
          break missingChildId;
        }
        childId = 2131363608;
        if ((TextView) ViewBindings.findChildViewById(titleView, 2131363608) == null) {
          break missingChildId;
        }
        // The title binding is built only after both of its text children are confirmed.
        ConstraintRootBinding2 titleBinding = new ConstraintRootBinding2(titleLayout);

        // The remaining children are searched under headerView in a fixed order. The first missing
        // one stops the search, so only that one is reported.
        id = 2131362948;
        TextView firstTextView = (TextView) ViewBindings.findChildViewById(headerView, 2131362948);
        if (firstTextView == null) {
          break missingId;
        }

        id = 2131362989;
        TextView secondTextView = (TextView) ViewBindings.findChildViewById(headerView, 2131362989);
        if (secondTextView == null) {
          break missingId;
        }

        id = 2131362998;
        TextView thirdTextView = (TextView) ViewBindings.findChildViewById(headerView, 2131362998);
        if (thirdTextView == null) {
          break missingId;
        }

        id = 2131363728;
        LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(headerView, 2131363728);
        if (rowLayout == null) {
          break missingId;
        }

        id = 2131363875;
        AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(headerView, 2131363875);
        if (firstLabel == null) {
          break missingId;
        }

        id = 2131363993;
        AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(headerView, 2131363993);
        if (secondLabel == null) {
          break missingId;
        }

        id = 2131364031;
        AppCompatTextView thirdLabel = (AppCompatTextView) ViewBindings.findChildViewById(headerView, 2131364031);
        if (thirdLabel == null) {
          break missingId;
        }

        id = 2131364416;
        View bottomView = ViewBindings.findChildViewById(headerView, 2131364416);
        if (bottomView == null) {
          break missingId;
        }

        // Reached only when all eleven lookups have succeeded.
        return new ToolbarHeaderBinding(titleBinding, firstTextView, secondTextView, thirdTextView,
            rowLayout, firstLabel, secondLabel, thirdLabel, bottomView);
      }
      // Reachable only from break missingChildId, and at that point titleView is known to be
      // non-null.
      throw new NullPointerException("Missing required view with ID: ".concat(titleView.getResources().getResourceName(childId)));
    }
    // For example, if the row layout is absent, id was last set to its resource id, so the message
    // names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(id)));
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 means full invalidation. Both footers are invalidated as well, so their own bindings
      // run again.
      mDirtyFlags = 0x4L;
    }
    footer.invalidateAll();
    footerOnlyMyOrder.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either footer counts as pending work for this screen.
    if (footer.hasPendingBindings()) {
        return true;
    }
    if (footerOnlyMyOrder.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean u(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    // localFieldId 0 is the footer and 1 is the footer-only-my-order include. Only fieldId 0 marks
    // this binding dirty, setting 0x1 or 0x2.
    switch (localFieldId) {
      case 0 :
        // footer changed
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeFooterOnlyMyOrder(fieldId);
    }
    return false;
  }
  public final boolean onChangeFooterOnlyMyOrder(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared without being read, then g runs on both footers in a fixed order.
    footer.g();
    footerOnlyMyOrder.g();
  }
}
