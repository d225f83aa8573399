// Stand-in for the marketing SDK's integration entry (not served), named from this package too.
package model

typealias Integration = config.Integration
