/*
 * Abstract holder that keeps six of the seven views its constructor receives in final public
 * fields, for subclasses and callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TermsBindingBase extends ViewDataBinding {
   public final AppCompatTextView ackTextView;
   public final ImageView backImage;
   public final LinearLayout policyLayout;
   public final LinearLayout termsLayout;
   public final LinearLayout titleBarLayout;
   public final AppCompatTextView urlTextView;

   /**
    * The mnRefreshLayout argument is accepted but stored nowhere; every other view goes to the
    * field of the same name after the super call.
    */
   public TermsBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout titleBarLayout, ImageView backImage, LinearLayout termsLayout, LinearLayout policyLayout, LinearLayout mnRefreshLayout, AppCompatTextView ackTextView, AppCompatTextView urlTextView) {
      super(bindingComponent, root, localFieldCount);
      this.titleBarLayout = titleBarLayout;
      this.backImage = backImage;
      this.termsLayout = termsLayout;
      this.policyLayout = policyLayout;
      this.ackTextView = ackTextView;
      this.urlTextView = urlTextView;
   }
}
