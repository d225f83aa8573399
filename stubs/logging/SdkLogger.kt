// Stand-in for the MoEngage core SDK's static logger (not served), named from this package: the logger stand-in's companion.
package logging

typealias SdkLogger = logger.Logger
