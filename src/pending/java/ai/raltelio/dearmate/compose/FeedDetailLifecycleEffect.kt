/*
 * Builds the body of a disposable effect that watches a lifecycle for a feed detail screen. It
 * refreshes the view model's taste on resume, but only once the view counts as created and is not
 * being recreated.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.feed.FeedDetailViewModel

class FeedDetailLifecycleEffect(
    val lifecycle: Lifecycle,
    val viewModel: FeedDetailViewModel,
    val isViewCreated: MutableState<Boolean>,
    val underRecreation: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // When added, AndroidX replays the lifecycle events the observer missed. So onCreate
        // clears the flag first, and any replayed onResume then skips the refresh. Some other code
        // must set isViewCreated back to true.
        val observer = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                isViewCreated.value = false
                super.onCreate(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                if (isViewCreated.value && !underRecreation.value) {
                    viewModel.refreshTaste()
                }
                super.onResume(owner)
            }
        }
        lifecycle.addObserver(observer)
        // The lifecycle and the observer are handed over together as the effect's result.
        return LifecycleObserverDisposable(lifecycle, observer)
    }
}
