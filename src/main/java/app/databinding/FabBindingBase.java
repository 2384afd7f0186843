/*
 * Abstract binding base that extends ViewDataBinding and keeps two image views out of the many
 * views its constructor receives. Subclasses pass in views from their own slot lookup, and nothing
 * here stores the remaining arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabBindingBase extends ViewDataBinding {
   public final AppCompatImageView addImage;
   public final AppCompatImageView emptyImage;

   /**
    * The super call must come first. After it, emptyImage2 goes into addImage and addImage2 into
    * emptyImage, and the other view arguments are accepted but not kept.
    */
   public FabBindingBase(Object bindingComponent, View root, int localFieldCount, FloatingActionButton addRepo, FrameLayout addContainer, RecyclerView addList, ExtendedFloatingActionButton addExtTab, AppCompatImageView addImage2, FrameLayout adBanner, FrameLayout adContainer, AppCompatTextView adLabel, AppCompatTextView addExtended, LinearLayout addLayout, LinearLayout emptyList, AppCompatTextView emptyTab, AppCompatImageView emptyImage2, RecyclerView list, LinearLayout mnRefreshLayout, TextView tabs) {
      super(bindingComponent, root, localFieldCount);
      this.addImage = emptyImage2;
      this.emptyImage = addImage2;
   }
}
