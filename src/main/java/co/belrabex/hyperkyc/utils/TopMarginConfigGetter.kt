/*
 * A singleton function object that returns a config's marginTop string, or null.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig

internal object TopMarginConfigGetter :
    Function1<DynamicFormUIConfig, String?> by { it.marginTop }
