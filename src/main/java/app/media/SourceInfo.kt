package app.media

/** Information about a media source. */
interface SourceInfo {
    /** One result a source reports to its event listener. */
    interface ResultValue
}
