/*
 * Abstract holder for the root LinearLayout and a YouTubePlayerView, stored in final public fields
 * once the ViewDataBinding super constructor has run with the given index.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

public abstract class YouTubeBindingBase extends ViewDataBinding {
   public final LinearLayout rootLayout;
   public final YouTubePlayerView youtubeView;

   public YouTubeBindingBase(Object bindingComponent, View root, int index, LinearLayout rootLayout, YouTubePlayerView youtubeView) {
      super(bindingComponent, root, index);
      this.rootLayout = rootLayout;
      this.youtubeView = youtubeView;
   }
}
