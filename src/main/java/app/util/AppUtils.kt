/*
 * Small Android helpers: guarded map insertion, guarded dialog show and dismiss, visibility
 * toggles, a pre-layout padding snapshot, a ViewModelLazy builder and version checks.
 * compareVersion turns dotted strings into four integers and compares them with a fixed current
 * version. isTodayAppliedNotification reads a stored version and a stored date from the
 * "default_preferences" SharedPreferences through PreferenceStore.appContext and compares them
 * with a target version and today's date.
 */
@file:JvmMultifileClass
@file:JvmName("AppUtilsKt")

package app.util

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.insets.InitialPadding
import app.task.PreferenceStore
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kotlin.reflect.KClass

fun HashMap<String, Any>.putIfNotNull(key: String, value: Any?) {
    value?.let { this[key] = it }
}

/**
 * Does nothing if either argument is null, if the manager has saved its state or is destroyed, or
 * if a fragment with this tag already exists, so the same tag is never shown twice.
 */
fun DialogFragment.showDialogIfAbsent(fragmentManager: FragmentManager?, tag: String?) {
    if (fragmentManager == null || tag == null) return
    if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
    if (fragmentManager.findFragmentByTag(tag) != null) return
    show(fragmentManager, tag)
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Returns null once the view has been laid out; before that, returns its current four paddings.
 */
fun View.getPaddingIfNotLaidOut(): InitialPadding? {
    if (isLaidOut) return null
    return InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

/**
 * The predicate runs on every call, and the value is stored only when it returns true.
 */
fun HashMap<String, Any>.putIfValid(key: String, value: Any, isValid: () -> Boolean) {
    if (isValid.invoke()) this[key] = value
}

/**
 * ViewModelLazy takes the factory producer before the extras producer, so the arguments are passed
 * in a different order here.
 */
public fun <VM : ViewModel> Fragment.createViewModelProvider(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: () -> ViewModelProvider.Factory,
): ViewModelLazy<VM> =
    ViewModelLazy(
        viewModelClass,
        storeProducer,
        factoryProducer,
        extrasProducer
    )

/**
 * Returns 1 when newVersion is higher, -1 when it is lower and 0 when equal; for example, "2.6"
 * becomes [2,6,0,0] and 6 > 5 at index 1 gives 1.
 */
fun compareVersion(newVersion: String): Int {
    val currentVersion = "2.5.1.4"
    val MAX = 4
    val currentSplit = split(currentVersion)
    val newSplit = split(newVersion)

    // when current app version is upper than new version
    for (i in 0 until MAX) {
        if (currentSplit[i] > newSplit[i]) return -1
        if (currentSplit[i] < newSplit[i]) return 1
    }
    return 0
}

private fun split(version: String): IntArray {
    val retVal = IntArray(4)
    val split = version.split(".")
    // Strings with more than four parts give all zeros, missing parts stay 0, and a non-numeric
    // part becomes 0.
    if (split.size in 1..4) {
        for (i in split.indices) {
            retVal[i] = try {
                split[i].toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }
        }
    }
    return retVal
}

fun DialogFragment.dismissDialogSafely() {
    // After state is saved, plain dismiss() would throw IllegalStateException.
    if (isStateSaved) {
        dismissAllowingStateLoss()
    } else {
        dismiss()
    }
}

/**
 * The first preference holds a version and the second holds a "yyyy-MM-dd" date; if reading either
 * one fails, it stays "ERR".
 */
fun isTodayAppliedNotification(targetVersion: String?): Boolean {
    var strDate1 = "ERR"
    var strDate2 = "ERR"
    try {
        strDate1 = PreferenceStore.appContext!!.getSharedPreferences("default_preferences", Context.MODE_PRIVATE)
            .getString("pref_key_version_checker_target_version_for_today_update_notification", "") ?: ""
    } catch (e: Exception) {
    }
    try {
        strDate2 = PreferenceStore.appContext!!.getSharedPreferences("default_preferences", Context.MODE_PRIVATE)
            .getString("pref_key_version_checker_target_version_for_today_notification", "") ?: ""
    } catch (e: Exception) {
    }

    // Returns true only when the stored version matches and the stored date equals today's
    // formatted date or parses to a time after now.
    if (strDate1.isNotEmpty() && strDate1 == targetVersion) {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date1: Date = dateFormat.parse(strDate2)!!
        val date2 = Date()
        val sdf2 = SimpleDateFormat("yyyy-MM-dd")
        val strDate10 = sdf2.format(date2)
        return (strDate2 == strDate10 || date1.time > date2.time)
    }
    return false
}
