// Stand-in for the marketing SDK's database adapter (not served), named from this package too.
package app.adapter

typealias DbAdapter = database.DbAdapter
