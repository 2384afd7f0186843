/*
 * Abstract holder for fourteen typed view references of one layout, each stored once by the
 * constructor into a final public field, so subclasses and callers reach the views without lookups
 * by id.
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

public abstract class OptionsBindingBase extends ViewDataBinding {
   public final ImageView backImage;
   public final FrameLayout fullScreenContainer;
   public final AppCompatTextView errorMessageView;
   public final LinearLayout mnCopyLayout;
   public final LinearLayout mnDownloadLayout;
   public final LinearLayout mnRefreshLayout;
   public final LinearLayout mnShareLayout;
   public final LinearLayout menuItemLayout;
   public final ImageView optionsImage;
   public final FrameLayout optionContainer;
   public final LinearLayout offlineLayout;
   /**
    * Typed as SmoothProgressBar from the smoothprogressbar library, unlike the plain framework
    * views around it.
    */
   public final SmoothProgressBar progressView;
   public final FrameLayout rootLayout;
   /**
    * Typed as the app's CustomWebView, so callers need no cast to use it as one.
    */
   public final CustomWebView webView;

   /**
    * Stores each argument in the field of the same name, except progressBar, which goes into
    * progressView. The super call runs first, as Java requires, before any field is set.
    */
   public OptionsBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView backImage, ImageView optionsImage, AppCompatTextView errorMessageView, FrameLayout fullScreenContainer, LinearLayout mnRefreshLayout, LinearLayout mnCopyLayout, LinearLayout mnDownloadLayout, LinearLayout mnShareLayout, LinearLayout menuItemLayout, FrameLayout optionContainer, LinearLayout offlineLayout, SmoothProgressBar progressBar, FrameLayout rootLayout, CustomWebView webView) {
      super(bindingComponent, root, localFieldCount);
      this.backImage = backImage;
      this.optionsImage = optionsImage;
      this.errorMessageView = errorMessageView;
      this.fullScreenContainer = fullScreenContainer;
      this.mnRefreshLayout = mnRefreshLayout;
      this.mnCopyLayout = mnCopyLayout;
      this.mnDownloadLayout = mnDownloadLayout;
      this.mnShareLayout = mnShareLayout;
      this.menuItemLayout = menuItemLayout;
      this.optionContainer = optionContainer;
      this.offlineLayout = offlineLayout;
      this.progressView = progressBar;
      this.rootLayout = rootLayout;
      this.webView = webView;
   }
}
