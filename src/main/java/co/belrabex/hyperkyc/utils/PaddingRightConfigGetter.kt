/*
 * A singleton function object that returns a config's paddingRight string, or null.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig

internal object PaddingRightConfigGetter :
    Function1<DynamicFormUIConfig, String?> by { it.paddingRight }
