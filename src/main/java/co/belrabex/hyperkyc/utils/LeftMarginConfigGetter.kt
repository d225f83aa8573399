/*
 * A singleton function object that returns a config's marginLeft string, or null.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig

internal object LeftMarginConfigGetter :
    Function1<DynamicFormUIConfig, String?> by { it.marginLeft }
