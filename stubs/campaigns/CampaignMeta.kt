// Stand-in for the marketing SDK's in-app campaign meta (not served), named from this package too.
package campaigns

typealias CampaignMeta = model.CampaignMeta
