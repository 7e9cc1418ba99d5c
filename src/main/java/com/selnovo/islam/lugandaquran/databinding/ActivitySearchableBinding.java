/*
 * Gives typed access to the RecyclerView and Toolbar of the activity_searchable layout, whose root
 * is a LinearLayout. Both inflate overloads lead into bind, which finds each child by ID and
 * either returns a complete binding or throws, naming the first absent view.
 */
package com.selnovo.islam.lugandaquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnovo.islam.lugandaquran.R;

public final class ActivitySearchableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchListview;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchableBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchListview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchListview = searchListview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the parent only supplies layout params here.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_searchable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchableBinding bind(@NonNull View rootView) {
    int id;
    // search_listview is checked before toolbar, so when both are missing the exception names
    // search_listview.
    missingId: {
      id = R.id.search_listview;
      RecyclerView searchListview = rootView.findViewById(id);
      if (searchListview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout. Any other root type throws ClassCastException, and
      // only after both children were found.
      return new ActivitySearchableBinding((LinearLayout) rootView, searchListview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
