/*
 * Aliases that let the chat panel code read the chat binding's input and action button under other
 * names, convert dp, and suspend until a view lays out again.
 */
package app.chat3

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import app.binding.validation.dpToPx
import app.databinding.ChatDetailBinding2
import app.insets.awaitLayout

/** The chat screen's input and panel button under the names the panel coroutines read them by. */
internal val ChatDetailBinding2.input: EditText get() = messageInput
/**
 * actionIcon and scrollIcon below both resolve to the same actionButton view.
 */
internal val ChatDetailBinding2.actionIcon: ImageButton get() = actionButton

/** This many dp, in pixels of the device. */
internal val Int.dp: Float get() = dpToPx()

/** Suspends until [view] has been laid out again. */
internal suspend fun awaitLayout(view: View) = view.awaitLayout()

/** The panel button, as the insets listener reads it. */
internal val ChatDetailBinding2.scrollIcon: ImageButton get() = actionButton
