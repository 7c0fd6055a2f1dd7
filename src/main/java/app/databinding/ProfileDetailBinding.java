/*
 * Abstract data binding base that holds a profile detail screen's views (root layout, back button,
 * toolbar, two lists, an info layout, and several text and image views) plus a public view-model
 * field for subclasses.
 */
package app.databinding;

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfileDetailBinding extends ViewDataBinding {
   public final TextView ageView;
   public final Button backButton;
   public final TextView descriptionView;
   public final TextView genderView;
   public final ImageView hobbyView;
   public final LinearLayout infoLayout;
   public final TextView introView;
   public final TextView jobView;
   public final ConstraintLayout layout;
   public final TextView mbtiView;
   public final TextView nameView;
   public final RecyclerView postList;
   public final ImageButton regionView;
   public final TextView statusView;
   public final RecyclerView tagList;
   public final Toolbar toolbar;
   public ProfileDetailViewModel viewModel;

   /**
    * The parameter order differs from the field declaration order, so subclasses must pass views
    * exactly in this order; the view-model field stays null here.
    */
   public ProfileDetailBinding(Object bindingComponent, View root, ConstraintLayout layout, Button backButton, TextView nameView, ImageButton regionView, ImageView hobbyView, RecyclerView tagList, RecyclerView postList, Toolbar toolbar, TextView ageView, TextView genderView, TextView jobView, TextView mbtiView, TextView statusView, TextView introView, TextView descriptionView, LinearLayout infoLayout) {
      // The 3 is the local field count, which gives subclasses three observable slots with ids 0
      // to 2.
      super(bindingComponent, root, 3);
      this.layout = layout;
      this.backButton = backButton;
      this.nameView = nameView;
      this.regionView = regionView;
      this.hobbyView = hobbyView;
      this.tagList = tagList;
      this.postList = postList;
      this.toolbar = toolbar;
      this.ageView = ageView;
      this.genderView = genderView;
      this.jobView = jobView;
      this.mbtiView = mbtiView;
      this.statusView = statusView;
      this.introView = introView;
      this.descriptionView = descriptionView;
      this.infoLayout = infoLayout;
   }
}
