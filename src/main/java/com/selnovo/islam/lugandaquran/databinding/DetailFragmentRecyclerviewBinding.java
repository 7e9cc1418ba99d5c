/*
 * Binds the detail_fragment_recyclerview layout, a RelativeLayout holding a RecyclerView, a
 * FloatingActionButton and a TextView, and keeps direct references to all three. inflate creates
 * the view tree and hands it to bind. bind looks up each child by ID and, if any is absent, fails
 * at once with that ID's resource name. The resulting object is immutable and holds no other
 * state.
 */
package com.selnovo.islam.lugandaquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selnovo.islam.lugandaquran.R;

public final class DetailFragmentRecyclerviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView detailListview;

    @NonNull
    public final FloatingActionButton fabScrollTop;

    @NonNull
    public final TextView tvJuzDetail;

    private DetailFragmentRecyclerviewBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView detailListview, @NonNull FloatingActionButton fabScrollTop,
            @NonNull TextView tvJuzDetail) {
        this.rootView = rootView;
        this.detailListview = detailListview;
        this.fabScrollTop = fabScrollTop;
        this.tvJuzDetail = tvJuzDetail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailFragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailFragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false but with the real parent lets the root take layout
        // params sized for that parent. When attachToParent is true, parent must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.detail_fragment_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailFragmentRecyclerviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in a fixed order and id is overwritten before each one, so after a break
            // it holds the first ID that was not found. For example, a layout lacking
            // fab_scroll_top reports that ID even if tv_juz_detail is also absent, because the
            // search stops at the first failure.
            id = R.id.detail_listview;
            RecyclerView detailListview = rootView.findViewById(id);
            if (detailListview == null) {
                break missingId;
            }

            id = R.id.fab_scroll_top;
            FloatingActionButton fabScrollTop = rootView.findViewById(id);
            if (fabScrollTop == null) {
                break missingId;
            }

            id = R.id.tv_juz_detail;
            TextView tvJuzDetail = rootView.findViewById(id);
            if (tvJuzDetail == null) {
                break missingId;
            }

            return new DetailFragmentRecyclerviewBinding((RelativeLayout) rootView, detailListview,
                    fabScrollTop, tvJuzDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
