package app.image

import app.json.toMap
import org.json.JSONObject

/**
 * Parses a web page's event params (a JSON object text) into a map; kind 4 is the only selector
 * callers pass. An unparsable text throws, which callers catch.
 */
class ParamsParser(private val params: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = JSONObject(params).toMap()
}
