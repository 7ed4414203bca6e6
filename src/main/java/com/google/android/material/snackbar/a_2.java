/*
 * Forwards clicks from one View.OnClickListener class to thirty static handlers in activities,
 * adapters, fragments and a dialog. Each instance stores an int kind and two objects. onClick
 * switches on the kind, casts both objects to the types the chosen handler expects, and passes
 * them with the clicked view. The three-argument constructor serves every kind, while the
 * IosStyleDialog constructor fixes kind 17. All fields are final, so a listener keeps calling the
 * same handler with the same pair for its whole life.
 */
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.alronor.emotionvalue.activity.mine.list.ListDeviceInfoActivity;
import com.alronor.emotionvalue.activity.order.OrderSearchActivity;
import com.alronor.emotionvalue.activity.setting.CancelAccountVerificationCodeActivity;
import com.alronor.emotionvalue.activity.test.PhotoPickerDemoActivity;
import com.alronor.emotionvalue.activity.test.PhotoPickerDemoActivity2;
import com.alronor.emotionvalue.adapter.LanguageAdapter;
import com.alronor.emotionvalue.adapter.ShopForLimitAdapter;
import com.alronor.emotionvalue.adapter.chat.ChatMessageAdapter;
import com.alronor.emotionvalue.adapter.coupon.free.FreeCouponAdapter;
import com.alronor.emotionvalue.adapter.mine.InvoiceHeaderAdapter;
import com.alronor.emotionvalue.adapter.mine.OrderStatusAdapter;
import com.alronor.emotionvalue.adapter.mine.ServiceAdapter;
import com.alronor.emotionvalue.adapter.order.ExpressInfoAdapter;
import com.alronor.emotionvalue.adapter.product.ThumbnailAdapter;
import com.alronor.emotionvalue.bean.ShopForLimitItem;
import com.alronor.emotionvalue.bean.chat.ChatMessage;
import com.alronor.emotionvalue.bean.common.CountryLanguage;
import com.alronor.emotionvalue.bean.coupon.free.FreeCouponItem;
import com.alronor.emotionvalue.bean.invoice.InvoiceHeader;
import com.alronor.emotionvalue.bean.logistics.ExpressItem;
import com.alronor.emotionvalue.bean.mine.OrderStatusItem;
import com.alronor.emotionvalue.bean.mine.ServiceItem;
import com.alronor.emotionvalue.dialog.common.IosStyleDialog;
import com.alronor.emotionvalue.fragment.MineFragment;
import com.alronor.emotionvalue.utils.chat.ChatPanelManager;

import io.rong.imkit.usermanage.adapter.vh.ContactSelectableViewHolder;
import io.rong.imkit.usermanage.friend.my.nikename.UpdateNickNameFragment;
import io.rong.imkit.usermanage.friend.my.nikename.UpdateNickNameViewModel;
import io.rong.imkit.usermanage.friend.select.FriendSelectFragment;
import io.rong.imkit.usermanage.friend.select.FriendSelectViewModel;
import io.rong.imkit.usermanage.group.add.AddGroupMembersFragment;
import io.rong.imkit.usermanage.group.add.AddGroupMembersViewModel;
import io.rong.imkit.usermanage.group.create.GroupCreateFragment;
import io.rong.imkit.usermanage.group.create.GroupCreateViewModel;
import io.rong.imkit.usermanage.group.nickname.GroupNicknameFragment;
import io.rong.imkit.usermanage.group.nickname.GroupNicknameViewModel;
import io.rong.imkit.usermanage.group.profile.GroupProfileFragment;
import io.rong.imkit.usermanage.group.profile.GroupProfileViewModel;
import io.rong.imkit.usermanage.group.remark.GroupRemarkFragment;
import io.rong.imkit.usermanage.group.remark.GroupRemarkViewModel;
import io.rong.imkit.usermanage.group.remove.RemoveGroupMembersFragment;
import io.rong.imkit.usermanage.group.remove.RemoveGroupMembersViewModel;
import io.rong.imkit.usermanage.interfaces.OnActionClickListener;

