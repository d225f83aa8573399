package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.activity.ArchiveListActivity;

/**
 * Base binding for an archive list header. The two image views and the two text views share types,
 * so a swapped argument in the subclass call still compiles.
 */
public abstract class ArchiveListBinding extends ViewDataBinding {
    public ArchiveListActivity mViewModel;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatImageView closedIcon;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView total;
    public ArchiveListBinding(Object bindingComponent, View root, ImageView icon, AppCompatImageView closedIcon, LinearLayout header,AppCompatTextView title, AppCompatTextView total) {
        super(0, root, bindingComponent);
        this.icon = icon;
        this.closedIcon = closedIcon;
        this.header = header;
        this.title = title;
        this.total = total;
    }


    public abstract void setViewModel(ArchiveListActivity viewModel);

}
