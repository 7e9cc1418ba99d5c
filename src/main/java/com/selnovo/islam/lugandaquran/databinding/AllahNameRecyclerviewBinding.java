/*
 * Wraps the allah_name_recyclerview layout, whose root view is itself the RecyclerView. There are
 * no child lookups and no missing-ID case: bind only checks for null and casts.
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

public final class AllahNameRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds the same object as rootView, since both come from casting the one root in bind.
   */
  @NonNull
  public final RecyclerView namesRecyclerview;

  private AllahNameRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView namesRecyclerview) {
    this.rootView = rootView;
    this.namesRecyclerview = namesRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllahNameRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllahNameRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.allah_name_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllahNameRecyclerviewBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a message naming rootView instead of failing
    // at the cast. A non-null root of another type still fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView namesRecyclerview = (RecyclerView) rootView;

    return new AllahNameRecyclerviewBinding((RecyclerView) rootView, namesRecyclerview);
  }
}
