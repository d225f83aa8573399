// Stand-in for the marketing SDK's push platform check (not served): the push helper, whose tag its log lines start with.
package app.diagnostics

typealias PlatformEvaluator = moepush.MoEngagePushHelper
