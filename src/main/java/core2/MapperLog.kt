/*
 * Fixed log message prefix for the mapper's fromJson path, produced lazily when invoked.
 */
package core2

internal object MapperLog : () -> String {
    override fun invoke() = "Core_Mapper fromJson() : "
}
