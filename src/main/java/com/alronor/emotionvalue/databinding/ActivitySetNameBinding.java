/*
 * Wraps the activity_set_name layout: an EditText et_name and a TextView tv_sure under a
 * LinearLayout root, which is also exposed as llLayout. inflate builds the tree and delegates to
 * bind. bind looks up the two children, reuses the root for llLayout, and throws naming the first
 * missing id. The result gives callers direct typed access to the input field and the text view.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivitySetNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final TextView tvSure;

    private ActivitySetNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
            @NonNull LinearLayout llLayout, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.etName = etName;
        this.llLayout = llLayout;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and calling addView afterwards keeps the returned
        // view as the layout itself, which bind needs in order to cast it.
        View root = inflater.inflate(R.layout.activity_set_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetNameBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            // llLayout is the root view itself rather than a child lookup. It therefore cannot be
            // missing, and the same object also backs getRoot.
            LinearLayout llLayout = (LinearLayout) rootView;

            // If et_name was found but tv_sure was not, id now holds tv_sure, so the exception
            // names tv_sure rather than et_name.
            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            return new ActivitySetNameBinding((LinearLayout) rootView, etName, llLayout, tvSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
