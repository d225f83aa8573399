/*
 * Base binding holding an icon, a container and two text views, plus iconRes, title and subtitle
 * values. The setIcon, setTitle and setSubtitle methods forward to abstract setters that
 * subclasses implement. getTitleText and getSubtitleText read the title and subtitle fields
 * directly, so they report a new value only if a subclass's setter writes that field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {
    public Integer iconRes;
    public String title;
    public String subtitle;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public DetailBaseBinding(Object component, View root, ImageView icon, LinearLayout container, TextView titleView, TextView subtitleView) {
        super(0, root, component);

        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Subclasses decide where each value is stored and which parts are marked for rebinding.
     */
    public abstract void setIconRes(Integer iconRes);
    public abstract void setTitleText(String title);
    public abstract void setSubtitleText(String subtitle);

    public String getTitleText() {
        return title;
    }

    public String getSubtitleText() {
        return subtitle;
    }

    public void setIcon(Integer icon) {
        setIconRes(icon);
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setSubtitle(String subtitle) {
        setSubtitleText(subtitle);
    }
}
