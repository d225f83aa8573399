package text

object StringConcat {
    /** Appends value and suffix to builder and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String?) = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun concat(prefix: String?, value: Any?, suffix: String?) = "$prefix$value$suffix"
}
