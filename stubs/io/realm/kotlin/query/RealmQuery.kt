// Stand-in for Realm Kotlin's RealmQuery / RealmResults / Sort (not served): queries over the
// in-memory store of io.realm.kotlin.Realm, parsed from Realm's query language.
package io.realm.kotlin.query

import io.realm.kotlin.Realm
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

enum class Sort { ASCENDING, DESCENDING }

class RealmQuery<T : Any> internal constructor(
    private val realm: Realm,
    private val clazz: Class<T>,
    private val filter: String,
    private val args: List<Any?>,
    private val order: List<Pair<String, Sort>> = emptyList()
) {
    private val predicate: (Any) -> Boolean by lazy { QueryParser(filter, args).parse() }

    fun sort(property: String, sortOrder: Sort = Sort.ASCENDING): RealmQuery<T> = sort(property to sortOrder)

    fun sort(vararg properties: Pair<String, Sort>): RealmQuery<T> =
        RealmQuery(realm, clazz, filter, args, order + properties)

    fun find(): RealmResults<T> {
        var items = realm.snapshot(clazz).filter { predicate(it) }
        if (order.isNotEmpty()) {
            items = items.sortedWith { a, b ->
                var result = 0
                for ((property, sort) in order) {
                    result = compareValues(readProperty(a, property), readProperty(b, property))
                    if (sort == Sort.DESCENDING) result = -result
                    if (result != 0) break
                }
                result
            }
        }
        return RealmResults(this, items)
    }

    fun first(): RealmSingleQuery<T> = RealmSingleQuery(this)

    fun count(): Long = find().size.toLong()

    /** Emits the current results, then again after every write to the realm. */
    fun asFlow(): Flow<ResultsChange<T>> = realm.changes.map { ResultsChange(find()) }
}

class RealmSingleQuery<T : Any> internal constructor(private val query: RealmQuery<T>) {
    fun find(): T? = query.find().firstOrNull()
}

class RealmResults<T> internal constructor(private val query: RealmQuery<*>, items: List<T>) : List<T> by items {
    @Suppress("UNCHECKED_CAST")
    fun asFlow(): Flow<ResultsChange<T>> = query.asFlow() as Flow<ResultsChange<T>>
}

@Suppress("UNCHECKED_CAST")
private fun compareValues(a: Any?, b: Any?): Int = when {
    a == null && b == null -> 0
    a == null -> -1
    b == null -> 1
    a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
    a is Comparable<*> && a.javaClass == b.javaClass -> (a as Comparable<Any>).compareTo(b)
    else -> a.toString().compareTo(b.toString())
}

internal fun readProperty(target: Any, name: String): Any? {
    var type: Class<*>? = target.javaClass
    while (type != null && type != Any::class.java) {
        type.declaredFields.firstOrNull { it.name == name }?.let {
            it.isAccessible = true
            return it.get(target)
        }
        type = type.superclass
    }
    val getter = name.replaceFirstChar(Char::uppercaseChar)
    val method = target.javaClass.methods.firstOrNull { it.parameterCount == 0 && (it.name == "get$getter" || it.name == "is$getter" || it.name == name) }
        ?: throw IllegalArgumentException("No property '$name' in ${target.javaClass.simpleName}")
    return method.invoke(target)
}

/** Parses one filter string into a predicate; $n stands for args[n]. */
private class QueryParser(text: String, private val args: List<Any?>) {
    private val tokens = Regex("""\$\d+|'[^']*'|"[^"]*"|\[c]|==|!=|<=|>=|&&|\|\||[()<>=!]|[-+]?\d+(\.\d+)?|[A-Za-z_][A-Za-z0-9_.]*""")
        .findAll(text).map { it.value }.toList()
    private var pos = 0

    fun parse(): (Any) -> Boolean {
        if (tokens.isEmpty()) return { true }
        val result = or()
        require(pos == tokens.size) { "Unexpected '${tokens[pos]}' in query" }
        return result
    }

    private fun peek(): String? = tokens.getOrNull(pos)
    private fun next(): String = tokens.getOrNull(pos++) ?: throw IllegalArgumentException("Query ends early")
    private fun accept(vararg words: String): Boolean {
        val token = peek() ?: return false
        if (words.any { it.equals(token, ignoreCase = true) }) { pos++; return true }
        return false
    }

    private fun or(): (Any) -> Boolean {
        var left = and()
        while (accept("OR", "||")) { val l = left; val r = and(); left = { l(it) || r(it) } }
        return left
    }

    private fun and(): (Any) -> Boolean {
        var left = not()
        while (accept("AND", "&&")) { val l = left; val r = not(); left = { l(it) && r(it) } }
        return left
    }

    private fun not(): (Any) -> Boolean {
        if (accept("NOT", "!")) { val inner = not(); return { !inner(it) } }
        if (accept("(")) { val inner = or(); require(accept(")")) { "Missing )" }; return inner }
        if (accept("TRUEPREDICATE")) return { true }
        if (accept("FALSEPREDICATE")) return { false }
        return comparison()
    }

    private fun comparison(): (Any) -> Boolean {
        val any = accept("ANY", "SOME")
        val property = next()
        val op = next().uppercase()
        val ignoreCase = accept("[c]")
        val value = value(next())
        return { target ->
            val actual = property.split('.').fold<String, Any?>(target) { obj, name -> obj?.let { readProperty(it, name) } }
            if (op == "IN") {
                (value as? Iterable<*> ?: (value as? Array<*>)?.asList() ?: listOf(value)).any { same(actual, it, ignoreCase) }
            } else if (actual is Iterable<*> && (any || value !is Iterable<*>)) {
                actual.any { test(it, op, value, ignoreCase) }
            } else {
                test(actual, op, value, ignoreCase)
            }
        }
    }

    private fun value(token: String): Any? = when {
        token.startsWith("$") -> args[token.substring(1).toInt()]
        token.startsWith("'") || token.startsWith("\"") -> token.substring(1, token.length - 1)
        token.equals("true", true) -> true
        token.equals("false", true) -> false
        token.equals("null", true) || token.equals("nil", true) -> null
        token.toLongOrNull() != null -> token.toLong()
        token.toDoubleOrNull() != null -> token.toDouble()
        else -> token
    }

    private fun same(a: Any?, b: Any?, ignoreCase: Boolean): Boolean = when {
        a is Number && b is Number -> a.toDouble() == b.toDouble()
        a is String && b is String -> a.equals(b, ignoreCase)
        a is Enum<*> && b is String -> a.name == b
        else -> a == b
    }

    private fun test(actual: Any?, op: String, value: Any?, ignoreCase: Boolean): Boolean = when (op) {
        "==", "=" -> same(actual, value, ignoreCase)
        "!=" -> !same(actual, value, ignoreCase)
        "<" -> actual != null && value != null && compareValues(actual, value) < 0
        "<=" -> actual != null && value != null && compareValues(actual, value) <= 0
        ">" -> actual != null && value != null && compareValues(actual, value) > 0
        ">=" -> actual != null && value != null && compareValues(actual, value) >= 0
        "CONTAINS" -> actual is String && value is String && actual.contains(value, ignoreCase)
        "BEGINSWITH" -> actual is String && value is String && actual.startsWith(value, ignoreCase)
        "ENDSWITH" -> actual is String && value is String && actual.endsWith(value, ignoreCase)
        "LIKE" -> actual is String && value is String &&
            Regex(value.replace("*", ".*").replace("?", "."), if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()).matches(actual)
        else -> throw IllegalArgumentException("Unsupported operator $op")
    }
}
