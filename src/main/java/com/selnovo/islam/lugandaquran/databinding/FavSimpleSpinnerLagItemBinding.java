/*
 * Binds the fav_simple_spinner_lag_item layout, whose root is a single TextView, so rootView and
 * tvFavSelectedItem refer to the same view and no child lookup is done.
 */
package com.selnovo.islam.lugandaquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnovo.islam.lugandaquran.R;

public final class FavSimpleSpinnerLagItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvFavSelectedItem;

    private FavSimpleSpinnerLagItemBinding(@NonNull TextView rootView,
            @NonNull TextView tvFavSelectedItem) {
        this.rootView = rootView;
        this.tvFavSelectedItem = tvFavSelectedItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FavSimpleSpinnerLagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavSimpleSpinnerLagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached still gives the root the parent's layout params. When attachToParent
        // is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fav_simple_spinner_lag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavSimpleSpinnerLagItemBinding bind(@NonNull View rootView) {
        // This explicit check throws a NullPointerException naming rootView, even though the
        // parameter is annotated @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a TextView.
        TextView tvFavSelectedItem = (TextView) rootView;

        return new FavSimpleSpinnerLagItemBinding((TextView) rootView, tvFavSelectedItem);
    }
}
