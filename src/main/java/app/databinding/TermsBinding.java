/*
 * Binding for an eight-slot layout rooted at a LinearLayout: mapBindings fills the slots using the
 * static id table, and the private constructor hands slots 1 to 7 to TermsBindingBase. dirtyFlags
 * is set on construction or by invalidateAll and cleared by executeBindings, all under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.caltedor.android.R;

public class TermsBinding extends TermsBindingBase {
   /**
    * Seven ids take slots 1 to 7; slot 0 stays for the root.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      VIEW_ID_MAP.put(R.id.titleBar, 1);
      VIEW_ID_MAP.put(R.id.btnback, 2);
      VIEW_ID_MAP.put(R.id.termsTv, 3);
      VIEW_ID_MAP.put(R.id.ackTv, 4);
      VIEW_ID_MAP.put(R.id.policyTv, 5);
      VIEW_ID_MAP.put(R.id.verCodeTv, 6);
      VIEW_ID_MAP.put(R.id.urlTv, 7);
   }

   public TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Eight slots: the root plus the seven mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
   }

   private TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor's parameter order, not slot order; for example, slot
      // 4 is passed first and slot 2 second.
      super(bindingComponent, root, 0, (LinearLayout)bindings[4], (ImageView)bindings[2], (LinearLayout)bindings[5], (LinearLayout)bindings[3], (LinearLayout)bindings[1], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[6]);
      ((LinearLayout)bindings[0]).setTag(null);
      // Tags the root with this binding so it can be retrieved from the view later.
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
