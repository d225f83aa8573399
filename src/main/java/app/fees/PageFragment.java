/*
 * Fragment that shows one of several layouts chosen by a required "page" argument, and tags its
 * root view with that page number.
 */
package app.fees;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class PageFragment extends Fragment {
    public int page;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing key fails at creation. A null arguments bundle would instead throw a
        // NullPointerException here.
        if (getArguments().containsKey("page")) {
            page = getArguments().getInt("page");
        } else {
            throw new RuntimeException("Fragment must contain a \"page\" argument!");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Pages 0, 1 and 2 each map to a layout. Any other value falls back to the page-1 layout.
        View inflate = getActivity().getLayoutInflater().inflate((page == 0 ? 2131558782 : page == 1 ? 2131558780 : page == 2 ? 2131558781 : 2131558780), viewGroup, false);
        inflate.setTag(page);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
