/*
 * Abstract holder for seven typed view references, each set once in the constructor into a final
 * public field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.caltedor.android.custom.CustomWebView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public abstract class WebViewBindingBase extends ViewDataBinding {
   public final ImageView backImage;
   public final AppCompatTextView errorMessageView;
   public final LinearLayout offlineLayout;
   /**
    * A FrameLayout, distinct from progressView, which holds the SmoothProgressBar; the two come
    * from separate constructor arguments.
    */
   public final FrameLayout progressBar;
   public final FrameLayout rootLayout;
   public final SmoothProgressBar progressView;
   public final CustomWebView webView;

   /**
    * Fields are assigned in a different order from the parameters, which has no effect because
    * each simply copies its own argument; the super call must precede them.
    */
   public WebViewBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, ImageView backImage, AppCompatTextView errorMessageView, LinearLayout offlineLayout, FrameLayout progressBar, SmoothProgressBar progressView, CustomWebView webView) {
      super(bindingComponent, root, localFieldCount);
      this.progressBar = progressBar;
      this.rootLayout = rootLayout;
      this.backImage = backImage;
      this.errorMessageView = errorMessageView;
      this.offlineLayout = offlineLayout;
      this.progressView = progressView;
      this.webView = webView;
   }
}
