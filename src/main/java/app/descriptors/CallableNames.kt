package app.descriptors

import names.Name

object CallableNames {
    @JvmField
    val firstName: Name = Name.identifier("getFirst")
    @JvmField
    val lastName: Name = Name.identifier("getLast")
}
