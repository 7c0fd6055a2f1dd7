/*
 * Composition local for a shared launcher holder, null unless provided.
 */
package ui.launcher

import androidx.compose.runtime.staticCompositionLocalOf

val lazyHolder = staticCompositionLocalOf<LauncherHolder<Any?>?> { null }
