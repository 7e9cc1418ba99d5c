/*
 * Binds one row of the allah_name_list_item layout, a LinearLayout holding six TextViews that are
 * exposed as final fields. Callers inflate a row through either inflate overload or wrap an
 * already inflated row with bind. Every path resolves all six IDs before a binding exists, so no
 * field is null after construction.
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

public final class AllahNameListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArabEng;

  @NonNull
  public final TextView tvArabic;

  @NonNull
  public final TextView tvAyahRef;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvLuganda;

  @NonNull
  public final TextView tvNameId;

  private AllahNameListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArabEng,
      @NonNull TextView tvArabic, @NonNull TextView tvAyahRef, @NonNull TextView tvEnglish,
      @NonNull TextView tvLuganda, @NonNull TextView tvNameId) {
    this.rootView = rootView;
    this.tvArabEng = tvArabEng;
    this.tvArabic = tvArabic;
    this.tvAyahRef = tvAyahRef;
    this.tvEnglish = tvEnglish;
    this.tvLuganda = tvLuganda;
    this.tvNameId = tvNameId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllahNameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllahNameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached even when a parent is given. The parent shapes the row's
    // layout params, and attaching happens below only on request; inside a RecyclerView adapter
    // the list attaches rows itself, so false is the value to pass there.
    View root = inflater.inflate(R.layout.allah_name_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllahNameListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from tv_arab_eng through tv_name_id, and id is overwritten
    // before each one. On the first null the block is left with id still holding that view's ID.
    // For example, with both tv_english and tv_name_id missing, tv_english is reported.
    missingId: {
      id = R.id.tv_arab_eng;
      TextView tvArabEng = rootView.findViewById(id);
      if (tvArabEng == null) {
        break missingId;
      }

      id = R.id.tv_arabic;
      TextView tvArabic = rootView.findViewById(id);
      if (tvArabic == null) {
        break missingId;
      }

      id = R.id.tv_ayah_ref;
      TextView tvAyahRef = rootView.findViewById(id);
      if (tvAyahRef == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = rootView.findViewById(id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_luganda;
      TextView tvLuganda = rootView.findViewById(id);
      if (tvLuganda == null) {
        break missingId;
      }

      id = R.id.tv_name_id;
      TextView tvNameId = rootView.findViewById(id);
      if (tvNameId == null) {
        break missingId;
      }

      return new AllahNameListItemBinding((LinearLayout) rootView, tvArabEng, tvArabic, tvAyahRef,
          tvEnglish, tvLuganda, tvNameId);
    }
    // This line is reached only through a break, so the message names a view this method looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
