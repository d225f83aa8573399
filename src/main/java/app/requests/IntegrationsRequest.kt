/*
 * A request carrying integrations. The ArrayList passed in is exposed through the read-only List
 * type and is not copied.
 */
package app.requests

import model.Integration

internal class IntegrationsRequest(
    val baseRequest: BaseRequest,
    integrations: ArrayList<Integration>
) : BaseRequest(baseRequest) {
    val integrations: List<Integration> = integrations
}
