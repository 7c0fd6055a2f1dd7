/*
 * Base list adapter that diffs ListItem rows through ListItem.DIFF_CALLBACK and draws each row
 * with a data-binding layout. Each item must implement ViewTypeProvider. The number its ViewType
 * returns picks the view type and also indexes the constructor's viewTypes to choose the layout to
 * inflate. The inflater exists only between attach and detach, so holders can be created only
 * while the adapter is attached. By default, binding hands the item to the row's binding and
 * applies it at once.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<M: ListItem>(
      private vararg val viewTypes: ViewType
): ListAdapter<ListItem, BaseRecyclerViewAdapter.BindingViewHolder<M>>(ListItem.DIFF_CALLBACK) {

      private var inflater: LayoutInflater? = null

      /**
       * The id is the item's hashCode, so a hash of 42 gives id 42L. Position -1 yields -1.
       */
      final override fun getItemId(position: Int): Long {
            if (position == -1) return -1
            else return (getItem(position) as M).hashCode().toLong()
      }
      final override fun getItemViewType(position: Int): Int {
            val viewType = if (position == -1) return 0 else {
                  val item = getItem(position)

                  if (item !is ViewTypeProvider) throw IllegalStateException(
                        "item must be instance of ${ViewTypeProvider::class.simpleName}"
                  )

                  item.getViewType()
            }

            return viewType.getItemViewType()
      }

      final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            this.inflater = LayoutInflater.from(recyclerView.context)
      }

      final override fun onBindViewHolder(holder: BindingViewHolder<M>, position: Int) {
            if (position != -1) {
                  val item = getItem(position) as M
                  bindItem(holder, item, position)
            }
      }

      /**
       * viewType is used as an index, so with viewTypes (A, B), B.getItemViewType() must return 1.
       * The inflater is null outside attach and detach.
       */
      final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<M> {
            return createViewHolder(inflater!!, viewTypes[viewType], parent)
      }

      final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            this.inflater = null
      }

      /**
       * Passes the item as binding variable 9, then executes pending bindings so the row shows it
       * before the next draw.
       */
      open fun bindItem(holder: BindingViewHolder<M>, item: M, position: Int) {
            holder.binding.setVariable(9, item)
            holder.binding.executePendingBindings()
      }

      open fun createViewHolder(inflater: LayoutInflater, viewType: ViewType, parent: ViewGroup): BindingViewHolder<M> {
            val holder = BindingViewHolder<M>(
                  DataBindingUtil.inflate(inflater, viewType.getLayoutId(), parent, false)
            )
            if (holder.bindingAdapterPosition != -1) {
                  try {
                        val item = getItem(holder.bindingAdapterPosition)
                        if (item is ListItem) {
                        }
                  } catch (e: IndexOutOfBoundsException) {
                  }
            }
            return holder
      }

      class BindingViewHolder<M : ListItem>(
            val binding: ViewDataBinding
      ): RecyclerView.ViewHolder(binding.root)

}
