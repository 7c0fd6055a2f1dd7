/*
 * A function object that calls dispose() on each Disposable passed to it.
 */
package app.channel

import handler.Disposable

internal object CollectionDisposer : Function1<Disposable, Unit> {

    override fun invoke(disposable: Disposable) {
        disposable.dispose()
    }
}
