/*
 * Holds typed references to the views of R.layout.activity_detail. inflate inflates the layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order and either
 * returns a binding over all of them or throws naming the first id it could not find. The root
 * must be a CoordinatorLayout, since bind casts it.
 */
package com.selnovo.islam.lugandaquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.selnovo.islam.lugandaquran.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnFavorite;

  @NonNull
  public final Button btnLike;

  @NonNull
  public final Button btnMusaf;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarayout;

  @NonNull
  public final ViewPager detailPagerView;

  @NonNull
  public final LinearLayout titlePanelLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnFavorite, @NonNull Button btnLike,
      @NonNull Button btnMusaf, @NonNull CollapsingToolbarLayout collapsingToolbarayout,
      @NonNull ViewPager detailPagerView, @NonNull LinearLayout titlePanelLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnFavorite = btnFavorite;
    this.btnLike = btnLike;
    this.btnMusaf = btnMusaf;
    this.collapsingToolbarayout = collapsingToolbarayout;
    this.detailPagerView = detailPagerView;
    this.titlePanelLayout = titlePanelLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The layout's root, which callers hand to setContentView or attach themselves.
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML layout params of the root are not applied until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root afterwards, so bind receives the
    // layout's own root and not the parent. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the missing view's id for the
    // message below; only the first missing id is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      Button btnFavorite = rootView.findViewById(id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_like;
      Button btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_musaf;
      Button btnMusaf = rootView.findViewById(id);
      if (btnMusaf == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbarayout;
      CollapsingToolbarLayout collapsingToolbarayout = rootView.findViewById(id);
      if (collapsingToolbarayout == null) {
        break missingId;
      }

      id = R.id.detail_pager_view;
      ViewPager detailPagerView = rootView.findViewById(id);
      if (detailPagerView == null) {
        break missingId;
      }

      id = R.id.title_panel_layout;
      LinearLayout titlePanelLayout = rootView.findViewById(id);
      if (titlePanelLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityDetailBinding((CoordinatorLayout) rootView, appBarLayout, btnFavorite,
          btnLike, btnMusaf, collapsingToolbarayout, detailPagerView, titlePanelLayout, toolbar);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
