/*
 * Recycler adapter for AuthUiModel rows, using every ItemLayout value as a view type.
 */
package app.item.list

import app.ui.base.BaseRecyclerViewAdapter
import auth.AuthUiModel

internal class ItemEntries : BaseRecyclerViewAdapter<AuthUiModel>(
    *ItemLayout.values()
)
