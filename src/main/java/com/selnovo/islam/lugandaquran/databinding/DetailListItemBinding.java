/*
 * Binds the detail_list_item row layout, a RelativeLayout root with two ImageButtons and six
 * TextViews, each resolved once by ID and kept in a final public field. Callers reach the views
 * through those fields instead of searching the tree again. bind checks the eight IDs in
 * declaration order, and the first missing one aborts with a NullPointerException that names it.
 * No partial binding is ever returned.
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

public final class DetailListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton imgbtnFavoriteMenu;

    @NonNull
    public final ImageButton imgbtnPopupMenu;

    @NonNull
    public final TextView tvArabicText;

    @NonNull
    public final TextView tvEnglishTanslationText;

    @NonNull
    public final TextView tvJuz;

    @NonNull
    public final TextView tvLugandaText;

    @NonNull
    public final TextView tvReference;

    @NonNull
    public final TextView tvTransliteration;

    /**
     * Takes views that are already resolved. It is private so that instances come only from bind,
     * which has checked every argument for null.
     */
    private DetailListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton imgbtnFavoriteMenu, @NonNull ImageButton imgbtnPopupMenu,
            @NonNull TextView tvArabicText, @NonNull TextView tvEnglishTanslationText,
            @NonNull TextView tvJuz, @NonNull TextView tvLugandaText,
            @NonNull TextView tvReference, @NonNull TextView tvTransliteration) {
        this.rootView = rootView;
        this.imgbtnFavoriteMenu = imgbtnFavoriteMenu;
        this.imgbtnPopupMenu = imgbtnPopupMenu;
        this.tvArabicText = tvArabicText;
        this.tvEnglishTanslationText = tvEnglishTanslationText;
        this.tvJuz = tvJuz;
        this.tvLugandaText = tvLugandaText;
        this.tvReference = tvReference;
        this.tvTransliteration = tvTransliteration;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent's layout params are applied to the root without adding the root to the
        // parent. Adding happens only when attachToParent is true, and that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.detail_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailListItemBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the constructor and lands on the error path below,
        // with id still set to the lookup that returned null.
        missingId: {
            id = R.id.imgbtn_favorite_menu;
            ImageButton imgbtnFavoriteMenu = rootView.findViewById(id);
            if (imgbtnFavoriteMenu == null) {
                break missingId;
            }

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

            id = R.id.tv_english_tanslation_text;
            TextView tvEnglishTanslationText = rootView.findViewById(id);
            if (tvEnglishTanslationText == null) {
                break missingId;
            }

            id = R.id.tv_juz;
            TextView tvJuz = rootView.findViewById(id);
            if (tvJuz == null) {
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

            id = R.id.tv_transliteration;
            TextView tvTransliteration = rootView.findViewById(id);
            if (tvTransliteration == null) {
                break missingId;
            }

            // All eight lookups have already succeeded here. The root cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new DetailListItemBinding((RelativeLayout) rootView, imgbtnFavoriteMenu,
                    imgbtnPopupMenu, tvArabicText, tvEnglishTanslationText, tvJuz, tvLugandaText,
                    tvReference, tvTransliteration);
        }
        // getResourceName turns the numeric ID into a package:type/entry string, so the message
        // names the missing view instead of giving a bare integer. It throws
        // Resources.NotFoundException if the ID is not among the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
