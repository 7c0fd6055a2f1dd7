/*
 * Abstract binding base with no observable slots that wraps a single RecyclerView and has a static
 * SETTINGS_FLAG constant that the static block sets to 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding4 extends ViewDataBinding {
   public static final int SETTINGS_FLAG;
   public final RecyclerView recyclerView;

   static {
      SETTINGS_FLAG = 0;
   }

   public ListBinding4(Object bindingComponent, View root, RecyclerView recyclerView) {
      super(bindingComponent, root, 0);
      this.recyclerView = recyclerView;
   }
}
