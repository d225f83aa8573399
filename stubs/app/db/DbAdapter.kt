// Stand-in for the marketing SDK's database adapter (not served), named from this package too.
package app.db

typealias DbAdapter = database.DbAdapter
