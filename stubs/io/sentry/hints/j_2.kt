// Plain stand-in for a Sentry internal (R8-renamed) hint type (not public in the served sentry 7.3.0 jar); only what the merged dispatcher cases call.
package io.sentry.hints

interface j_2
