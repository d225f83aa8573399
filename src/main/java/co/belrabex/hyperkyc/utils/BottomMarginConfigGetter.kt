/*
 * A singleton function object that returns a config's marginBottom string, or null.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig

internal object BottomMarginConfigGetter :
    Function1<DynamicFormUIConfig, String?> by { it.marginBottom }
