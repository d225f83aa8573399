package mapping

// The filter mapper that MapperConfig groups with the app configuration; registered as a futures singleton.
class FilterMapper
