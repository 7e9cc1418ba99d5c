/*
 * Holds typed references to the views of the activity_musaf layout, whose root is a
 * SlidingUpPanelLayout, so callers reach the share and slide-up buttons, spinner, toolbar, two
 * text views and ViewPager2 without their own lookups. Both inflate overloads end in bind, which
 * looks up each child by ID and builds the instance. The constructor is private, so bind is the
 * only way to get one. A layout lacking any of these IDs makes bind throw rather than return a
 * binding with null fields.
 */
package com.selnovo.islam.lugandaquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import com.selnovo.islam.lugandaquran.R;

public final class ActivityMusafBinding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final Button imgbtnShare;

  @NonNull
  public final ImageButton imgbtnSlideup;

  /**
   * This view is not looked up by ID. bind passes the root for both this field and rootView, so
   * this field and getRoot() return the same view.
   */
  @NonNull
  public final SlidingUpPanelLayout slideupPanelLayout;

  @NonNull
  public final Spinner spinnerLagSlection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAyahRefMusaf;

  @NonNull
  public final TextView tvClickedAyah;

  @NonNull
  public final ViewPager2 viewpager2;

  private ActivityMusafBinding(@NonNull SlidingUpPanelLayout rootView, @NonNull Button imgbtnShare,
      @NonNull ImageButton imgbtnSlideup, @NonNull SlidingUpPanelLayout slideupPanelLayout,
      @NonNull Spinner spinnerLagSlection, @NonNull Toolbar toolbar,
      @NonNull TextView tvAyahRefMusaf, @NonNull TextView tvClickedAyah,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.imgbtnShare = imgbtnShare;
    this.imgbtnSlideup = imgbtnSlideup;
    this.slideupPanelLayout = slideupPanelLayout;
    this.spinnerLagSlection = spinnerLagSlection;
    this.toolbar = toolbar;
    this.tvAyahRefMusaf = tvAyahRefMusaf;
    this.tvClickedAyah = tvClickedAyah;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusafBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching stays
    // false here and is done by hand below, so attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_musaf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusafBinding bind(@NonNull View rootView) {
    // The cast comes before any child lookup, so a root of another type fails with
    // ClassCastException before any ID is checked.
    SlidingUpPanelLayout slideupPanelLayout = (SlidingUpPanelLayout) rootView;
    int id;
    // Each lookup stores its ID in id before testing the result, so leaving this block leaves id
    // naming the first missing view in this order. For example, if both spinner_lag_slection and
    // toolbar were absent, only spinner_lag_slection is reported.
    missingId: {
      id = R.id.imgbtn_share;
      Button imgbtnShare = rootView.findViewById(id);
      if (imgbtnShare == null) {
        break missingId;
      }

      id = R.id.imgbtn_slideup;
      ImageButton imgbtnSlideup = rootView.findViewById(id);
      if (imgbtnSlideup == null) {
        break missingId;
      }

      id = R.id.spinner_lag_slection;
      Spinner spinnerLagSlection = rootView.findViewById(id);
      if (spinnerLagSlection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ayah_ref_musaf;
      TextView tvAyahRefMusaf = rootView.findViewById(id);
      if (tvAyahRefMusaf == null) {
        break missingId;
      }

      id = R.id.tv_clicked_ayah;
      TextView tvClickedAyah = rootView.findViewById(id);
      if (tvClickedAyah == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = rootView.findViewById(id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new ActivityMusafBinding((SlidingUpPanelLayout) rootView, imgbtnShare, imgbtnSlideup,
          slideupPanelLayout, spinnerLagSlection, toolbar, tvAyahRefMusaf, tvClickedAyah,
          viewpager2);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, such as
    // one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
