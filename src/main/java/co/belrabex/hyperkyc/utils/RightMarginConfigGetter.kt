/*
 * A singleton function object that returns a config's marginRight string, or null.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig

internal object RightMarginConfigGetter :
    Function1<DynamicFormUIConfig, String?> by { it.marginRight }
