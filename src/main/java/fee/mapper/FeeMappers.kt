/*
 * Bundles the fee slab mapper and the breakdown DTO mapper as read-only properties, so they travel
 * together.
 */
package fee.mapper

import mapper.BreakDownDtoMapper

class FeeMappers(
    val feeSlabDataMapper: FeeSlabDataMapper,
    val feeMapper: BreakDownDtoMapper
)
