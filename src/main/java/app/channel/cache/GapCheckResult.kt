/*
 * Carries messages on each side, each side's has-more flag, and MessageUpsertResult entries.
 */
package app.channel.cache

import app.alert.BaseMessage
import app.channel.cache.MessageUpsertResult as PushOptionHolder

data class GapCheckResult(
    val prevMessages: List<BaseMessage>,
    val nextMessages: List<BaseMessage>,
    val prevHasMore: Boolean,
    val nextHasMore: Boolean,
    val upsertResults: List<PushOptionHolder>
)
