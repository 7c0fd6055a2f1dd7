// The chat SDK's public channel-list query params (com.sendbird.android.params, not served), the copy's
// ChannelListQuery.
package com.sendbird.android.params

typealias GroupChannelListQueryParams = app.params.ChannelListQuery
