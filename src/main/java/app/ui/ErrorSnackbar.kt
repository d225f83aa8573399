package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import ralrevik.application.R
import ralrevik.application.views.RalrevikSnackbarView

/**
 * A custom [BaseTransientBottomBar] for displaying info, warning and error messages
 */
class ErrorSnackbar(
    parent: ViewGroup,
    content: RalrevikSnackbarView
) : BaseTransientBottomBar<ErrorSnackbar>(
    parent.context,
    parent,
    content,
    SnackbarDefaults.NO_OP_CALLBACK
) {
    companion object {
        /**
         * Default duration for displaying the snackbar, set to LENGTH_LONG
         */
        const val DEFAULT_DURATION = BaseTransientBottomBar.LENGTH_LONG
    }

    init {
        // Remove default background color and padding
        val view = super.getView()
        // Transparent background and zero padding leave all visuals to RalrevikSnackbarView.
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )
        view.setPadding(0, 0, 0, 0)
    }

    /**
     * Factory object for creating instances of [ErrorSnackbar].
     */
    object SnackbarMaker {
        /**
         * Creates an [ErrorSnackbar] with the specified parameters.
         *
         * @param view the view from which to search upwards for a suitable parent to attach the snackbar to.
         * @param message the message to be displayed in the snackbar.
         * @param title the optional title of the snackbar, or null to omit.
         * @param level the [ErrorLevel] of the snackbar.
         * @return An instance of [ErrorSnackbar] with the specified parameters.
         * @throws IllegalArgumentException if no suitable parent view is found.
         */
        @JvmStatic
        fun make(view: View, message: String, title: String?, level: ErrorLevel): ErrorSnackbar {
            // Walk up the view hierarchy to find a suitable parent view
            var parentView: ViewGroup? = null
            var currentView: View? = view
            while (currentView != null) {
                if (currentView is CoordinatorLayout) {
                    // If the current view is a CoordinatorLayout, use it as the parent view
                    parentView = currentView
                    break
                } else if (currentView is FrameLayout) {
                    if (currentView.id == android.R.id.content) {
                        // If the current view is the content view, use it as the parent view
                        parentView = currentView
                        break
                    } else {
                        // Otherwise, remember the FrameLayout as the parent view and keep searching
                        parentView = currentView
                    }
                }
                // Move up the view hierarchy to find the next parent view
                currentView = currentView.parent as? View
            }

            if (parentView != null) {
                val inflater = LayoutInflater.from(view.context)
                // attachToRoot is false: parentView only supplies layout params, and the base
                // class adds the view. The layout's root must be a RalrevikSnackbarView or the cast
                // throws.
                val content = inflater.inflate(
                    R.layout.view_ralrevik_snack_bar_success_info_warning_error,
                    parentView,
                    false
                ) as RalrevikSnackbarView

                with(content) {
                    binding.setSubtitle(message)
                    binding.setTitle(title)
                    binding.setItem(level)
                }

                // Built with NO_OP_CALLBACK, so the content view runs no animation of its own.
                return ErrorSnackbar(parentView, content).apply {
                    // The close button dismisses this snackbar instance.
                    content.binding.cardView.setOnClickListener { dismiss() }
                }
            } else {
                // If no suitable parent view is found, throw an exception
                throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            }
        }
    }

    /**
     * The error level of the snackbar, used to determine the message type.
     */
    enum class ErrorLevel {
        INFO,
        WARNING,
        ERROR
    }
}
