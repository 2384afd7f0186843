/*
 * Binding for an eleven-slot layout whose root is a ConstraintLayout: the static id table drives
 * ViewDataBinding.mapBindings, and the private constructor passes the found views to
 * RepoListBindingBase by slot. The constructor and invalidateAll set dirtyFlags to 1 and request a
 * rebind, executeBindings sets it to 0, and hasPendingBindings returns whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltedor.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class RepoListBinding extends RepoListBindingBase {
   /**
    * Ten ids map to slots 1 to 10; slot 0 is reserved for the root view.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      VIEW_ID_MAP.put(R.id.titleBar, 1);
      VIEW_ID_MAP.put(R.id.btnback, 2);
      VIEW_ID_MAP.put(R.id.refresh, 3);
      VIEW_ID_MAP.put(R.id.filter, 4);
      VIEW_ID_MAP.put(R.id.enableFilter, 5);
      VIEW_ID_MAP.put(R.id.tabs, 6);
      VIEW_ID_MAP.put(R.id.pager, 7);
      VIEW_ID_MAP.put(R.id.addRepo, 8);
      VIEW_ID_MAP.put(R.id.addContainer, 9);
      VIEW_ID_MAP.put(R.id.addList, 10);
   }

   public RepoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Eleven slots cover the root and the ten mapped ids; a view whose id is absent from the
      // layout leaves its slot null.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_MAP));
   }

   private RepoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is cast to ConstraintLayout right after this call, so this layout's root must be
      // one or the constructor throws ClassCastException.
      super(bindingComponent, root, 0, (FrameLayout)bindings[9], (RecyclerView)bindings[10], (FloatingActionButton)bindings[8], (ImageView)bindings[2], (View)bindings[5], (FrameLayout)bindings[4], (ViewPager)bindings[7], (ImageView)bindings[3], (TabLayout)bindings[6], (LinearLayout)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   // Clears the pending-binding flags.
   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   // Reports whether any bindings are still pending.
   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      // requestRebind runs after the flag is set, so the scheduled pass finds work pending.
      this.requestRebind();
   }

   // The layout declares no variables.
   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   // The layout observes no fields.
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
