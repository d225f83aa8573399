package binding

/** Marks the bindings built by hand from a layout's views, without data binding. */
interface LayoutBinding
