/*
 * Pairs a row layout with the view type number the adapter indexes by.
 */
package app.ui.base

import androidx.annotation.LayoutRes

interface ViewType {

    @LayoutRes
    fun getLayoutId(): Int

    fun getItemViewType(): Int

}
