/*
 * Adapter for content images, built on ItemViewType's single row type.
 */
package app.ui.viewtype

import comment.ui.ContentImageUiModel
import app.ui.base.BaseRecyclerViewAdapter

class ItemViewTypes : BaseRecyclerViewAdapter<ContentImageUiModel>(*ItemViewType.values())
