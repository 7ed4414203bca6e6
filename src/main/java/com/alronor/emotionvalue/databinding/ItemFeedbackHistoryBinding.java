/*
 * Binds the item_feedback_history layout, whose LinearLayout root contains a shop logo, a reply
 * section and several TextViews, two of them DrawableSizeAutofitTextView. inflate creates the tree
 * from R.layout.item_feedback_history and passes the root to bind. bind resolves ten children by
 * ID in a fixed order and throws on the first one it cannot find. llParent is not looked up: it is
 * the root itself, so it and getRoot refer to the same LinearLayout.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.autofit_textview.DrawableSizeAutofitTextView;

@SuppressWarnings("all")
public final class ItemFeedbackHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivShopLogo;

    /**
     * Always the same object as rootView, since bind fills it by casting the root.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final LinearLayout llReplyParent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFeedbackContent;

    @NonNull
    public final TextView tvFeedbackType;

    /**
     * tvOpen and tvReplayOpen have the type DrawableSizeAutofitTextView, so in bind a view of
     * another class under these IDs fails the assignment with a ClassCastException.
     */
    @NonNull
    public final DrawableSizeAutofitTextView tvOpen;

    @NonNull
    public final TextView tvReplayContent;

    @NonNull
    public final DrawableSizeAutofitTextView tvReplayOpen;

    @NonNull
    public final TextView tvReplyDate;

    @NonNull
    public final TextView tvShopName;

    /**
     * Receives the root twice, as rootView and as llParent; bind passes the same LinearLayout for
     * both.
     */
    private ItemFeedbackHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShopLogo,
            @NonNull LinearLayout llParent, @NonNull LinearLayout llReplyParent,
            @NonNull TextView tvDate, @NonNull TextView tvFeedbackContent,
            @NonNull TextView tvFeedbackType, @NonNull DrawableSizeAutofitTextView tvOpen,
            @NonNull TextView tvReplayContent, @NonNull DrawableSizeAutofitTextView tvReplayOpen,
            @NonNull TextView tvReplyDate, @NonNull TextView tvShopName) {
        this.rootView = rootView;
        this.ivShopLogo = ivShopLogo;
        this.llParent = llParent;
        this.llReplyParent = llReplyParent;
        this.tvDate = tvDate;
        this.tvFeedbackContent = tvFeedbackContent;
        this.tvFeedbackType = tvFeedbackType;
        this.tvOpen = tvOpen;
        this.tvReplayContent = tvReplayContent;
        this.tvReplayOpen = tvReplayOpen;
        this.tvReplyDate = tvReplyDate;
        this.tvShopName = tvShopName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left unattached and no parent supplies its
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true the root is added by
        // addView, which needs parent to be non-null, and bind still receives the item root rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_feedback_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackHistoryBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Lookups run in field order and id keeps the last ID tried, so a break reports the first
        // missing view; with tvDate and tvShopName both absent, the message names tvDate.
        missingId: {
            id = R.id.ivShopLogo;
            ImageView ivShopLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivShopLogo == null) {
                break missingId;
            }

            // The root is taken by cast instead of a lookup by ID, so a root that is not a
            // LinearLayout throws ClassCastException here, before llReplyParent is checked.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.llReplyParent;
            LinearLayout llReplyParent = ViewBindings.findChildViewById(rootView, id);
            if (llReplyParent == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvFeedbackContent;
            TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackContent == null) {
                break missingId;
            }

            id = R.id.tvFeedbackType;
            TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackType == null) {
                break missingId;
            }

            id = R.id.tvOpen;
            DrawableSizeAutofitTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tvReplayContent;
            TextView tvReplayContent = ViewBindings.findChildViewById(rootView, id);
            if (tvReplayContent == null) {
                break missingId;
            }

            id = R.id.tvReplayOpen;
            DrawableSizeAutofitTextView tvReplayOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvReplayOpen == null) {
                break missingId;
            }

            id = R.id.tvReplyDate;
            TextView tvReplyDate = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyDate == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            // The root is cast a second time for rootView; both casts see the same object, so
            // rootView and llParent are identical.
            return new ItemFeedbackHistoryBinding((LinearLayout) rootView, ivShopLogo, llParent,
                    llReplyParent, tvDate, tvFeedbackContent, tvFeedbackType, tvOpen,
                    tvReplayContent, tvReplayOpen, tvReplyDate, tvShopName);
        }
        // Reached only through a break; the numeric ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
