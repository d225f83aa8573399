/*
 * Binds each document entry to a card showing its name, its points and up to two images, front and
 * back. For each image, the path sent with the document is loaded with Glide and also written to
 * preferences under a key from Utils.getDocumentImageName. When that path is empty, the stored
 * path is loaded instead, and with neither the image and its caption are hidden. Tapping an image
 * hands that image's key, not its URL, to the showFullScreenImage callback.
 */
package kyc.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileCardBinding
import app.ui.holders.BindingViewHolder
import app.prefs.PreferenceStore
import ralrevik.application.R
import ralrevik.application.data.remote.apimanager.responses.DocumentDetail
import ralrevik.application.utils.Utils
import ralrevik.application.views.roundedImage.RoundedImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.databinding.RoundedImageBinding

/**
 * documents may be null, which shows an empty list; showFullScreenImage receives a preference key
 * rather than an image path.
 */
class DocumentListAdapter(
        private val documents: List<DocumentDetail>?,
        private val showFullScreenImage: (String) -> Unit
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (holder is DocumentViewHolder) {
            val bindingProfileCard = holder.binding as ProfileCardBinding
            val documentDetail = documents?.get(position)
            bindingProfileCard.amountText.text = documentDetail?.docDisplayName
            // A null or non-positive point value counts as 0 and hides both texts; e.g. point 5
            // shows "5", while point 0 or null hides the change and percentage texts.
            val percentage = documentDetail?.point ?: 0
            val percentageText = bindingProfileCard.percentageText
            val changeText = bindingProfileCard.changeText
            if(percentage>0) {
                changeText.text = documentDetail?.point.toString()
                percentageText.visibility = View.VISIBLE
            }else{
                changeText.visibility = View.GONE
                percentageText.visibility = View.GONE
            }
            // The true or false argument selects the front or back key, and the same key is used
            // to read, write and open that image.
            val frontKey = Utils.getDocumentImageName(true,documentDetail)
            val backKeys = Utils.getDocumentImageName(false,documentDetail)
            val subTitle = bindingProfileCard.subtitleText
            val logoImage = bindingProfileCard.logoView
            // Without a path from the server, fall back to the last path stored under the document's key
            if(documentDetail!!.frontImagePath.isNullOrEmpty()) {
                if (PreferenceStore.getPreferences(frontKey, "").isNotEmpty())
                    loadImage(logoImage, PreferenceStore.getPreferences(frontKey, ""))
                else {
                    logoImage.visibility = View.GONE
                    subTitle.visibility = View.GONE
                }
            }
            else {
                // Views are made visible again here because a recycled card may have had them
                // hidden by an earlier entry.
                logoImage.visibility = View.VISIBLE
                subTitle.visibility = View.VISIBLE
                loadImage(logoImage, documentDetail.frontImagePath)
                PreferenceStore.putString(frontKey,documentDetail.frontImagePath)
            }
            val title = bindingProfileCard.titleText
            val avatar = bindingProfileCard.avatarView
            // The back image is considered only when the document has two or more images; with
            // imageCount 1 the back image and its title are hidden even if a back path exists.
            if(documentDetail.imageCount>1) {
                if(documentDetail.backImagePath.isNullOrEmpty()) {
                    if (PreferenceStore.getPreferences(backKeys, "").isNotEmpty())
                        loadImage(avatar,PreferenceStore.getPreferences(backKeys, ""))
                    else {
                        avatar.visibility = View.GONE
                        title.visibility = View.GONE
                    }
                }
                else {
                    loadImage(avatar, documentDetail.backImagePath)
                    avatar.visibility = View.VISIBLE
                    title.visibility = View.VISIBLE
                    PreferenceStore.putString(backKeys, documentDetail.backImagePath)
                }
            }
            else{
                avatar.visibility = View.GONE
                title.visibility = View.GONE
            }

            // Listeners are reattached on every bind, so a recycled card opens the keys of its
            // current document.
            logoImage.setOnClickListener {
                showFullScreenImage(frontKey)
            }

            avatar.setOnClickListener {
                showFullScreenImage(backKeys)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_document, parent, false)
        RoundedImageBinding(view, null)
        return DocumentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return  if(documents != null) documents.size else 0
    }

    companion object{
        // Loads the image into the view, showing the profile drawable while loading and on failure
        fun loadImage(profileImageView: RoundedImageView?, imageUrl: String?) {
            // A null view is ignored; DiskCacheStrategy.ALL keeps both the fetched data and the
            // resized result on disk, so later binds of the same path can load from cache.
            profileImageView?.let {
                Glide.with(it.context)
                    .load(imageUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.ic_profile)
                    .placeholder(R.drawable.ic_profile)
                    .into(it)
            }
        }
    }

    class DocumentViewHolder(view: View) : BindingViewHolder(view)
}
