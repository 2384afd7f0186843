/*
 * Binding for a two-slot layout, with the root LinearLayout in slot 0 and a YouTubePlayerView in
 * slot 1, both handed to YouTubeBindingBase. dirtyFlags is set to 1 by the constructor and
 * invalidateAll, cleared by executeBindings, and reported by hasPendingBindings under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.caltedor.android.R;
import com.google.android.youtube.player.YouTubePlayerView;

public class YouTubeBinding extends YouTubeBindingBase {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      VIEW_ID_MAP.put(R.id.youtube_view, 1);
   }

   public YouTubeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Two slots: the root plus the single id in VIEW_ID_MAP.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP));
   }

   private YouTubeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (LinearLayout)bindings[0], (YouTubePlayerView)bindings[1]);
      // Uses the rootLayout field, which the base constructor has already set from slot 0, instead
      // of reading the bindings array again.
      this.rootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      // Requested after the flag is set, so the pending check stays true until executeBindings
      // clears it.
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
