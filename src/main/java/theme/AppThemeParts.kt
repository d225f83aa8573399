package theme

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.StyleLocal
import app.theme2.Typography

/** The nearest provided Style's colours, as callers read them (appColors().surface ...). */
@Composable
@ReadOnlyComposable
fun appColors(): ColorScheme = StyleLocal.current.colors

/** The nearest provided Style's shapes (appShapes().medium ...). */
@Composable
@ReadOnlyComposable
fun appShapes(): Shapes = StyleLocal.current.shapes

/** The nearest provided Style's text styles (appTypography().body ...). */
@Composable
@ReadOnlyComposable
fun appTypography(): Typography = StyleLocal.current.typography
