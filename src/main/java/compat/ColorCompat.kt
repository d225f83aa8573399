package compat

import android.content.Context
import androidx.core.content.ContextCompat

object ColorCompat {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int) = ContextCompat.getColor(context, colorRes)
}
