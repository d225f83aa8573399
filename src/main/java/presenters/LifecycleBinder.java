package presenters;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

/**
 * A presenter bound to its screen while the screen is started: bind attaches the view (with a new
 * disposables container), unbind clears the disposables and drops the view.
 */
public class LifecycleBinder<V extends BaseView> extends BasePresenter<V> {

    public final void bind(V view) {
        attachView(view);
    }

    public final void unbind() {
        detachView();
    }

    public final boolean isBound() {
        return isViewAttached();
    }
}
