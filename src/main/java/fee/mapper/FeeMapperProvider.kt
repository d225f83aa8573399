/*
 * Class built from a BreakDownDtoMapper, which is a plain constructor parameter and not a
 * property.
 */
package fee.mapper

import mapper.BreakDownDtoMapper

class FeeMapperProvider(
    feeMapper : BreakDownDtoMapper
)
