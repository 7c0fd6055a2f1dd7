/*
 * Runs one of twenty numbered actions against a single target object: run() switches on taskID,
 * casts target to the type that case expects and performs one short UI, lifecycle, database,
 * player or message-sync step, so a target that does not match its ID fails with
 * ClassCastException. IDs 0 to 19 each have their own case, and any other value treats target as a
 * DelayedTrigger and sleeps the running thread. The largest cases are 4, which compares semantics
 * properties against entries stored by its previous pass and emits accessibility events, and 18,
 * which calls fillGap to load or reconcile a MessageCollection's cached messages through
 * repository calls made on the running thread. The object holds only target and taskID, so all
 * other state lives in the targets.
 */
package app.task

import android.content.Context
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.n1_2
import androidx.compose.ui.platform.f2_2
import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.k0_2
import androidx.compose.ui.platform.o2_2
import androidx.compose.ui.platform.p2_2
import androidx.compose.ui.platform.u_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.e0_2
import applifecycle.AppStateTracker
import applifecycle.StateCallbacks
import arrays.ArraySet
import collection.ChangesNotifier
import collection.GapChangesNotifier
import collection.GapUpdatesNotifier
import collection.HugeGapNotifier
import app.channel.MessageCollection
import collection.UpdatesNotifier
import compat.ViewCompat
import database.PendingQuery
import database.TableTracker
import engine.Worker
import exception.SdkException
import handler.EventHandler
import app.logging.Logger
import messages.MessageLists
import app.alert.BaseMessage
import observer.ObserverHolder
import player.PlayerController
import request.HugeGapRequest
import sdk.HandlerNotifier
import semantics.AccessibilityAction
import semantics.SemanticsActions
import semantics.SemanticsNode
import semantics.SemanticsProperties
import client.cache.AppState
import tasks.IndexedTask
import text.TextRange
import uiutil.joinToText
import util.DelayedTrigger
import util.ListenerDispatcher
import util.UpsertResultFilter
import view.RefreshState
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.ExecutionException

/**
 * Pairs a target with the action to run on it; the same target may be posted several times with
 * different IDs, and each instance runs the single action its ID selects.
 */
class TaskRunnable(val target: Any, val taskID: Int) : Runnable {

