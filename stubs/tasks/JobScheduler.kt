// Plain stand-in for MoEngage's internal task handler (not served here); only what the merged dispatcher cases call.
package tasks

import logger.Logger

class JobScheduler(val logger: Logger)
