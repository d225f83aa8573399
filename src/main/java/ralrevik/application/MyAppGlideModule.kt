/*
 * Sets app-wide Glide defaults so that both bitmap and GIF decoding prefer RGB_565, which uses
 * half the memory per pixel of ARGB_8888 but has no alpha channel.
 */
package ralrevik.application

import android.content.Context
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.Preconditions

class MyAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Decode bitmaps and GIFs as RGB_565 by default
        Preconditions.checkNotNull(DecodeFormat.PREFER_RGB_565)
        // Both decode options go on one RequestOptions, so a single default covers still images
        // and animated GIF frames.
        val requestOptions = RequestOptions().set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)

        builder.setDefaultRequestOptions(requestOptions)
    }
}
