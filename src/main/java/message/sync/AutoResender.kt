/*
 * Sets up the resend machinery: a queue of pending items, a single-thread executor, and atomic
 * connection and resending flags. resendPending logs the current queue size and hands a
 * ResendHeadTask, built around this object, to the executor. Each returned Future is stored in
 * futures. ResendResult is the closed set of outcomes: success, a failure that may be resent
 * automatically, one that may not, and a deleted channel.
 */
package message.sync

import app.alert.BaseMessage
import app.channel2.ChannelCacheManager
import java.util.concurrent.atomic.AtomicBoolean
import app.logging.LogTag
import app.logging.Logger
import errors.ChatException
import threading.NamedThreadFactory
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicReference

class AutoResender(
    val channelCache: ChannelCacheManager
) {
    val resendQueue = LinkedBlockingQueue<Any>()
    val futures = ArrayList<Future<*>>()
    /** Set while a connection is up: resending only happens then. */
    val isConnected = AtomicBoolean(false)
    /**
     * One thread runs submitted tasks one at a time, in the order they were submitted.
     */
    private val resendExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("at-res"))
    private val resending = AtomicReference(false)

    fun resendPending() {
        Logger.devLogTagged(
            LogTag.AUTO_RESENDER,
            "resendHeadAndRepeat called [queue : ${resendQueue.size}]"
        )
        resendExecutor.submit(ResendHeadTask(this)).also { futures.add(it) }
    }

    sealed class ResendResult {
        class Succeeded(
            val message: BaseMessage
        ) : ResendResult() {
            override fun toString(): String {
                return "Succeeded(message=${message.describe()})"
            }
        }

        class AutoResendableFailed(
            val message: BaseMessage,
            val error: ChatException
        ) : ResendResult() {
            override fun toString(): String {
                return "AutoResendableFailed(message=${message.describe()}, e=$error)"
            }
        }

        /**
         * Unlike the other failures, the message may be null here, so toString prints null for it.
         */
        class NonAutoResendableFailed(
            val message: BaseMessage?,
            val error: ChatException
        ) : ResendResult() {
            override fun toString(): String {
                return "NonAutoResendableFailed(message=${message?.describe()}, e=$error)"
            }
        }

        /**
         * As a data class, two ChannelDeleted results with the same flag compare equal.
         */
        data class ChannelDeleted(
            /** Channel delete failure was reported on getChannel */
            val failOnGetChannel: Boolean
        ) : ResendResult()
    }
}