    /**
     * Only reached through taskID 18. It has two paths: when the cache is empty it loads messages
     * around startingPoint and then marks the sync as done; otherwise it compares the synced
     * timestamp window with the cached range and, if they differ, asks the repository whether the
     * gap is huge, then merges or falls back to gap filling.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    private fun fillGap() {
        val mViewModel = target as MessageCollection
        // A collection that fails ensureActive is left untouched: the method returns without
        // setting syncCompleted or dispatching anything.
        try {
            mViewModel.ensureActive()
        } catch (e: SdkException) {
            return
        }

        // messages has empty
        if (mViewModel.cachedMessages.size() <= 0) {
            val actionBaseTS = mViewModel.startingPoint
            Logger.devFormatted("fillPreviousAndNextBlocking(). baseTs: $actionBaseTS")
            var results: List<BaseMessage>? = null
            var tryCount = 0
            // The loop stops once results is non-null, even for an empty list, or after three
            // caught exceptions. Example: two failed loads then a success give tryCount 2 and stop
            // on the non-null results; three failures give tryCount 3 and stop with results still
            // null.
            do {
                try {
                    val repository = mViewModel.repository
                    Logger.devFormatted(">> MessageRepository::loadPreviousAndNextWithoutCache()")
                    val loaded = repository.loadPreviousAndNextWithoutCache(
                        actionBaseTS, repository.channel, repository.params
                    )
                    Logger.devFormatted("fillPreviousAndNextBlocking(). messagesSize: ${loaded.second.size}")
                    results = loaded.second
                    if (results.isNotEmpty()) {
                        val oldestTS = MessageLists.oldestTimestamp(results)
                        val latestTS = MessageLists.latestTimestamp(results)
                        Logger.devFormatted("fillPreviousAndNextBlocking(). oldestTS: $oldestTS, latestTs: $latestTS")
                        // The synced window only grows outward: the oldest mark moves only to an
                        // older value and the latest mark only to a newer one.
                        mViewModel.oldestSyncedTs.updateIfOlder(oldestTS)
                        mViewModel.latestSyncedTs.updateIfNewer(latestTS)
                        val currentList = mViewModel.cachedMessages.upsertAll(results)
                        val cachedCount = mViewModel.cachedMessages.size()
                        // Both flags need a non-empty cache and enough cached messages on that
                        // side of the base timestamp. Example: with previousResultSize 30 and
                        // countBefore returning 12, hasPrevious becomes false even though messages
                        // were loaded.
                        mViewModel.hasPrevious = cachedCount > 0 &&
                                mViewModel.cachedMessages.countBefore(actionBaseTS) >= mViewModel.params.previousResultSize
                        mViewModel.hasNext = cachedCount > 0 &&
                                mViewModel.cachedMessages.countAfter(actionBaseTS) >= mViewModel.params.nextResultSize
                        Logger.devFormatted("++ hasPrevious=${mViewModel.hasPrevious}, hasNext=${mViewModel.hasNext}")
                        // Listeners hear about changes and updates only when the comparison with
                        // loaded.third produced entries, so an unchanged reload dispatches
                        // nothing.
                        val changedMessages = MessageCollection.collectChanges(currentList, loaded.third)
                        if (changedMessages.isNotEmpty()) {
                            ListenerDispatcher.dispatch(mViewModel, ChangesNotifier(mViewModel, changedMessages))
                        }
                        val updatedMessages = UpsertResultFilter.collectUpdates(loaded.third)
                        if (updatedMessages.isNotEmpty()) {
                            ListenerDispatcher.dispatch(mViewModel, UpdatesNotifier(mViewModel, updatedMessages))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    tryCount++
                }
                Logger.devFormatted("++ results size=${results?.size ?: -1}, retry count=$tryCount")
            } while (results == null && tryCount < 3)

            // Set after the loop whether or not any attempt succeeded, so a caller waiting on this
            // flag is released even after three failures.
            mViewModel.syncCompleted.set(true)
            return
        }

        var oldestTS = mViewModel.oldestSyncedTs.get()
        var latestTS = mViewModel.latestSyncedTs.get()
        // The !! relies on the empty-cache branch having returned above, so at least one message
        // is cached here.
        val firstItemTS = mViewModel.cachedMessages.oldestMessage()!!.createdAt
        // Without hasNext the newer side is treated as open-ended, and the sync check below then
        // fails at its first term, so a gap request is always made in that case.
        val lastItemTS =
            if (mViewModel.hasNext) mViewModel.cachedMessages.latestMessage()!!.createdAt else Long.MAX_VALUE

        // The cache counts as synced only when hasNext holds and the synced window covers the
        // whole cached range. Example: oldest 100, first item 150, latest 900, last item 800 pass;
        // an oldest of 200 would not and leads to a gap request.
        if (mViewModel.hasNext && oldestTS <= firstItemTS && latestTS >= lastItemTS) {
            Logger.devFormatted("checkHugeGapAndFillGap(). messages synced. concat event messages")
            mViewModel.syncCompleted.set(true)

        } else {
            try {
                val i = mViewModel.channel
                // The request pairs each end of the cached range with the matching synced mark,
                // and sends how many cached messages lie before oldestTS and after latestTS.
                val cParams = HugeGapRequest(
                    i.url, i.channelType,
                    firstItemTS, oldestTS, mViewModel.cachedMessages.countBefore(oldestTS),
                    latestTS, lastItemTS, mViewModel.cachedMessages.countAfter(latestTS)
                )
                val baseMessageTimeGap = mViewModel.repository.checkHugeGap(cParams)
                // checkHugeGap must return a non-null first value; a null there throws
                // NullPointerException, which the SdkException handler below does not catch.
                val isHugeGap = baseMessageTimeGap.first!!
                Logger.devFormatted("checkHugeGapAndFillGap(). hugeGap: $isHugeGap, hasMore: [${baseMessageTimeGap.second?.prevHasMore}, ${baseMessageTimeGap.second?.nextHasMore}]")
                Logger.devFormatted("size: [${baseMessageTimeGap.second?.prevMessages?.size}, ${baseMessageTimeGap.second?.nextMessages?.size}]")

                // On a huge gap, listeners are only notified; the synced marks and flags stay as
                // they were and syncCompleted is not set.
                if (isHugeGap) {
                    ListenerDispatcher.dispatch(mViewModel, HugeGapNotifier(mViewModel))

                } else {
                    val gapResult = baseMessageTimeGap.second
                    if (gapResult != null) {
                        // hasPrevious is only ever raised here, when at least as many older
                        // messages arrived as were requested; a short reply leaves its earlier
                        // value in place.
                        if (!gapResult.prevMessages.isEmpty()) {
                            oldestTS = MessageLists.oldestTimestamp(gapResult.prevMessages)
                            mViewModel.oldestSyncedTs.updateIfOlder(oldestTS)
                            Logger.devFormatted("requested: ${cParams.prevCount}, received: ${gapResult.prevMessages.size}")
                            if (gapResult.prevMessages.size >= cParams.prevCount) {
                                Logger.devFormatted("changing hasPrevious")
                                mViewModel.hasPrevious = true
                            }
                        }
                        if (!gapResult.nextMessages.isEmpty()) {
                            latestTS = MessageLists.latestTimestamp(gapResult.nextMessages)
                            mViewModel.latestSyncedTs.updateIfNewer(latestTS)
                        }

                        // Newer messages are added to the list before older ones, and the whole
                        // list goes through a single upsertAll.
                        val mergedMessages = ArrayList<BaseMessage>()
                        mergedMessages.addAll(gapResult.nextMessages)
                        mergedMessages.addAll(gapResult.prevMessages)

                        val currentList = mViewModel.cachedMessages.upsertAll(mergedMessages)
                        val removeMessages =
                            MessageCollection.collectChanges(currentList, gapResult.upsertResults)
                        if (removeMessages.isNotEmpty()) {
                            ListenerDispatcher.dispatch(
                                mViewModel,
                                GapChangesNotifier(mViewModel, removeMessages)
                            )
                        }
                        val newMessages =
                            UpsertResultFilter.collectUpdates(gapResult.upsertResults)
                        if (newMessages.isNotEmpty()) {
                            ListenerDispatcher.dispatch(
                                mViewModel,
                                GapUpdatesNotifier(mViewModel, newMessages)
                            )
                        }

                        // The follow-up fills read the synced marks again after the updates above,
                        // so they start from the widened window and use the server's hasMore flags
                        // for each side.
                        val hasNext: Boolean = gapResult.nextHasMore
                        mViewModel.fillNextGap(mViewModel.latestSyncedTs.get(), lastItemTS, hasNext)
                        val hasPrevious: Boolean = gapResult.prevHasMore
                        mViewModel.fillPreviousGap(firstItemTS, mViewModel.oldestSyncedTs.get(), hasPrevious)
                    }
                }

            } catch (e: SdkException) {
                // If the gap check throws an SdkException, both sides are filled anyway, assuming
                // more messages exist in each direction.
                Logger.devFormatted("hugegap exception: " + Log.getStackTraceString(e))
                Logger.devFormatted("Manually filling gap.")
                mViewModel.fillNextGap(mViewModel.latestSyncedTs.get(), lastItemTS, true)
                mViewModel.fillPreviousGap(mViewModel.oldestSyncedTs.get(), firstItemTS, true)
            }
        }
    }

    /**
     * Each branch uses only target and the data reachable from it; IDs outside 0 to 19, negative
     * ones included, reach the DelayedTrigger branch.
     */
    override fun run() {
        when (taskID) {
            0 -> {
                val viewFlipper = target as FocusKeeper
                // Focus follows the visibility of inset type 8.
                val insets = ViewCompat.InsetsAccess.rootWindowInsets(viewFlipper.view)
                // Missing root insets count as not visible, so a focused view then loses focus.
                val needShowIme = insets != null && insets.impl.isVisible(8)
                // Focus is requested only when nothing in the window holds it, so focus already on
                // another view is not taken away.
                if (needShowIme && viewFlipper.view.rootView.findFocus() == null) {
                    viewFlipper.view.requestFocus()
                } else if (!needShowIme && viewFlipper.view.isFocused) {
                    viewFlipper.view.clearFocus()
                }
            }
            1 -> {
                val ia = target as ComponentActivity.f_2
                // The stored Runnable runs at most once per posting, because the field is cleared
                // right after it runs; a null field makes this a no-op.
                ia.s?.let {
                    it.run()
                    ia.s = null
                }
            }
            2 -> {
                val toolbar = target as Toolbar
                // The safe-call chain makes this a no-op when the toolbar has no expanded item to
                // collapse.
                val view: androidx.appcompat.view.menu.h_2? = toolbar.g0?.s
                view?.collapseActionView()
            }
            3 -> {
                val view = target as n1_2
                view.a()
                throw NullPointerException()
            }
            4 -> {
                val t = target as u_2
                t.d.a(true)
                val newSemanticsNodes = t.d.semanticsOwner.a()
                interactor.F(newSemanticsNodes, interactor.B)
                val oldSemanticsNodes: Map<Int, p2_2> = t.q()
                // The scroll scopes kept from the last pass are copied before the shared list is
                // cleared, so each scroll-range key below can look up its earlier scope while new
                // scopes are added to the fresh list.
                val newSemanticsNodesCopy = ArrayList(interactor.E)
                interactor.E.clear()
                val semanticNodeIds = oldSemanticsNodes.keys
                for (id in semanticNodeIds) {
                    // interactor.A is cleared and refilled from t.q() at the end of this branch,
                    // so on entry it holds the entries stored by the previous pass. Ids with no
                    // stored entry are skipped, and in the loop value comes from the current t.q()
                    // node.
                    val newSemanticsNode = interactor.A[id] ?: continue
                    val oldSemanticsNode = oldSemanticsNodes[id]?.a!!
                    val allProperties = oldSemanticsNode.unmergedConfig
                    var propertyChanged = false
                    for ((key, value) in allProperties) {
                        // A scroll range seen for the first time always counts as changed.
                        var pendingDataChange = false
                        if (key == SemanticsProperties.HorizontalScrollAxisRange ||
                            key == SemanticsProperties.VerticalScrollAxisRange
                        ) {
                            // When an id had no scope in the last pass, a new one is built and the
                            // property is forced to count as changed even if its value equals the
                            // stored one.
                            var scrollScope = k0_2.e(id, newSemanticsNodesCopy)
                            if (scrollScope == null) {
                                pendingDataChange = true
                                scrollScope = o2_2(id, interactor.E)
                            }
                            interactor.E.add(scrollScope)
                        }

                        // Unchanged values are skipped, apart from the first-seen scroll range
                        // forced above.
                        if (!pendingDataChange && value == f2_2.E(newSemanticsNode.b, key)) {
                            continue
                        }

                        when (key) {
                            SemanticsProperties.PaneTitle -> {
                                val identifier = value as String
                                if (newSemanticsNode.b.contains(SemanticsProperties.PaneTitle)) {
                                    interactor.D(id, 8, identifier)
                                }
                            }
                            SemanticsProperties.StateDescription, SemanticsProperties.ToggleableState -> {
                                u_2.C(t, t.z(id), 2048, 64, 8)
                                u_2.C(t, t.z(id), 2048, 0, 8)
                            }
                            SemanticsProperties.ProgressBarRangeInfo -> {
                                u_2.C(t, t.z(id), 2048, 64, 8)
                                u_2.C(t, t.z(id), 2048, 0, 8)
                            }
                            SemanticsProperties.Selected -> {
                                if (f2_2.E(
                                        oldSemanticsNode.config,
                                        SemanticsProperties.Role
                                    )?.value == 4
                                ) {
                                    if (f2_2.E(oldSemanticsNode.config, SemanticsProperties.Selected) == true) {
                                        val componentNode = t.z(id)
                                        val event = t.m(
                                            componentNode,
                                            AccessibilityEvent.TYPE_VIEW_SELECTED
                                        )

                                        val scrollableParent =
                                            SemanticsNode(oldSemanticsNode.outerSemanticsNode, true)
                                        val scrollContent = f2_2.E(
                                            scrollableParent.config, SemanticsProperties.ContentDescription
                                        )?.joinToText()
                                        val scrollContentDesc = f2_2.E(
                                            scrollableParent.config, SemanticsProperties.Text
                                        )?.joinToText()
                                        if (scrollContent != null) {
                                            event.contentDescription = scrollContent
                                        }
                                        if (scrollContentDesc != null) {
                                            @Suppress("DEPRECATION")
                                            event.text.add(scrollContentDesc)
                                        }
                                        interactor.A(event)
                                    } else {
                                        u_2.C(t, t.z(id), 2048, 0, 8)
                                    }
                                } else {
                                    u_2.C(t, t.z(id), 2048, 64, 8)
                                    u_2.C(t, t.z(id), 2048, 0, 8)
                                }
                            }
                            SemanticsProperties.ContentDescription -> {
                                val event = t.z(id)
                                interactor.B(event, 2048, 4, value as List<String>)
                            }
                            SemanticsProperties.EditableText -> {
                                if (k0_2.g(oldSemanticsNode)) {
                                    val oldText =
                                        u_2.s(newSemanticsNode.b) ?: String()
                                    val newText =
                                        u_2.s(oldSemanticsNode.unmergedConfig) ?: String()
                                    val cParams =
                                        u_2.K(newText)
                                    // The changed range lies between the common prefix and the common suffix.
                                    var i = 0
                                    var j = 0
                                    val iMax = Math.min(oldText.length, newText.length)
                                    while (i < iMax && oldText[i] == newText[i]) {
                                        i++
                                    }
                                    // Limiting j to iMax - i keeps the suffix from overlapping the
                                    // prefix. Example: "aa" against "aaa" gives i 2 and no suffix,
                                    // so removed 0 and added 1.
                                    while (j < iMax - i &&
                                        oldText[oldText.length - 1 - j] ==
                                        newText[newText.length - 1 - j]
                                    ) {
                                        j++
                                    }
                                    val removed = oldText.length - j - i
                                    val added = newText.length - j - i
                                    // Exactly one of these flags can hold, and only when k0_2.c
                                    // gives different results for the two sides while k0_2.g holds
                                    // for the stored one. In that case an event built by t.n over
                                    // the whole new text replaces the diff event.
                                    val oldIsCleared =
                                        k0_2.g(newSemanticsNode.a) &&
                                                !k0_2.c(newSemanticsNode.a) &&
                                                k0_2.c(oldSemanticsNode)
                                    val newIsCleared =
                                        k0_2.g(newSemanticsNode.a) &&
                                                k0_2.c(newSemanticsNode.a) &&
                                                !k0_2.c(oldSemanticsNode)
                                    val event = if (oldIsCleared || newIsCleared) {
                                        val componentNode = t.z(id)
                                        t.n(
                                            componentNode, 0, 0, newText.length, cParams
                                        )
                                    } else {
                                        val componentNode = t.z(id)
                                        val inputEvent =
                                            t.m(componentNode, AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
                                        inputEvent.fromIndex = i
                                        inputEvent.removedCount = removed
                                        inputEvent.addedCount = added
                                        inputEvent.beforeText = oldText
                                        @Suppress("DEPRECATION")
                                        inputEvent.text.add(cParams)
                                        inputEvent
                                    }
                                    event.className = "android.widget.EditText"
                                    interactor.A(event)
                                    // In the cleared case the same event object is sent a second
                                    // time, after its indices are rewritten from the current
                                    // TextSelectionRange.
                                    if (oldIsCleared || newIsCleared) {
                                        val selectionRange = oldSemanticsNode.unmergedConfig
                                            .get(SemanticsProperties.TextSelectionRange).packedValue
                                        // The packed range keeps its start in the upper 32 bits,
                                        // so shifting right by 32 and converting to Int takes that
                                        // start.
                                        event.fromIndex = (selectionRange shr 32).toInt()
                                        event.toIndex = TextRange.end(selectionRange)
                                        interactor.A(
                                            event
                                        )
                                    }
                                } else {
                                    u_2.C(
                                        t,
                                        t.z(id),
                                        2048,
                                        2,
                                        8
                                    )
                                }
                            }
                            SemanticsProperties.TextSelectionRange -> {
                                // Built the same way as in the cleared-text case, but from the
                                // current node alone, and always sent.
                                val oldText = u_2.s(oldSemanticsNode.unmergedConfig)
                                val text = (oldText?.text ?: String())
                                val cParams = u_2.K(text)
                                val selectionRange = oldSemanticsNode.unmergedConfig
                                    .get(SemanticsProperties.TextSelectionRange).packedValue
                                val accessibilityEvent = t.n(
                                    t.z(id),
                                    (selectionRange shr 32).toInt(),
                                    TextRange.end(selectionRange),
                                    text.length,
                                    cParams
                                )
                                interactor.A(accessibilityEvent)
                                interactor.E(oldSemanticsNode.id)
                            }
                            SemanticsProperties.HorizontalScrollAxisRange, SemanticsProperties.VerticalScrollAxisRange -> {
                                t.u(oldSemanticsNode.layoutNode)
                                // The !! depends on the scope added to interactor.E at the top of
                                // this same iteration, which happens for both scroll-range keys.
                                val scrollObservationScope = k0_2.e(id, interactor.E)!!
                                scrollObservationScope.v =
                                    f2_2.E(
                                        oldSemanticsNode.unmergedConfig,
                                        SemanticsProperties.HorizontalScrollAxisRange
                                    )
                                scrollObservationScope.w =
                                    f2_2.E(
                                        oldSemanticsNode.unmergedConfig,
                                        SemanticsProperties.VerticalScrollAxisRange
                                    )
                                // Observation through snapshotObserver starts only when the
                                // scope's z() check passes, after both axis ranges are copied from
                                // the current node.
                                if (scrollObservationScope.z()) {
                                    t.d.snapshotObserver.a(
                                        scrollObservationScope,
                                        interactor.F,
                                        h0_2(t, scrollObservationScope)
                                    )
                                }
                            }
                            SemanticsProperties.Focused -> {
                                // The extra event is sent only when the node gains focus; the
                                // final call below runs for both gaining and losing focus.
                                if (value as Boolean) {
                                    interactor.A(t.m(t.z(oldSemanticsNode.id), 8))
                                }
                                u_2.C(
                                    t,
                                    t.z(oldSemanticsNode.id),
                                    2048,
                                    0,
                                    8
                                )
                            }
                            SemanticsActions.CustomActions -> {
                                val oldStateDescription =
                                    oldSemanticsNode.unmergedConfig.get(SemanticsActions.CustomActions)
                                val newStateDescription = f2_2.E(
                                    newSemanticsNode.b, SemanticsActions.CustomActions
                                )
                                if (newStateDescription != null) {
                                    // Each custom action contributes a null label.
                                    val oldLabels = LinkedHashSet<String?>()
                                    // Since every label is null, each set is either empty or holds
                                    // just null. This key therefore counts as changed only when
                                    // one side has no actions and the other has some. Example: 2
                                    // old and 3 new actions give equal sets and no change.
                                    for (i in 0 until oldStateDescription.size) {
                                        oldLabels.add(null)
                                    }
                                    val newLabels = LinkedHashSet<String?>()
                                    for (i in 0 until newStateDescription.size) {
                                        newLabels.add(null)
                                    }
                                    propertyChanged =
                                        !(oldLabels.containsAll(newLabels) && newLabels.containsAll(oldLabels))
                                } else if (oldStateDescription.isNotEmpty()) {
                                    propertyChanged = true
                                }
                            }
                            else -> {
                                // Actions are the same object, or have equal labels and agree on
                                // whether the action is null, count as unchanged. Every other
                                // non-action value that reaches this branch counts as changed.
                                if (value is AccessibilityAction<*>) {
                                    val toState = value
                                    val fromState =
                                        f2_2.E(newSemanticsNode.b, key)

                                    val changed = toState !== fromState
                                    if (changed) {
                                        propertyChanged = if (fromState is AccessibilityAction<*>) {
                                            !(toState.label == fromState.label &&
                                                    (toState.action == null) == (fromState.action == null))
                                        } else {
                                            true
                                        }
                                    } else propertyChanged = false

                                } else {
                                    propertyChanged = true
                                }
                            }
                        }
                    }

                    // Keys in the stored entry that the current config lacks also count as a
                    // change, so removing a property is reported even though the loop above only
                    // walks current properties.
                    if (!propertyChanged) {
                        for (entry in newSemanticsNode.b) {
                            if (!oldSemanticsNode.config.contains(entry.key)) {
                                propertyChanged = true
                                break
                            }
                        }
                    }
                    // At most one event is sent per node, however many of its properties changed.
                    if (propertyChanged) {
                        u_2.C(t, t.z(id), 2048, 0, 8)
                    }
                }
                val newlyAppearedIds = ArraySet<Int>()
                // Ids in t.v whose current node is gone or no longer has a pane title are reported
                // with code 32 and the title from the stored entry, which may be null.
                for (id in t.v) {
                    val currentNode = t.q()[id]?.a
                    if (currentNode != null && currentNode.config.contains(SemanticsProperties.PaneTitle)) {
                        continue
                    }
                    newlyAppearedIds.add(id)
                    val labeledBy =
                        interactor.A[id]?.b?.let { f2_2.E(it, SemanticsProperties.PaneTitle) }
                    interactor.D(id, 32, labeledBy)
                }
                // Removal waits until the loop ends, so t.v is not changed while it is being
                // iterated.
                t.v.removeAll(newlyAppearedIds)

                interactor.A.clear()
                for (entry in t.q().entries) {
                    // add returns true only for ids not already in t.v, so each pane title is
                    // reported with code 16 once, when it first appears, and not on every pass.
                    if (entry.value.a.config.contains(SemanticsProperties.PaneTitle) &&
                        t.v.add(entry.key)
                    ) {
                        interactor.D(
                            entry.key,
                            16,
                            entry.value.a.unmergedConfig.get(SemanticsProperties.PaneTitle)
                        )
                    }
                    // Every current node is stored here, which the next pass compares against; the
                    // root entry and the cleared C flag finish the pass.
                    interactor.A[entry.key] = u_2.g_2(entry.value.a, t.q())
                }
                interactor.B =
                    u_2.g_2(t.d.semanticsOwner.a(), t.q())
                interactor.C = false
            }
            5 -> {
                val view = target as View
                val imeManager = view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Passing 0 as flags asks the input method to show with no extra flags; the call
                // is made for whichever view was posted, focused or not.
                imeManager.showSoftInput(view, 0)
            }
            6 -> {
                (target as androidx.emoji2.text.m_2.b_2).c()
            }
            7 -> {
                (target as e0_2).let {
                    // ON_PAUSE is dispatched only when it.s is 0, and ON_STOP only when it.r is 0
                    // and the flag set with the pause is true, so a stop from this code never
                    // comes before a pause.
                    if (it.s == 0) {
                        it.t = true
                        it.w.f(Lifecycle.Event.ON_PAUSE)
                    }
                    if (it.r == 0 && it.t) {
                        it.w.f(Lifecycle.Event.ON_STOP)
                        it.u = true
                    }
                }
            }
            8 -> {
                (target as TableTracker).let {
                    // The tracker's lock is taken first and observedTables' lock inside it. While
                    // both are held, every trigger state is cleared and needsSync is set, so a
                    // later sync starts from a full reset.
                    synchronized(it) {
                        it.initialized = false
                        synchronized(it.observedTables) {
                            Arrays.fill(it.observedTables.triggerStates, false)
                            it.observedTables.needsSync = true
                        }
                    }
                }
            }
            9 -> {
                target as PendingQuery
                Collections.emptyList<Any?>()
                throw NullPointerException()
            }
            10 -> {
                (target as Worker).let {
                    // Nothing runs on this thread; the Worker's own executor later runs an
                    // IndexedTask with index 9 for it.
                    it.executor.execute(IndexedTask(it, 9))
                }
            }
            11 -> {
                (target as PlayerController).let {
                    it.update()
                }
            }
            12 -> {
                (target as ObserverHolder).let {
                    // Clearing the target drops the holder's reference to what it observed.
                    it.setTarget(null)
                }
            }
            13 -> {
                val f = target as RefreshState
                f.invalidated = true
            }
            14 -> {
                val v = target as com.google.android.exoplayer2.ui.b_2
                v.c()
            }
            15 -> {
                val c = target as com.google.android.exoplayer2.ui.d_2
                c.o()
            }
            16 -> {
                (target as com.google.android.material.timepicker.c_2).j()
            }
            17 -> {
                val c = target as EventHandler
                // Dispatches a HandlerNotifier for this handler to the listeners that
                // ListenerDispatcher keeps for it.
                ListenerDispatcher.dispatch(c, HandlerNotifier(c))
            }
            18 -> {
                fillGap()
            }
            19 -> {
                val p = target as AppStateTracker
                // Read before the transition only for the log line, so the logged value may
                // already be out of date.
                val currentState = p.state.get()
                Logger.devFormatted("onActivityPausedInternal. current : ${currentState}, set : ${AppState.BACKGROUND}")
                var shouldActivated = true
                // The compare-and-set is retried only while the state still reads FOREGROUND.
                // Example: if the state is already BACKGROUND, the first compare-and-set fails,
                // the read differs from FOREGROUND and the loop ends with shouldActivated false,
                // so nothing is broadcast.
                while (!p.state.compareAndSet(
                        AppState.FOREGROUND,
                        AppState.BACKGROUND
                    )
                ) {
                    if (p.state.get() != AppState.FOREGROUND) {
                        shouldActivated = false
                        break
                    }
                }
                // The background callback goes out only when auto detection is on and this call
                // made the switch from FOREGROUND; with detection off the result is only logged.
                val sync = p.autoBackgroundDetection
                if (!sync) {
                    Logger.devFormatted("getAutoBackgroundDetection() : " + sync)
                } else if (shouldActivated) {
                    p.broadcaster.broadcast(StateCallbacks.background)
                }
            }
            else -> {
                val x = target as DelayedTrigger
                // Blocks the thread that runs this task for the whole delay, so it must not run on
                // a thread that has to stay responsive.
                Thread.sleep(x.delayMillis)
                // A missing listener still lets the running flag reset, but if onTriggered throws,
                // the reset below is skipped and running stays true.
                x.listener?.onTriggered()
                // reset
                x.running.set(false)
            }
        }
    }
}
