/*
 * Three click listeners each hold the adapter and a row position and pass a tap on to the
 * adapter's listener. One opens the album with the adapter's symbol callback. The other two pass
 * the row's first or second image to onSaveName or onEditName. Each reads adapter.listener when
 * clicked, not when built, so replacing the adapter's listener later also changes where taps go.
 */
package app.chatbot.ui

import android.view.View

/*
 * A mate's emotion symbol row in the settings list: its first button picks a picture from the
 * album for the row, the others remove the row's first and second picture (the fourth button,
 * app.listeners.ItemClickListener, removes the third).
 */

/** Opens the album for the symbol at [position]; the adapter's callback applies the choice. */
class CommentWriteTracker(
    private val adapter: NicknameListAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener.onSymbolSelected(position, adapter.onSymbolCallback)
    }
}

/** Removes the first picture of the symbol at [position]. */
class ListButtonListener(
    private val adapter: NicknameListAdapter,
    private val position: Int,
    private val item: CustomEmotionSymbolUiModel,
) : View.OnClickListener {
    /**
     * The row must hold at least one image, since imgs[0] is read when clicked.
     */
    override fun onClick(view: View?) {
        adapter.listener.onSaveName(position, item.imgs[0])
    }
}

/** Removes the second picture of the symbol at [position] ([slot] is the row's button number). */
class DialogButtonListener(
    private val adapter: NicknameListAdapter,
    private val position: Int,
    private val item: CustomEmotionSymbolUiModel,
    private val slot: Int,
) : View.OnClickListener {
    /**
     * The row must hold at least two images, since imgs[1] is read when clicked.
     */
    override fun onClick(view: View?) {
        adapter.listener.onEditName(position, item.imgs[1])
    }
}
