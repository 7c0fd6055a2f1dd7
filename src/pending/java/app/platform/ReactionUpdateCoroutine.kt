package app.platform

import java.util.UUID
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// 리액션 업데이트 핸들러를 등록하고, 채널이 닫히면 해제한다.
suspend fun ProducerScope<Pair<ll.j_2, bn.p_2>>.reactionUpdates() {
    // A fresh id per collector, reused in awaitClose so that the same registration is removed.
    val id = UUID.randomUUID().toString()
    val handler = ReactionChannelHandler(this@reactionUpdates)

    xl.e_2.c("id: $id, handler: $handler")

    if (id.isNotEmpty()) {
        kl.o_2.i(true).y.A(id, handler)
    }
    awaitClose {
        if (id.isNotEmpty()) {
            kl.o_2.i(true).y.B(id, false)
        }
    }
}
