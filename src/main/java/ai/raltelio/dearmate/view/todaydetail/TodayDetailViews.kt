/*
 * Renames binding views for the today-question screen as read-only extension properties.
 */
package ai.raltelio.dearmate.view.todaydetail

import android.widget.EditText
import app.databinding.SettingsItemBinding
import app.databinding.TodayDetailBinding

/** The today-question screen's views under the names it reads them by. */
internal val TodayDetailBinding.includedLayout: SettingsItemBinding get() = extraButton
/**
 * Chained with includedLayout, binding.includedLayout.layout reaches the extra button's
 * actionButton.
 */
internal val SettingsItemBinding.layout get() = actionButton
internal val TodayDetailBinding.etMessage: EditText get() = contentInput
