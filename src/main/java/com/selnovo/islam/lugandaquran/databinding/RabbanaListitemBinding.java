/*
 * Binds the rabbana_listitem row layout, a RelativeLayout root with one ImageButton and five
 * TextViews, each held in a final field after one lookup. inflate hands the new tree to bind,
 * which checks the six IDs in order and throws at the first missing one. A returned binding
 * therefore always has every view set.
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

public final class RabbanaListitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgbtnPopupMenu;

  @NonNull
  public final TextView tvArabicText;

  @NonNull
  public final TextView tvEnglishText;

  @NonNull
  public final TextView tvLugandaText;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvTranstirationText;

  /**
   * This is private, and only bind calls it, after checking that each view is non-null.
   */
  private RabbanaListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgbtnPopupMenu, @NonNull TextView tvArabicText,
      @NonNull TextView tvEnglishText, @NonNull TextView tvLugandaText,
      @NonNull TextView tvReference, @NonNull TextView tvTranstirationText) {
    this.rootView = rootView;
    this.imgbtnPopupMenu = imgbtnPopupMenu;
    this.tvArabicText = tvArabicText;
    this.tvEnglishText = tvEnglishText;
    this.tvLugandaText = tvLugandaText;
    this.tvReference = tvReference;
    this.tvTranstirationText = tvTranstirationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RabbanaListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RabbanaListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with the parent applies the parent's layout params to the root. When
    // attachToParent is true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.rabbana_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RabbanaListitemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips straight to the error path. Because id is set
    // before each lookup, it names the view that failed, for example R.id.tv_english_text when the
    // Arabic view was found but that one was not.
    missingId: {
      id = R.id.imgbtn_popup_menu;
      ImageButton imgbtnPopupMenu = rootView.findViewById(id);
      if (imgbtnPopupMenu == null) {
        break missingId;
      }

      id = R.id.tv_arabic_text;
      TextView tvArabicText = rootView.findViewById(id);
      if (tvArabicText == null) {
        break missingId;
      }

      id = R.id.tv_english_text;
      TextView tvEnglishText = rootView.findViewById(id);
      if (tvEnglishText == null) {
        break missingId;
      }

      id = R.id.tv_luganda_text;
      TextView tvLugandaText = rootView.findViewById(id);
      if (tvLugandaText == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_transtiration_text;
      TextView tvTranstirationText = rootView.findViewById(id);
      if (tvTranstirationText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new RabbanaListitemBinding((RelativeLayout) rootView, imgbtnPopupMenu, tvArabicText,
          tvEnglishText, tvLugandaText, tvReference, tvTranstirationText);
    }
    // getResourceName yields a package:type/entry string for the message, and it throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