// Routes clicks to the handler selected by b, passing c and d as its two arguments.
public final class a_2
implements View.OnClickListener {
    /**
     * First argument for most handlers; its type depends on the kind, and for kind 17 it holds the
     * dialog.
     */
    public final Object c;
    /**
     * Handler selector. 0 reaches Snackbar.a and 1 to 28 have their own cases. Any other value,
     * including negatives, falls to the default RemoveGroupMembersFragment handler.
     */
    public final int b;
    /**
     * Second argument; for kind 17 it holds the listener passed to the dialog constructor.
     */
    public final Object d;

    /**
     * Takes the kind first, then the two objects in the order most handlers receive them. A wrong
     * order or a wrong kind throws ClassCastException only at click time, not here.
     */
    public a_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    /**
     * Fixes kind 17, storing the dialog as the first object and the listener as the second. A
     * click then calls IosStyleDialog.onButtonClick with the listener before the dialog.
     */
    public a_2(IosStyleDialog iosStyleDialog, View.OnClickListener onClickListener) {
        this.b = 17;
        this.d = onClickListener;
        this.c = iosStyleDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.b;
        Object second = this.d;
        Object first = this.c;
        // The default label sits first but only runs when no case from 0 to 28 matches, because
        // the position of labels does not affect matching.
        switch (kind) {
            default: {
                // Reached for every unmatched kind, so a kind outside 0 to 28 silently runs this
                // handler instead of failing.
                RemoveGroupMembersFragment.f((RemoveGroupMembersFragment)first, (RemoveGroupMembersViewModel)second, view);
                return;
            }
            case 28: {
                // Kinds 22 to 28 and the default each pair a fragment with its own view model,
                // fragment first; each cast names a different pair, so the kinds are not
                // interchangeable.
                GroupRemarkFragment.b((GroupRemarkFragment)first, (GroupRemarkViewModel)second, view);
                return;
            }
            case 27: {
                GroupProfileFragment.p((GroupProfileFragment)first, (GroupProfileViewModel)second, view);
                return;
            }
            case 26: {
                GroupNicknameFragment.c((GroupNicknameFragment)first, (GroupNicknameViewModel)second, view);
                return;
            }
            case 25: {
                GroupCreateFragment.c((GroupCreateFragment)first, (GroupCreateViewModel)second, view);
                return;
            }
            case 24: {
                AddGroupMembersFragment.d((AddGroupMembersFragment)first, (AddGroupMembersViewModel)second, view);
                return;
            }
            case 23: {
                FriendSelectFragment.f((FriendSelectFragment)first, (FriendSelectViewModel)second, view);
                return;
            }
            case 22: {
                UpdateNickNameFragment.c((UpdateNickNameFragment)first, (UpdateNickNameViewModel)second, view);
                return;
            }
            case 21: {
                // Kind 21 carries a view holder first and an OnActionClickListener second.
                ContactSelectableViewHolder.c((ContactSelectableViewHolder)first, (OnActionClickListener)second, view);
                return;
            }
            case 20: {
                // Kinds 3, 4 and 20 take a String as the second object, so the constructor
                // receives plain text there rather than a model object.
                ChatPanelManager.onItemClick((ChatPanelManager)first, (String)second, view);
                return;
            }
            case 19: {
                // Unlike kind 18, the fragment here is the second object and a LinearLayout the
                // first; swapping them would fail the casts.
                MineFragment.onLayoutClick((LinearLayout)first, (MineFragment)second, view);
                return;
            }
            case 18: {
                MineFragment.onTextViewClick((MineFragment)first, (TextView)second, view);
                return;
            }
            case 17: {
                // The only case that passes the second object before the first, matching the
                // dialog handler's parameter order.
                IosStyleDialog.onButtonClick((View.OnClickListener)second, (IosStyleDialog)first, view);
                return;
            }
            case 16: {
                // Kinds 9, 10, 15 and 16 put the item or holder first and the adapter second, the
                // reverse of adapter kinds 5 to 8 and 11 to 14.
                ThumbnailAdapter.onThumbnailClick((ThumbnailAdapter.ThumbnailViewHolder)first, (ThumbnailAdapter)second, view);
                return;
            }
            case 15: {
                ExpressInfoAdapter.onExpressItemClick((ExpressItem)first, (ExpressInfoAdapter)second, view);
                return;
            }
            case 14: {
                ServiceAdapter.onServiceClick((ServiceAdapter)first, (ServiceItem)second, view);
                return;
            }
            case 13: {
                OrderStatusAdapter.onStatusClick((OrderStatusAdapter)first, (OrderStatusItem)second, view);
                return;
            }
            case 12: {
                InvoiceHeaderAdapter.onHeaderClick((InvoiceHeaderAdapter)first, (InvoiceHeader)second, view);
                return;
            }
            case 11: {
                FreeCouponAdapter.onCouponClick((FreeCouponAdapter)first, (FreeCouponItem)second, view);
                return;
            }
            case 10: {
                ChatMessageAdapter.onHolderClick((BaseViewHolder)first, (ChatMessageAdapter)second, view);
                return;
            }
            case 9: {
                ChatMessageAdapter.onMessageClick((ChatMessage)first, (ChatMessageAdapter)second, view);
                return;
            }
            case 8: {
                ShopForLimitAdapter.onItemClick((ShopForLimitAdapter)first, (ShopForLimitItem)second, view);
                return;
            }
            case 7: {
                LanguageAdapter.onLanguageClick((LanguageAdapter)first, (CountryLanguage)second, view);
                return;
            }
            case 6: {
                // Kinds 5 and 6 use nested adapter and album types of two separate activities, and
                // each cast names its own outer class, so an object built for one kind fails under
                // the other.
                PhotoPickerDemoActivity2.AlbumAdapter2.onAlbumClick((PhotoPickerDemoActivity2.AlbumAdapter2)first, (PhotoPickerDemoActivity2.Album)second, view);
                return;
            }
            case 5: {
                PhotoPickerDemoActivity.AlbumAdapter.onAlbumClick((PhotoPickerDemoActivity.AlbumAdapter)first, (PhotoPickerDemoActivity.Album)second, view);
                return;
            }
            case 4: {
                CancelAccountVerificationCodeActivity.onActionClick((CancelAccountVerificationCodeActivity)first, (String)second, view);
                return;
            }
            case 3: {
                OrderSearchActivity.onKeywordClick((OrderSearchActivity)first, (String)second, view);
                return;
            }
            case 2: {
                ListDeviceInfoActivity.onTextViewClick((ListDeviceInfoActivity)first, (TextView)second, view);
                return;
            }
            case 1: {
                MultiItemTypeAdapter.b((MultiItemTypeAdapter)first, (ViewHolder)second, view);
                return;
            }
            // Case 0 has no statements, so control leaves the switch and reaches the Snackbar.a
            // call below.
            case 0: 
        }
        Snackbar.a((Snackbar)first, (View.OnClickListener)second, view);
    }
}
