/*
 * Lists GuideUiModel rows using only the base adapter's binding, with no click handlers.
 */
package app.itemlist

import app.ui.base.BaseRecyclerViewAdapter
import ui.guide.GuideUiModel

class ItemAdapter :
        BaseRecyclerViewAdapter<GuideUiModel>(*ItemViewType.values())
