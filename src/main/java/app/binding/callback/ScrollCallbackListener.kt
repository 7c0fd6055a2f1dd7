/*
 * Adapts EndlessScrollListener so each loadMore request runs the callback.
 */
package app.binding.callback

import app.binding.listener.UnitAction
import app.task.EndlessScrollListener

class ScrollCallbackListener(val callback: UnitAction) : EndlessScrollListener() {
    override fun loadMore() {
        callback.invoke()
    }
}
