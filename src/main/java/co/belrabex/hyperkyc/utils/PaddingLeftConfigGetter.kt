/*
 * A singleton function object that returns a config's paddingLeft string, or null.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig

internal object PaddingLeftConfigGetter :
    Function1<DynamicFormUIConfig, String?> by { it.paddingLeft }
