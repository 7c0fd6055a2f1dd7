/*
 * Java-facing helpers over the lifecycle-bound coroutine scopes; several names return the same
 * scope object and are interchangeable. launch imitates Kotlin's default-argument mask. With
 * defaults 2, start is ignored and DEFAULT is used. With defaults 0 and start 1,
 * CoroutineStart.entries[1] is LAZY, so the job waits until it is started. A start outside the
 * enum's range throws, and a null context becomes EmptyCoroutineContext whatever the mask says.
 * createPrefs builds a new DataStore on every call.
 */
package app.util

import android.content.Context
import android.os.Bundle
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.LocalPrefs
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The scopes the screens launch their work in (a view model's scope, a lifecycle owner's scope),
 * and the few helpers the Java callers reach through this one name.
 */
object CoroutineScopes {

    /**
     * This and forViewModel return the same scope, which is cancelled when the view model is
     * cleared.
     */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun forViewModel(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * lifecycleScope, lifecycleScopeOf, scopeIO and scopeOf(owner) all return the owner's single
     * lifecycle scope.
     */
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /** The owner's lifecycle scope; flows launched in it stop when the owner is destroyed. */
    @JvmStatic
    fun scopeIO(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /**
     * Java picks between the two scopeOf overloads at compile time, by the argument's declared
     * type.
     */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Hands [result] to the listener registered under [requestKey] in [fragment]'s manager. */
    @JvmStatic
    fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
        // The ktx extension goes through the fragment's parentFragmentManager. If no started
        // listener holds requestKey yet, the manager keeps the result, and a newer result under
        // the same key replaces it.
        fragment.setFragmentResult(requestKey, result)
    }

    /**
     * `launch` in the form Java code calls it: bit 1 of [defaults] leaves [context] out, bit 2
     * leaves [start] out; [start] is the ordinal of [CoroutineStart].
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(
        if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
        block,
    )

    /** A preferences store kept in the file named [name]. */
    @JvmStatic
    fun createPrefs(context: Context, name: String): LocalPrefs =
        PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile(name) })
}

/**
 * A top-level delegate, so callers convert dp without naming CoroutineUtils, where the conversion
 * itself lives.
 */
fun dpToPx(dp: Int): Float = app.binding.validation.CoroutineUtils.dpToPx(dp)
