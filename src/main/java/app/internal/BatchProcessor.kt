package app.internal

/** Processes work in batches. */
class BatchProcessor {
    /** Marks a receiver of a batch processor's events. */
    interface Listener
}
