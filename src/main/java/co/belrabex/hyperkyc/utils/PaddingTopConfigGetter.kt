/*
 * A singleton function object that returns a config's paddingTop string, or null.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig

internal object PaddingTopConfigGetter :
    Function1<DynamicFormUIConfig, String?> by { it.paddingTop }
