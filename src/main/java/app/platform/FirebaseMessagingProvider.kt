package app.platform

import ai.raltelio.dearmate.model.PushType
import app.chat2.PeriodicTask
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Topic names are the push type, then "_", then the id, so for id 42 each topic ends in "_42".
 * stop (called on sign-in) subscribes to the user's topics, start (called on sign-out) ends them;
 * both must list the same eight types, or a topic missing from start stays subscribed.
 */
class FirebaseMessagingProvider(private val messaging: FirebaseMessaging) : PeriodicTask {

    // Unsubscribes from every push topic of the given id
    override suspend fun start(id: Long) = withContext(Dispatchers.IO) {
        // All eight calls run at once on the IO dispatcher. start returns only after every launched
        // call ends, and an exception in one cancels the rest.
        joinAll(
            launch { messaging.unsubscribeFromTopic("${PushType.NEW_CONTENT}_$id") },
            launch { messaging.unsubscribeFromTopic("${PushType.REPLY_CONTENT}_$id") },
            launch { messaging.unsubscribeFromTopic("${PushType.LIKE_CONTENT}_$id") },
            launch { messaging.unsubscribeFromTopic("${PushType.REPLY_ANSWER}_$id") },
            launch { messaging.unsubscribeFromTopic("${PushType.LIKE_ANSWER}_$id") },
            launch { messaging.unsubscribeFromTopic("${PushType.LIKE_ANSWER_COMMENT}_$id") },
            launch { messaging.unsubscribeFromTopic("${PushType.REPLY_GUESTBOOK}_$id") },
            launch { messaging.unsubscribeFromTopic("${PushType.NEW_NOTICE}_$id") }
        )
    }

    // Subscribes to every push topic of the given id
    override suspend fun stop(id: Long) = withContext(Dispatchers.IO) {
        // When a push type is added, add it here and in start.
        joinAll(
            launch { messaging.subscribeToTopic("${PushType.NEW_CONTENT}_$id") },
            launch { messaging.subscribeToTopic("${PushType.REPLY_CONTENT}_$id") },
            launch { messaging.subscribeToTopic("${PushType.LIKE_CONTENT}_$id") },
            launch { messaging.subscribeToTopic("${PushType.REPLY_ANSWER}_$id") },
            launch { messaging.subscribeToTopic("${PushType.LIKE_ANSWER}_$id") },
            launch { messaging.subscribeToTopic("${PushType.LIKE_ANSWER_COMMENT}_$id") },
            launch { messaging.subscribeToTopic("${PushType.REPLY_GUESTBOOK}_$id") },
            launch { messaging.subscribeToTopic("${PushType.NEW_NOTICE}_$id") }
        )
    }
}
