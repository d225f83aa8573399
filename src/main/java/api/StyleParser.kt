/*
 * Reads layout styling from campaign JSON: content alignment as an ActivityBankWebViewBinding
 * constant, and an optional focused style built from the font, background and border that
 * ResponseParser reads, plus a start-focus flag.
 */
package api

import campaign.ActivityBankWebViewBinding
import style.FocusedStyle
import style.StyleAttributes
import org.json.JSONObject
import java.util.Locale

internal object StyleParser {

    internal fun alignmentFromJson(styleJson: JSONObject): ActivityBankWebViewBinding {
        // A missing key yields an empty string, which alignmentFromString maps to NONE.
        val alignmentStr = styleJson.optString("content_alignment", "")
        return alignmentFromString(alignmentStr)
    }

    internal fun alignmentFromString(alignmentStr: String): ActivityBankWebViewBinding {
        return if (alignmentStr.isNotEmpty()) {
            // Upper-casing with Locale.ROOT keeps the match independent of device locale; a string
            // naming no constant makes valueOf throw IllegalArgumentException.
            ActivityBankWebViewBinding.valueOf(alignmentStr.uppercase(Locale.ROOT))
        } else {
            ActivityBankWebViewBinding.NONE
        }
    }

    internal fun focusedStyleFromJson(styleObject: JSONObject, responseObject: JSONObject): FocusedStyle? {
        return if (styleObject.has("focused")) {
            val focusedJson = styleObject.getJSONObject("focused")
            FocusedStyle(
                    ResponseParser().fontFromJson(focusedJson), StyleAttributes(
                    ResponseParser().backgroundFromJson(focusedJson, responseObject),
                    ResponseParser().borderFromJson(focusedJson),
                    focusedJson.optBoolean("has_start_focus", false)
            ))
        } else {
            null
        }
    }
}
