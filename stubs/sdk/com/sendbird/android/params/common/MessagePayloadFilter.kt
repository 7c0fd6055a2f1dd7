// The chat SDK's public name for the message payload filter (com.sendbird.android.params.common, not served).
package com.sendbird.android.params.common

typealias MessagePayloadFilter = filter.MessageListFlags
