/*
 * Wraps the arabic_simple_spinner_item layout, whose root is itself a TextView, so getRoot and
 * tvArabicSimpleSpinnerItem return the same object. inflate builds the view and passes it to bind,
 * and bind can also wrap a view inflated elsewhere.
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

public final class ArabicSimpleSpinnerItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvArabicSimpleSpinnerItem;

    private ArabicSimpleSpinnerItemBinding(@NonNull TextView rootView,
            @NonNull TextView tvArabicSimpleSpinnerItem) {
        this.rootView = rootView;
        this.tvArabicSimpleSpinnerItem = tvArabicSimpleSpinnerItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ArabicSimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArabicSimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is added to it afterwards when
        // attachToParent is true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.arabic_simple_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArabicSimpleSpinnerItemBinding bind(@NonNull View rootView) {
        // This explicit check throws a NullPointerException naming rootView, even though the
        // parameter is annotated @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a TextView.
        TextView tvArabicSimpleSpinnerItem = (TextView) rootView;

        return new ArabicSimpleSpinnerItemBinding((TextView) rootView,
            tvArabicSimpleSpinnerItem);
    }
}
