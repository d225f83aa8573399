package theme

import androidx.compose.ui.graphics.Color

/** Colours of small tags: background, icon and text (as app.banner.TagColors holds them). */
interface TagColors {
    val bgColor: Color

    val iconColor: Color

    val textColor: Color

    object ColorDefaults {
        val light: TagColors = object : TagColors {
            override val bgColor = Color(ColorConstants.containerSelected)
            override val iconColor = Color(ColorConstants.accent)
            override val textColor = Color(0xFF0D47A1L)
        }
    }
}
