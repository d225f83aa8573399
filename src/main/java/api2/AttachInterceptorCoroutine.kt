/*
 * Reports HTTP 401 responses by emitting UiEvent.UnauthorizedAccess on TrendingPackFlow; other
 * statuses trigger nothing, and the response is passed on unchanged.
 */
package api2

import app.core.TrendingPackFlow
import app.core.UiEvent
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.util.pipeline.PipelineContext

internal class AttachInterceptorCoroutine : suspend (PipelineContext<HttpResponse, Unit>, HttpResponse) -> Unit {

    override suspend fun invoke(context: PipelineContext<HttpResponse, Unit>, response: HttpResponse) {
        if (response.status == HttpStatusCode.Unauthorized) {
            TrendingPackFlow.emit(UiEvent.UnauthorizedAccess)
        }
    }
}
