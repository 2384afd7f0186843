/*
 * Binding for a layout with fifteen view slots: a static id table feeds
 * ViewDataBinding.mapBindings, and the private constructor hands the found views to
 * OptionsBindingBase by slot. The constructor and invalidateAll set dirtyFlags and call
 * requestRebind, executeBindings clears the flag, and hasPendingBindings reports it, with every
 * read and write made under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.caltedor.android.R;
import com.caltedor.android.custom.CustomWebView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class OptionsBinding extends OptionsBindingBase {
   /**
    * Maps each layout view id to its slot in the array that mapBindings returns; slot 0 is the
    * root view, so numbering starts at 1.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   /**
    * Nonzero means a rebind is pending; the constructor overwrites the -1 start with 1, and
    * executeBindings resets it to 0.
    */
   public long dirtyFlags = -1L;

   static {
      VIEW_ID_MAP.put(R.id.titleBar, 1);
      VIEW_ID_MAP.put(R.id.btnCancel, 2);
      VIEW_ID_MAP.put(R.id.btnOptions, 3);
      VIEW_ID_MAP.put(R.id.progressBar, 4);
      VIEW_ID_MAP.put(R.id.webView, 5);
      VIEW_ID_MAP.put(R.id.offlineView, 6);
      VIEW_ID_MAP.put(R.id.errorMessageTv, 7);
      VIEW_ID_MAP.put(R.id.fullScreenContainer, 8);
      VIEW_ID_MAP.put(R.id.optionContainer, 9);
      VIEW_ID_MAP.put(R.id.optionMenu, 10);
      VIEW_ID_MAP.put(R.id.mn_refresh_link, 11);
      VIEW_ID_MAP.put(R.id.mn_copy_link, 12);
      VIEW_ID_MAP.put(R.id.mn_download_link, 13);
      VIEW_ID_MAP.put(R.id.mn_share_via_qr, 14);
   }

   public OptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Fifteen is the slot count: the root plus the fourteen ids in VIEW_ID_MAP.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_ID_MAP));
   }

   private OptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[3], (AppCompatTextView)bindings[7], (FrameLayout)bindings[8], (LinearLayout)bindings[12], (LinearLayout)bindings[13], (LinearLayout)bindings[11], (LinearLayout)bindings[14], (LinearLayout)bindings[6], (FrameLayout)bindings[9], (LinearLayout)bindings[10], (SmoothProgressBar)bindings[4], (FrameLayout)bindings[1], (CustomWebView)bindings[5]);
      ((LinearLayout)bindings[0]).setTag(null);
      // Storing the binding under the dataBinding tag lets it be found again from the root view.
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
      // Marking the flag before requestRebind keeps hasPendingBindings true until the scheduled
      // executeBindings runs.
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
