/*
 * Binds the activity_set_language layout, holding its LinearLayout root and the RecyclerView
 * recycler_view_languages, exposed as recyclerViewLanguages. The two inflate methods create the
 * view tree and end in bind. bind is also the entry point for a view that was already inflated
 * elsewhere. It throws a NullPointerException naming the id when the list is absent, so a binding
 * never has null fields.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivitySetLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewLanguages;

    private ActivitySetLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewLanguages) {
        this.rootView = rootView;
        this.recyclerViewLanguages = recyclerViewLanguages;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root. Attachment, when asked for, is
        // done by the addView call below and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_set_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetLanguageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // id is assigned before the lookup so the code after the labeled block can report
            // exactly which view was missing.
            id = R.id.recycler_view_languages;
            RecyclerView recyclerViewLanguages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLanguages == null) {
                break missingId;
            }

            return new ActivitySetLanguageBinding((LinearLayout) rootView, recyclerViewLanguages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
