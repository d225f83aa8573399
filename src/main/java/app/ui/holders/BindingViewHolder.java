/*
 * Resolves the data binding attached to a RecyclerView item view and keeps it in the public
 * binding field.
 */
package app.ui.holders;

import util.ParamEncoder;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public BindingViewHolder(View view) {
        super(view);
        DataBinderMapperImpl mapperImpl = DataBindingUtil.a;
        int ignoredValue = ViewDataBinding.w;
        // A binding already stored under this tag key is reused. Otherwise the view's plain String
        // tag is passed to the mapper to get a layout id.
        ViewDataBinding existing = view != null ? (ViewDataBinding) view.getTag(2131362219) : null;
        if (existing == null) {
            Object tag = view.getTag();
            if (tag instanceof String) {
                String str = (String) tag;
                MergedDataBinderMapper mapper = DataBindingUtil.a;
                int layoutId = mapper.d(str);
                // A layout id of 0 means the tag names no known binding layout. A missing or
                // non-String tag is rejected in the else branch.
                if (layoutId == 0) {
                    throw new IllegalArgumentException(ParamEncoder.concat("View is not a binding layout. Tag: ", tag));
                }
                existing = mapper.b(null, view, layoutId);
            } else {
                throw new IllegalArgumentException("View is not a binding layout");
            }
        }
        this.binding = existing;
    }
}
