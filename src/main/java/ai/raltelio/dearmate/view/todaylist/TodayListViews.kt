/*
 * Renames the today-question list screen's binding views, and the date dialog's binding, as
 * read-only extension properties.
 */
package ai.raltelio.dearmate.view.todaylist

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingsItemBinding
import app.databinding.TodayListBinding
import app.databinding.TodayListBinding3

/** The today-question list's views under the names its screens read them by. */
internal val TodayListBinding3.dateHeader: SettingsItemBinding get() = listHeader
/**
 * Chained with dateHeader, dateHeader.dateButton reaches the header's actionButton, typed as a
 * Button.
 */
internal val SettingsItemBinding.dateButton: Button get() = actionButton
internal val TodayListBinding3.recyclerView: RecyclerView get() = itemList
/**
 * Typed as a TextView, so only TextView members of titleView are reachable through this name.
 */
internal val TodayListBinding3.btnAction: TextView get() = titleView

/** The date picker's binding, under the name the dialog reads it by. */
internal val DateSelectionDialog.binding: TodayListBinding get() = getBinding()
