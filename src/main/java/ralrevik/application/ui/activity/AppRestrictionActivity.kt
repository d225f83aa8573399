/*
 * Shows a full-screen image and nothing else. onCreate inflates the image layout by hand and
 * builds its binding from the found image view. It then lets the window draw past the screen
 * limits, loads the image resource center-cropped with Glide, and sets the layout root as content.
 */
package ralrevik.application.ui.activity

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.ImageOnlyBinding
import com.bumptech.glide.Glide

import com.bumptech.glide.RequestBuilder

import ralrevik.application.R

class AppRestrictionActivity : app.ui.base.BaseActivity() {
    lateinit var binding: ImageOnlyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.image_only, null, false)
        // The inflated layout must contain the image view
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
        // A missing image view fails immediately, with the resource name in the message.
        if (image == null) {
            val resourceName = view.resources.getResourceName(R.id.image)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the layout's root to be a ConstraintLayout.
        binding = ImageOnlyBinding(view as ConstraintLayout, image)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val glide: RequestBuilder<*> = Glide.with(this).load(R.mipmap.threats_spotted).centerCrop()
        glide.into(binding.image)

        setContentView(binding.root)
    }
}
