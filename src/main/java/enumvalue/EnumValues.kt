/*
 * Wraps a Visibility's toString text, lower-cased with the default locale, in a LowerCaseValue.
 */
package enumvalue

import app.di.factories.Visibility
import java.util.Locale

fun toLowerCaseValue(enum: Visibility) = LowerCaseValue(enum.toString().lowercase(Locale.getDefault()))
