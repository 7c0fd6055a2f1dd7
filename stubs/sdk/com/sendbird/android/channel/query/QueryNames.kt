// The chat SDK's public channel-list query names (com.sendbird.android.channel.query, not served), the copy's
// query types.
package com.sendbird.android.channel.query

typealias GroupChannelListQueryOrder = group.channel.query.ChannelOrder
typealias MyMemberStateFilter = group.channel.query.MemberStateFilter
