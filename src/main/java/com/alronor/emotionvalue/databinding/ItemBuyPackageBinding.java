/*
 * Holds the purchase-package item layout and exposes its price row container and six text views as
 * typed fields. Callers either inflate the layout through one of the two inflate overloads or pass
 * an inflated view to bind. Every route ends in bind, which resolves the seven children by ID one
 * after another and stops at the first that is absent. A missing child surfaces as a
 * NullPointerException naming that ID, so a layout edit that drops or renames a view fails at
 * binding time rather than at first use.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ItemBuyPackageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is a LinearLayout rather than a text view. Its own children are not bound here
     * and must be looked up through this container if needed.
     */
    @NonNull
    public final LinearLayout buyPackageLlPrice;


    @NonNull
    public final TextView buyPackageTvBuy;


    @NonNull
    public final TextView buyPackageTvPresented;


    @NonNull
    public final TextView tvBuyPackagePrice;


    @NonNull
    public final TextView tvBuyPackageTotal;


    @NonNull
    public final TextView tvBuyPackageType;


    @NonNull
    public final TextView tvPackageExplain;

    private ItemBuyPackageBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buyPackageLlPrice, @NonNull TextView buyPackageTvBuy,
            @NonNull TextView buyPackageTvPresented, @NonNull TextView tvBuyPackagePrice,
            @NonNull TextView tvBuyPackageTotal, @NonNull TextView tvBuyPackageType,
            @NonNull TextView tvPackageExplain) {
        this.rootView = rootView;
        this.buyPackageLlPrice = buyPackageLlPrice;
        this.buyPackageTvBuy = buyPackageTvBuy;
        this.buyPackageTvPresented = buyPackageTvPresented;
        this.tvBuyPackagePrice = tvBuyPackagePrice;
        this.tvBuyPackageTotal = tvBuyPackageTotal;
        this.tvBuyPackageType = tvBuyPackageType;
        this.tvPackageExplain = tvPackageExplain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBuyPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent. The root comes back unattached, with no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBuyPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, and attaching is done by addView below. This
        // way the inflated root, not the parent, is what bind receives. Passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_buy_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBuyPackageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The labeled block lets each failed lookup jump straight past the constructor call. Only
        // a complete set of seven views reaches the return inside the block.
        missingId: {
            id = R.id.buy_package_ll_price;
            LinearLayout buyPackageLlPrice = ViewBindings.findChildViewById(rootView, id);
            if (buyPackageLlPrice == null) {
                break missingId;
            }

            id = R.id.buy_package_tv_buy;
            TextView buyPackageTvBuy = ViewBindings.findChildViewById(rootView, id);
            if (buyPackageTvBuy == null) {
                break missingId;
            }

            id = R.id.buy_package_tv_presented;
            TextView buyPackageTvPresented = ViewBindings.findChildViewById(rootView, id);
            if (buyPackageTvPresented == null) {
                break missingId;
            }

            id = R.id.tv_buy_package_price;
            TextView tvBuyPackagePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyPackagePrice == null) {
                break missingId;
            }

            id = R.id.tv_buy_package_total;
            TextView tvBuyPackageTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyPackageTotal == null) {
                break missingId;
            }

            id = R.id.tv_buy_package_type;
            TextView tvBuyPackageType = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyPackageType == null) {
                break missingId;
            }

            id = R.id.tv_package_explain;
            TextView tvPackageExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageExplain == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemBuyPackageBinding((ConstraintLayout) rootView, buyPackageLlPrice,
                    buyPackageTvBuy, buyPackageTvPresented, tvBuyPackagePrice, tvBuyPackageTotal,
                    tvBuyPackageType, tvPackageExplain);
        }
        // If, for example, tv_buy_package_total is absent, the three lookups after it never run
        // and id still holds its ID here. getResourceName turns that ID into its full
        // package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
