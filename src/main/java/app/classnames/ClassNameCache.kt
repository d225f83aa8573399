package app.classnames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

val cache: ConcurrentHashMap<KClass<*>, String> = ConcurrentHashMap()

// Looks up the JVM class name, computing and storing it on first use
fun KClass<*>.nameOf(): String {
  var name = cache[this]
  if (name == null) {
    name = java.name
    cache[this] = name
  }
  return name
}
