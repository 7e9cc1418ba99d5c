/*
 * Binds the fav_dialog_prmpt layout, a RelativeLayout with three Buttons and an EditText, and
 * exposes each as a final field after a single ID lookup. inflate builds the tree and passes it to
 * bind. bind either returns a complete binding or throws naming the first missing ID, checking
 * them in the order cancel, ignore, save, then the edit field.
 */
package com.selnovo.islam.lugandaquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnovo.islam.lugandaquran.R;

public final class FavDialogPrmptBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnIgnore;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText editFavPrompt;

    private FavDialogPrmptBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnIgnore, @NonNull Button btnSave, @NonNull EditText editFavPrompt) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnIgnore = btnIgnore;
        this.btnSave = btnSave;
        this.editFavPrompt = editFavPrompt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavDialogPrmptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavDialogPrmptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so attachToParent alone decides whether it is added to
        // the parent. A true value with a null parent fails in addView.
        View root = inflater.inflate(R.layout.fav_dialog_prmpt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavDialogPrmptBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. It is reassigned before each findViewById, so
        // the shared error path below reports the right one.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ignore;
            Button btnIgnore = rootView.findViewById(id);
            if (btnIgnore == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edit_fav_prompt;
            EditText editFavPrompt = rootView.findViewById(id);
            if (editFavPrompt == null) {
                break missingId;
            }

            // This is reached only if all four lookups succeeded. The root cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new FavDialogPrmptBinding((RelativeLayout) rootView, btnCancel, btnIgnore,
                    btnSave, editFavPrompt);
        }
        // The ID is resolved to a resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
