/*
 * Lets a list item name its ViewType. BaseRecyclerViewAdapter throws for items that lack it.
 */
package app.ui.base

interface ViewTypeProvider {
    
    fun getViewType(): ViewType
}
