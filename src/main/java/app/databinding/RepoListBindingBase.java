/*
 * Abstract binding base with two constructors for two different sets of views. Each constructor
 * keeps a few of its arguments in four public fields typed loosely as Object or ImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class RepoListBindingBase extends ViewDataBinding {
   /**
    * Not final: the second constructor never assigns addImage or pagerView, so after it they stay
    * null.
    */
   public Object addImage;
   public final Object contentView;
   public final ImageView emptyImage;
   public Object pagerView;

   /**
    * Keeps addList, addImage2, enableFilter and refresh; the other views are only accepted.
    */
   public RepoListBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout addContainer, RecyclerView addList, FloatingActionButton addRepo, ImageView addImage2, View enableFilter, FrameLayout filter, ViewPager pager, ImageView refresh, TabLayout tabs, LinearLayout titleBarLayout) {
      super(bindingComponent, root, localFieldCount);
      this.contentView = addList;
      this.emptyImage = addImage2;
      this.pagerView = enableFilter;
      this.addImage = refresh;
   }

   /**
    * Keeps only appbar and bannerImage; the Guideline and text view arguments are not stored.
    */
   public RepoListBindingBase(Object bindingComponent, View root, int index, Guideline guideline10, Guideline guideline2, ConstraintLayout appbar, ImageView bannerImage, AppCompatTextView ctaTextView, Guideline guideline1, AppCompatTextView descriptionTextView, AppCompatTextView nameTextView, AppCompatTextView sizeTextView, Guideline guideline9) {
      super(bindingComponent, root, index);
      this.contentView = appbar;
      this.emptyImage = bannerImage;
   }
}
