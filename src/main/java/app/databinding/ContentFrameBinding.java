/*
 * Holds final, non-null references to four views of one layout, a content frame, an icon, a header
 * and a footer, so callers use the fields directly instead of looking the views up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentFrameBinding extends ViewDataBinding
{
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    
    /**
     * The header comes fifth and the footer sixth here, the reverse of the field order above; both
     * are LinearLayout, so swapping them compiles and silently crosses the two layouts.
     */
    public ContentFrameBinding(final Object bindingComponent, final View view, final FrameLayout contentFrame, final ImageView icon, final LinearLayout headerLayout, final LinearLayout footerLayout) {
        super(0, view, bindingComponent);
        this.contentFrame = contentFrame;
        this.icon = icon;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
    }
}
