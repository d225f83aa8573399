/*
 * Provides a reusable (File) -> Unit callback that ignores its file.
 */
package co.belrabex.hyperkyc.hvsessionrecorder

import java.io.File

object StopCallback : Function1<File, Unit> {
    override operator fun invoke(file: File) {
        //do nothing
    }
}
