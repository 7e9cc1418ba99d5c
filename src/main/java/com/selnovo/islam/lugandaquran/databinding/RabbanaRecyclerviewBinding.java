/*
 * Binds the rabbana_recyclerview layout, whose root is the RecyclerView itself, so getRoot and
 * rabbanaListview return the same object and bind does no ID lookup.
 */
package com.selnovo.islam.lugandaquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnovo.islam.lugandaquran.R;

public final class RabbanaRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rabbanaListview;

  private RabbanaRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rabbanaListview) {
    this.rootView = rootView;
    this.rabbanaListview = rabbanaListview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RabbanaRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RabbanaRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent without being attached to it. When
    // attachToParent is true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.rabbana_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RabbanaRecyclerviewBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView, even though the parameter
    // is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecyclerView.
    RecyclerView rabbanaListview = (RecyclerView) rootView;

    return new RabbanaRecyclerviewBinding((RecyclerView) rootView, rabbanaListview);
  }
}
