/*
 * Holds typed references to an icon, a close icon, a root linear layout and title and subtitle
 * texts, plus an activity reference. The constructor only stores the views it is handed, and
 * subclasses supply setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.activity.ArchiveListActivity;

public abstract class ArchiveListBinding extends ViewDataBinding {
    /**
     * getActivity returns this field. The constructor never sets it, so it stays null until a
     * subclass's setActivity stores a value.
     */
    public ArchiveListActivity mActivity;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    public ArchiveListBinding(Object bindingComponent, View root, ImageView icon, AppCompatImageView closeIcon, LinearLayout rootLayout,AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(0, root, bindingComponent);
        this.icon = icon;
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


    public abstract void setActivity(ArchiveListActivity activity);

    public ArchiveListActivity getActivity() {
        return mActivity;
    }

}
