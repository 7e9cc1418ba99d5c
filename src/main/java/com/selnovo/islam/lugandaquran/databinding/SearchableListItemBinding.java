/*
 * Binds one row of the searchable_list_item layout, a LinearLayout holding three TextViews. Both
 * inflate overloads create the row and hand it to bind. bind returns a binding only when all three
 * IDs resolve; otherwise it throws with the resource name of the first missing view.
 */
package com.selnovo.islam.lugandaquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnovo.islam.lugandaquran.R;

public final class SearchableListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvListNumber;

  @NonNull
  public final TextView tvLugaSearched;

  @NonNull
  public final TextView tvRefNoSearched;

  private SearchableListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvListNumber,
      @NonNull TextView tvLugaSearched, @NonNull TextView tvRefNoSearched) {
    this.rootView = rootView;
    this.tvListNumber = tvListNumber;
    this.tvLugaSearched = tvLugaSearched;
    this.tvRefNoSearched = tvRefNoSearched;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created detached and attached only when asked, so parent contributes layout
    // params without the inflater adding the row. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.searchable_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchableListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order tv_list_number, tv_luga_searched, tv_ref_no_searched decides which ID is
    // reported when several views are missing.
    missingId: {
      id = R.id.tv_list_number;
      TextView tvListNumber = rootView.findViewById(id);
      if (tvListNumber == null) {
        break missingId;
      }

      id = R.id.tv_luga_searched;
      TextView tvLugaSearched = rootView.findViewById(id);
      if (tvLugaSearched == null) {
        break missingId;
      }

      id = R.id.tv_ref_no_searched;
      TextView tvRefNoSearched = rootView.findViewById(id);
      if (tvRefNoSearched == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens last, after all three lookups succeed.
      return new SearchableListItemBinding((LinearLayout) rootView, tvListNumber, tvLugaSearched,
          tvRefNoSearched);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
