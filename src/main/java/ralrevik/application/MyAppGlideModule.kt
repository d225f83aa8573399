package ralrevik.application

import android.content.Context
import bitmap.BitmapDownsampler
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.d_2
import gif.GifDecodeOptions
import load.ImageDecodeFormat
import module.BaseGlideModule
import request.ImageRequestOptions
import util.Checks

class MyAppGlideModule : BaseGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Decode bitmaps and GIFs as RGB_565 by default
        Checks.checkNotNull(ImageDecodeFormat.PREFER_RGB_565)
        // Bitmaps and GIFs get the same decode format, so both default to RGB_565, which uses less
        // memory per pixel than ARGB_8888 but has no alpha.
        val requestOptions = ImageRequestOptions().setOption(BitmapDownsampler.DECODE_FORMAT, ImageDecodeFormat.PREFER_RGB_565)
                .setOption(GifDecodeOptions.DECODE_FORMAT, ImageDecodeFormat.PREFER_RGB_565) as ImageRequestOptions

        builder.m = d_2(requestOptions)
    }
}
