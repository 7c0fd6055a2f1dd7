/*
 * Leaves every tab as TabLayoutMediator creates it: onConfigureTab sets no text or icon for any
 * position, so no tab shows a label.
 */
package ai.raltelio.dearmate.compose

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab setup for the chat's plus-menu pager: one untitled tab per page, so the tab row only marks
 * which page is shown.
 */
class TabConfigStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = Unit
}
