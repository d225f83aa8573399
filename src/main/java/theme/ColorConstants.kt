package theme

/** The palette's raw ARGB values (as Long) that the light and dark color presets are built from. */
object ColorConstants {
    const val white = 0xFFFFFFFFL
    const val transparent = 0x00000000L
    const val textDark = 0xFF121212L
    const val textBright = 0xFFF5F5F5L
    const val label = 0xFF616161L
    const val headerTitle = 0xFF1A1A1AL
    const val accent = 0xFF1E88E5L
    const val accentMuted = 0xFFBBDEFBL
    const val success = 0xFF2E7D32L
    const val border = 0xFFE0E0E0L
    const val borderColorLink = 0xFFD6E4FFL
    const val overlay = 0x99000000L
    const val containerHover = 0xFFF2F6FCL
    const val containerSelected = 0xFFE3F2FDL
    const val darkContainer = 0xFF1E1E1EL
    const val darkContainerActive = 0xFF2A2A2AL
    const val darkContainerPressed = 0xFF333333L
    const val gray100padding = 0xFFF5F5F5L
    const val gray100val = 0xFFF5F5F5L
    const val grayBg = 0xFFEEEEEEL
    const val grayBrightDark = 0xFF9E9E9EL
    const val grayInput = 0xFFF7F7F7L
    const val graySelected = 0xFFE0E0E0L
    const val surfaceMuted = 0xFFFAFAFAL
    const val iconBlue = 0xFF1E88E5L
    const val iconMuted = 0xFFBDBDBDL
    const val iconNeutral = 0xFF757575L
    const val iconOrange = 0xFFEF6C00L
    const val iconTint = 0xFF424242L
    const val iconTintMuted = 0xFF9E9E9EL
    const val tabText = 0xFFE0E0E0L
    const val tabDefaultText = 0xFF757575L
    const val tabMuted = 0xFFBDBDBDL
    const val tabStroke = 0xFFE0E0E0L
    const val tabTertiary = 0xFFF5F5F5L
    const val tabAltFill = 0xFF1E88E5L
    const val tabAltStroke = 0xFF1565C0L
    const val tabAltText = 0xFFFFFFFFL
}
