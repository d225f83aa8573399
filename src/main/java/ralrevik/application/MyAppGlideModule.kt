package ralrevik.application

import android.content.Context
import com.bumptech.glide.load.resource.bitmap.Downsampler as BitmapDownsampler
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.resource.gif.GifOptions as GifDecodeOptions
import com.bumptech.glide.load.DecodeFormat as ImageDecodeFormat
import com.bumptech.glide.module.AppGlideModule as BaseGlideModule
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import com.bumptech.glide.util.Preconditions as Checks

class MyAppGlideModule : BaseGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Decode bitmaps and GIFs as RGB_565 by default
        Checks.checkNotNull(ImageDecodeFormat.PREFER_RGB_565)
        // Bitmaps and GIFs get the same decode format, so both default to RGB_565, which uses less
        // memory per pixel than ARGB_8888 but has no alpha.
        val requestOptions = ImageRequestOptions().set(BitmapDownsampler.DECODE_FORMAT, ImageDecodeFormat.PREFER_RGB_565)
                .set(GifDecodeOptions.DECODE_FORMAT, ImageDecodeFormat.PREFER_RGB_565)

        builder.setDefaultRequestOptions(requestOptions)
    }
}
