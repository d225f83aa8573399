package com.ralrevik.core.db.objects

// A campaign token of a network coin, parsed by Gson from ZInstantCoin.campaignJson. No caller reads its fields.
class CampaignEntity
