package callbacks

/** Marks a receiver of value callbacks. */
interface ValueCallback
