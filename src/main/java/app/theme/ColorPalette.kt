package app.theme

import androidx.compose.ui.graphics.Color

/** The app's named colors, copied into ZColors by ThemeColors.palette. */
object ColorPalette {
    val white = Color(0xFFFFFFFF)
    val bgBlue = Color(0xFFE3F2FD)
    val darkBlue = Color(0xFF1A237E)
    val brightBlue = Color(0xFF1E88E5)
    val lightBlue = Color(0xFFE3F2FD)
    val successGreen = Color(0xFF2E7D32)
    val darkGreen = Color(0xFF1B5E20)
    val darkRed = Color(0xFFB71C1C)
    val errorRed = Color(0xFFC62828)
    val informationYellow = Color(0xFFF9A825)
    val darkGrey = Color(0xFF616161)
    val grey = Color(0xFF757575)
    val grey1 = Color(0xFF9E9E9E)
    val black = Color(0xFF000000)
    val lightBlue1 = Color(0xFFBBDEFB)
    val secondaryGrey = Color(0xFFEEEEEE)
    val backgroundBlue = Color(0xFFF5F9FF)
    val toastSuccess = Color(0xFF2E7D32)
    val toastError = Color(0xFFC62828)
    val toastInformation = Color(0xFF1565C0)
    val transGrey = Color(0x1F757575)
    val transGreen = Color(0x1F2E7D32)
    val transYellow = Color(0x1FF9A825)
    val transRed = Color(0x1FC62828)
    val transBlue = Color(0x1F1E88E5)
    val transLightBlue = Color(0x1FBBDEFB)
    val transBgGreen = Color(0x142E7D32)
    val transBgRed = Color(0x14C62828)
    val transBgYellow = Color(0x14F9A825)
    val transLightBlue4 = Color(0x0A1E88E5)
}
