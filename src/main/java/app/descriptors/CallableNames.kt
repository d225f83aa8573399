/*
 * Holds two shared Name identifiers, getFirst and getLast, exposed as static Java fields.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.name.Name

object CallableNames {
    @JvmField
    val firstName: Name = Name.identifier("getFirst")
    @JvmField
    val lastName: Name = Name.identifier("getLast")
}
