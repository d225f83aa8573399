/*
 * A singleton function object that returns a config's paddingBottom string, or null.
 */
package co.belrabex.hyperkyc.utils

import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig

internal object PaddingBottomConfigGetter :
    Function1<DynamicFormUIConfig, String?> by { it.paddingBottom }
