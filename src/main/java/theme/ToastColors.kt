package theme

import androidx.compose.ui.graphics.Color

/**
 * Toast and alert colours: a plain background, and per message type a light background, a border,
 * an accent (icon and title) and a dark message colour that reads on that background.
 */
class ToastColors(
    val backgroundColor: Color,
    val errorBackground: Color,
    val errorBorder: Color,
    val errorAccent: Color,
    val errorMessage: Color,
    val infoBackground: Color,
    val infoBorder: Color,
    val infoAccent: Color,
    val infoMessage: Color,
    val successBackground: Color,
    val successBorder: Color,
    val successAccent: Color,
    val successMessage: Color,
) {
    companion object {
        val Gray = ToastColors(
            backgroundColor = Color(ColorConstants.grayBg),
            errorBackground = Color(0xFFFDECEAL),
            errorBorder = Color(0xFFF5C2C0L),
            errorAccent = Color(0xFFC62828L),
            errorMessage = Color(0xFF5F2120L),
            infoBackground = Color(ColorConstants.containerSelected),
            infoBorder = Color(ColorConstants.accentMuted),
            infoAccent = Color(0xFF1565C0L),
            infoMessage = Color(0xFF0D3C61L),
            successBackground = Color(0xFFEDF7EDL),
            successBorder = Color(0xFFC8E6C9L),
            successAccent = Color(ColorConstants.success),
            successMessage = Color(0xFF1E4620L),
        )
    }
}
