/*
 * Binds the frag_musaf layout, a ScrollView root holding three TextViews found by ID. The root is
 * exposed twice, as rootView through getRoot and as slideupPanelLayout, and both are the same
 * object. bind resolves the children in order and throws with the resource name of the first
 * absent one.
 */
package com.selnovo.islam.lugandaquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnovo.islam.lugandaquran.R;

public final class FragMusafBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView slideupPanelLayout;

  @NonNull
  public final TextView tvArabicText;

  @NonNull
  public final TextView tvJuzPageNo;

  @NonNull
  public final TextView tvSurah;

  private FragMusafBinding(@NonNull ScrollView rootView, @NonNull ScrollView slideupPanelLayout,
      @NonNull TextView tvArabicText, @NonNull TextView tvJuzPageNo, @NonNull TextView tvSurah) {
    this.rootView = rootView;
    this.slideupPanelLayout = slideupPanelLayout;
    this.tvArabicText = tvArabicText;
    this.tvJuzPageNo = tvJuzPageNo;
    this.tvSurah = tvSurah;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMusafBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMusafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_musaf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMusafBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ScrollView fails with
    // ClassCastException before any missing-ID check runs.
    ScrollView slideupPanelLayout = (ScrollView) rootView;
    int id;
    missingId: {
      id = R.id.tv_arabic_text;
      TextView tvArabicText = rootView.findViewById(id);
      if (tvArabicText == null) {
        break missingId;
      }

      // Unlike the other two IDs, this one is camelCase, and the lookup depends on that exact
      // spelling in the layout.
      id = R.id.tvJuzPageNo;
      TextView tvJuzPageNo = rootView.findViewById(id);
      if (tvJuzPageNo == null) {
        break missingId;
      }

      id = R.id.tv_surah;
      TextView tvSurah = rootView.findViewById(id);
      if (tvSurah == null) {
        break missingId;
      }

      return new FragMusafBinding((ScrollView) rootView, slideupPanelLayout, tvArabicText,
          tvJuzPageNo, tvSurah);
    }
    // id holds whichever lookup broke out of the block. For example, it is R.id.tv_surah if only
    // the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
