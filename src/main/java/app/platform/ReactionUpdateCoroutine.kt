package app.platform

import app.alert.ReactionEvent
import channel.BaseChannel
import com.sendbird.android.SendbirdChat
import app.logging.Logger

import java.util.UUID
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// 리액션 업데이트 핸들러를 등록하고, 채널이 닫히면 해제한다.
suspend fun ProducerScope<Pair<BaseChannel, ReactionEvent>>.reactionUpdates() {
    // A fresh id per collector, reused in awaitClose so that the same registration is removed.
    val id = UUID.randomUUID().toString()
    val handler = ReactionChannelHandler(this@reactionUpdates)

    Logger.devFormatted("id: $id, handler: $handler")

    if (id.isNotEmpty()) {
        SendbirdChat.getInstance(true)!!.localCacheManager.addChannelHandler(id, handler)
    }
    awaitClose {
        if (id.isNotEmpty()) {
            SendbirdChat.getInstance(true)!!.localCacheManager.removeChannelHandler(id)
        }
    }
}
