// Stand-in for io.sentry.IntegrationName (newer Sentry than the served 7.3.0): the name an
// integration reports, its class's simple name without the Sentry/Integration/Interceptor/EventProcessor parts.
package io.sentry;

public interface IntegrationName {
    default String getIntegrationName() {
        return getClass().getSimpleName().replace("Sentry", "").replace("Integration", "")
                .replace("Interceptor", "").replace("EventProcessor", "");
    }
}
