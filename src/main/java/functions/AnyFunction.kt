package functions

/** A function value of any arity, cast to its exact type where it is called. */
typealias AnyFunction = Function<*>
