/*
 * Binds the fav_item row layout, a RelativeLayout root containing an ImageButton and four
 * TextViews, each fetched once by ID into a final field. bind tries the IDs in order and stops at
 * the first one that is absent, throwing a NullPointerException with its resource name. Callers
 * therefore never see a binding with a null view.
 */
package com.selnovo.islam.lugandaquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnovo.islam.lugandaquran.R;

public final class FavItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgbtnPopupMenu;

  @NonNull
  public final TextView tvDateSaved;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvListNumber;

  @NonNull
  public final TextView tvRef;

  private FavItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton imgbtnPopupMenu,
      @NonNull TextView tvDateSaved, @NonNull TextView tvFavorite,
      @NonNull TextView tvListNumber, @NonNull TextView tvRef) {
    this.rootView = rootView;
    this.imgbtnPopupMenu = imgbtnPopupMenu;
    this.tvDateSaved = tvDateSaved;
    this.tvFavorite = tvFavorite;
    this.tvListNumber = tvListNumber;
    this.tvRef = tvRef;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added to it afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgbtn_popup_menu;
      ImageButton imgbtnPopupMenu = rootView.findViewById(id);
      if (imgbtnPopupMenu == null) {
        break missingId;
      }

      id = R.id.tv_date_saved;
      TextView tvDateSaved = rootView.findViewById(id);
      if (tvDateSaved == null) {
        break missingId;
      }

      // This ID and tvRef below are camelCase, unlike the other IDs here, and each lookup depends
      // on that exact spelling in the layout.
      id = R.id.tvFavorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_list_number;
      TextView tvListNumber = rootView.findViewById(id);
      if (tvListNumber == null) {
        break missingId;
      }

      id = R.id.tvRef;
      TextView tvRef = rootView.findViewById(id);
      if (tvRef == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FavItemBinding((RelativeLayout) rootView, imgbtnPopupMenu, tvDateSaved,
          tvFavorite, tvListNumber, tvRef);
    }
    // id still holds the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
