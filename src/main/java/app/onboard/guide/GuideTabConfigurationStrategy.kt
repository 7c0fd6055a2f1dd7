/*
 * A TabLayoutMediator strategy that leaves each tab as created, so tabs get no text, icon or other
 * setup.
 */
package app.onboard.guide

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The guide's tabs are the page dots under the cards: a tab gets no text.
 */
class GuideTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = Unit
}
