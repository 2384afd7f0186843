/*
 * Binding for an eight-slot layout rooted at a ConstraintLayout: the static table assigns ids to
 * slots, mapBindings finds the views, and the private constructor passes slots 1 to 7 to
 * WebViewBindingBase. dirtyFlags, guarded by the instance lock, is set to 1 on construction and by
 * invalidateAll, cleared by executeBindings, and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltedor.android.R;
import com.caltedor.android.custom.CustomWebView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class WebViewBinding extends WebViewBindingBase {
   /**
    * Slot numbers here decide which view each base constructor argument receives, so changing one
    * means changing the casts in the private constructor too.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      VIEW_ID_MAP.put(R.id.progress, 1);
      VIEW_ID_MAP.put(R.id.progressBar, 2);
      VIEW_ID_MAP.put(R.id.webView, 3);
      VIEW_ID_MAP.put(R.id.offlineView, 4);
      VIEW_ID_MAP.put(R.id.errorMessageTv, 5);
      VIEW_ID_MAP.put(R.id.btnCancel, 6);
      VIEW_ID_MAP.put(R.id.btnBarcode, 7);
   }

   public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Eight slots: the root in slot 0 and the seven mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
   }

   private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 is cast to FrameLayout and passed as progressBar, slot 2 to SmoothProgressBar as
      // progressView, and slot 3 to CustomWebView as webView. A layout view of any other type
      // throws ClassCastException here.
      super(bindingComponent, root, 0, (FrameLayout)bindings[7], (ImageView)bindings[6], (AppCompatTextView)bindings[5], (LinearLayout)bindings[4], (FrameLayout)bindings[1], (SmoothProgressBar)bindings[2], (CustomWebView)bindings[3]);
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
