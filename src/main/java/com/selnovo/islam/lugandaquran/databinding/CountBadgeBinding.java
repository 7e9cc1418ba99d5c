/*
 * Binds the count_badge layout, a FrameLayout root holding one TextView found by ID and exposed as
 * favTextCounter. Inflation and binding follow one inflate-then-bind path, so a layout without
 * that ID fails at bind time rather than later.
 */
package com.selnovo.islam.lugandaquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnovo.islam.lugandaquran.R;

public final class CountBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView favTextCounter;

  private CountBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView favTextCounter) {
    this.rootView = rootView;
    this.favTextCounter = favTextCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.count_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountBadgeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor to one shared error path.
    // id keeps the resource ID being searched, so the message can name it.
    missingId: {
      id = R.id.fav_text_counter;
      TextView favTextCounter = rootView.findViewById(id);
      if (favTextCounter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CountBadgeBinding((FrameLayout) rootView, favTextCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
