/*
 * Holds typed references to the views of R.layout.activity_main. inflate inflates the layout and
 * passes its root to bind. bind looks up the pager, tab strip, progress bar and toolbar by id and
 * returns a binding only if all four exist, otherwise it throws naming the first missing id. The
 * root is cast to LinearLayout.
 */
package com.selnovo.islam.lugandaquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import com.selnovo.islam.lugandaquran.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mainPager;

  @NonNull
  public final TabLayout mainPagerTab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager mainPager,
      @NonNull TabLayout mainPagerTab, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainPager = mainPager;
    this.mainPagerTab = mainPagerTab;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so the binding always holds the layout's root; a null
    // parent with attachToParent true would fail here.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break reports exactly the first view not found.
    missingId: {
      id = R.id.main_pager;
      ViewPager mainPager = rootView.findViewById(id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.main_pager_tab;
      TabLayout mainPagerTab = rootView.findViewById(id);
      if (mainPagerTab == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, mainPager, mainPagerTab, progressBar,
          toolbar);
    }
    // getResourceName turns the int id into a readable package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
