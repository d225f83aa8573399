package mapper

/** The pack filter mapper the pack repository is given; it has no members of its own. */
class PackFiltersMapper
