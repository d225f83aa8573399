/*
 * Builds a Graph API POST request to me/staging_resources that uploads one image under the "file"
 * parameter. The attachment is chosen by Uri scheme: file Uris are opened as a read-only
 * descriptor, and content Uris are passed as they are. Every other scheme throws, and the request
 * is returned unsent.
 */
package staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import app.tasks3.ReportableException
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException

@Throws(FileNotFoundException::class)
internal fun buildImageStagingRequest(
    token: AccessToken?,
    imageUri: Uri,
    callback: GraphRequest.Callback?
): GraphRequest {
    val uriPath = imageUri.path

    // Scheme matching ignores case, so "FILE" counts as file. A file Uri with a null path fails
    // this branch, misses the content check and ends in the exception.
    val request = if (
        "file".equals(imageUri.scheme, ignoreCase = true) && uriPath != null
    ) {
        // Opening a missing or unreadable path throws FileNotFoundException, which the function
        // declares.
        val file = ParcelFileDescriptor.open(File(uriPath), ParcelFileDescriptor.MODE_READ_ONLY)
        val img = GraphRequest.ParcelableResourceWithMimeType(file, "image/png")
        // Capacity 1 matches the single "file" entry.
        val parameters = Bundle(1)
        parameters.putParcelable("file", img)
        GraphRequest(
            token,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback
        )
    } else if ("content".equals(imageUri.scheme, ignoreCase = true)) {
        // Content Uris are attached by Uri, so no file is opened here. Both branches label the
        // data image/png.
        val img = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", img)
        GraphRequest(
            token,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback
        )
    } else {
        throw ReportableException("The image Uri must be either a file:// or content:// Uri")
    }

    return request
}
