/*
 * Holds typed references to the views of R.layout.activity_favorite. inflate inflates the layout
 * and passes its root to bind, which looks up each of the four required children by id. bind
 * returns a binding only when all four are found and otherwise throws naming the first missing id.
 * The root must be a LinearLayout.
 */
package com.selnovo.islam.lugandaquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnovo.islam.lugandaquran.R;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView favRecycler;

  @NonNull
  public final Spinner favToolbarSpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFavEmpty;

  /**
   * Private, so only bind creates instances, after every view has passed its null check.
   */
  private ActivityFavoriteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView favRecycler,
      @NonNull Spinner favToolbarSpinner, @NonNull Toolbar toolbar, @NonNull TextView tvFavEmpty) {
    this.rootView = rootView;
    this.favRecycler = favRecycler;
    this.favToolbarSpinner = favToolbarSpinner;
    this.toolbar = toolbar;
    this.tvFavEmpty = tvFavEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the binding wraps the layout's root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each lookup, so the first missing view's id survives the break for
    // the message.
    missingId: {
      id = R.id.fav_recycler;
      RecyclerView favRecycler = rootView.findViewById(id);
      if (favRecycler == null) {
        break missingId;
      }

      id = R.id.fav_toolbar_spinner;
      Spinner favToolbarSpinner = rootView.findViewById(id);
      if (favToolbarSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fav_empty;
      TextView tvFavEmpty = rootView.findViewById(id);
      if (tvFavEmpty == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityFavoriteBinding((LinearLayout) rootView, favRecycler, favToolbarSpinner,
          toolbar, tvFavEmpty);
    }
    // The resource name gives a readable package:type/name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
