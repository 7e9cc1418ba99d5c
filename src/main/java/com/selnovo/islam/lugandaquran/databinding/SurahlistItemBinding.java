/*
 * Binds one row of the surahlist_item layout, a LinearLayout with six TextViews exposed as final
 * fields. Inflating through either overload ends in bind, which resolves each child ID in a fixed
 * order. It builds the binding only when all six are present; a missing one ends in a
 * NullPointerException naming that ID.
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

public final class SurahlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArabicName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLugaName;

  @NonNull
  public final TextView tvNameTranslitiration;

  @NonNull
  public final TextView tvSuraNo;

  @NonNull
  public final TextView tvVerseTotal;

  private SurahlistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArabicName,
      @NonNull TextView tvCity, @NonNull TextView tvLugaName,
      @NonNull TextView tvNameTranslitiration, @NonNull TextView tvSuraNo,
      @NonNull TextView tvVerseTotal) {
    this.rootView = rootView;
    this.tvArabicName = tvArabicName;
    this.tvCity = tvCity;
    this.tvLugaName = tvLugaName;
    this.tvNameTranslitiration = tvNameTranslitiration;
    this.tvSuraNo = tvSuraNo;
    this.tvVerseTotal = tvVerseTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurahlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurahlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false during inflation so the row is not added twice. With attachToParent
    // true the row is added once through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.surahlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurahlistItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup just made, so a break leaves it on the failing view. With
    // tv_city and tv_verse_total both absent, the message names tv_city, the second of the six
    // lookups.
    missingId: {
      id = R.id.tv_arabic_name;
      TextView tvArabicName = rootView.findViewById(id);
      if (tvArabicName == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_luga_name;
      TextView tvLugaName = rootView.findViewById(id);
      if (tvLugaName == null) {
        break missingId;
      }

      id = R.id.tv_name_translitiration;
      TextView tvNameTranslitiration = rootView.findViewById(id);
      if (tvNameTranslitiration == null) {
        break missingId;
      }

      id = R.id.tv_sura_no;
      TextView tvSuraNo = rootView.findViewById(id);
      if (tvSuraNo == null) {
        break missingId;
      }

      id = R.id.tv_verse_total;
      TextView tvVerseTotal = rootView.findViewById(id);
      if (tvVerseTotal == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned views, so every @NonNull field is
      // set.
      return new SurahlistItemBinding((LinearLayout) rootView, tvArabicName, tvCity, tvLugaName,
          tvNameTranslitiration, tvSuraNo, tvVerseTotal);
    }
    // The full resource name, such as one ending in id/tv_sura_no, reads more clearly in a crash
    // log than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
