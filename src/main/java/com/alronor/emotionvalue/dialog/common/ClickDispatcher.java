/*
 * Routes clicks from many screens through one View.OnClickListener class. Each instance stores a
 * target object and an integer chosen at construction, and onClick switches on that integer to
 * call one static handler. That handler receives the target, cast to the type it expects, together
 * with the clicked view. Values 0 to 28 each map to their own handler, and every other value,
 * negative ones included, falls through to GroupNameFragment.c. The constructor checks nothing, so
 * a target of the wrong type for its index fails with a ClassCastException only when the view is
 * clicked.
 */
package com.alronor.emotionvalue.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alronor.emotionvalue.fragment.mine.InvoiceApplyFragment;
import com.alronor.emotionvalue.fragment.mine.InvoiceHeaderFragment;
import com.alronor.emotionvalue.fragment.mine.OrderListFragment;
import com.alronor.emotionvalue.popup.AnnouncementDetailPopup;
import com.alronor.emotionvalue.popup.CustomerServicePopup;
import com.alronor.emotionvalue.popup.PointsRulesPopup;
import com.alronor.emotionvalue.popup.ShopListPopup;
import com.alronor.emotionvalue.popup.SignRecordPopup;
import com.alronor.emotionvalue.short_play.fragment.ShortPlayCategoryFragment;
import com.alronor.emotionvalue.short_play.fragment.ShortPlayHistoryFragment;
import com.alronor.emotionvalue.view.sms_code_input.VerificationCodeInputView;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.readreceipt.MessageReadDetailFragment;
import io.rong.imkit.usermanage.component.SearchComponent;
import io.rong.imkit.usermanage.friend.add.AddFriendListFragment;
import io.rong.imkit.usermanage.friend.apply.ApplyFriendListFragment;
import io.rong.imkit.usermanage.friend.my.nikename.UpdateNickNameFragment;
import io.rong.imkit.usermanage.friend.my.profile.MyProfileFragment;
import io.rong.imkit.usermanage.friend.search.FriendSearchFragment;
import io.rong.imkit.usermanage.friend.select.FriendSelectFragment;
import io.rong.imkit.usermanage.group.add.AddGroupMembersFragment;
import io.rong.imkit.usermanage.group.create.GroupCreateFragment;
import io.rong.imkit.usermanage.group.follows.GroupFollowsFragment;
import io.rong.imkit.usermanage.group.groupsearch.GroupSearchFragment;
import io.rong.imkit.usermanage.group.manage.GroupManagementFragment;
import io.rong.imkit.usermanage.group.managerlist.GroupManagerListFragment;
import io.rong.imkit.usermanage.group.memberlist.GroupMemberListFragment;
import io.rong.imkit.usermanage.group.memberselect.GroupMemberSelectionFragment;
import io.rong.imkit.usermanage.group.name.GroupNameFragment;
import io.rong.imlib.model.Message;

/**
 * 点击事件分发器，实现View.OnClickListener接口
 * 该类用于将点击事件分发到不同的处理方法中
 */
public final class ClickDispatcher implements View.OnClickListener {
    // 枚举点击事件的不同类型
    private static final int CLICK_PRIVACY_DISAGREE = 0;
    /**
     * The indices run without gaps from 0 to 28, one per case label below. A new handler needs a
     * new value and a matching case, or its index lands in the default branch.
     */
    private static final int CLICK_INVOICE_APPLY = 1;
    private static final int CLICK_INVOICE_HEADER_ADD = 2;
    private static final int CLICK_ORDER_LIST = 3;
    private static final int CLICK_ANNOUNCEMENT_CLOSE = 4;
    private static final int CLICK_CUSTOMER_SERVICE_CLOSE = 5;
    private static final int CLICK_POINTS_RULES_CLOSE = 6;
    private static final int CLICK_SHOP_LIST_CANCEL = 7;
    private static final int CLICK_SIGN_RECORD_CLOSE = 8;
    private static final int CLICK_SHORT_PLAY_CATEGORY_MORE = 9;
    private static final int CLICK_SHORT_PLAY_HISTORY_EMPTY = 10;
    private static final int CLICK_VERIFICATION_CODE_CLICK = 11;
    private static final int CLICK_MESSAGE_ITEM_CLICK = 12;
    private static final int CLICK_MESSAGE_READ_DETAIL_PTT = 13;
    private static final int CLICK_SEARCH_COMPONENT = 14;
    private static final int CLICK_ADD_FRIEND_HANDLE_ADD = 15;
    private static final int CLICK_APPLY_FRIEND_HANDLE = 16;
    private static final int CLICK_UPDATE_NICKNAME_HANDLE_BACK = 17;
    private static final int CLICK_MY_PROFILE_HANDLE_BACK = 18;
    private static final int CLICK_FRIEND_SEARCH_HANDLE_BACK = 19;
    private static final int CLICK_FRIEND_SELECT_HANDLE_SELECT = 20;
    private static final int CLICK_ADD_GROUP_MEMBERS_HANDLE_ADD = 21;
    private static final int CLICK_GROUP_CREATE_HANDLE_CREATE = 22;
    private static final int CLICK_GROUP_FOLLOWS_HANDLE_RE_FOLLOW = 23;
    private static final int CLICK_GROUP_SEARCH_HANDLE_GO_TO_JOIN_GROUP = 24;
    private static final int CLICK_GROUP_MANAGEMENT_EXIT_GROUP = 25;
    private static final int CLICK_GROUP_MANAGER_LIST_PUT_OUT_MANAGER = 26;
    private static final int CLICK_GROUP_MEMBER_LIST_HANDLE_BACK = 27;
    private static final int CLICK_GROUP_MEMBER_SELECTION_HANDLE = 28;
    // 当前类型的常量值
    private final int index;
    // 持有的事件目标对象
    private final Object target;

    /**
     * 构造函数，初始化点击分发器
     * target为Fragment、Activity、View等可点击的对象
     * index为上述枚举点击事件之一，其他值交由GroupNameFragment处理
     */
    public ClickDispatcher(Object target, int index) {
        // The pair is fixed for the listener's lifetime, and the listener keeps a strong reference
        // to target for as long as a view holds the listener.
        this.index = index;
        this.target = target;
    }

    /**
     * 实现onClick方法，根据index值分发到不同的处理方法
     * 当用户点击时触发相应的事件处理方法
     */
    @Override
    public final void onClick(View view) {
        // Each branch casts target just before the call, so that cast is the only type check. For
        // example, new ClickDispatcher(fragment, 3) works only if fragment is an
        // OrderListFragment. A null target passes every cast, since casting null never throws, and
        // reaches the handler as null.
        switch (index) {
            case CLICK_PRIVACY_DISAGREE:
                // Index 0 needs a Context target rather than a fragment or popup, because this
                // handler receives it as a Context.
                PrivacyAgreementDialog.onDisAgreeButtonClick((Context) target,
                        view);
                break;
            // Indices 1 to 3 expect the invoice and order fragments named in each cast.
            case CLICK_INVOICE_APPLY:
                InvoiceApplyFragment.handleApplyClick(
                        (InvoiceApplyFragment) target, view);
                break;
            case CLICK_INVOICE_HEADER_ADD:
                InvoiceHeaderFragment.handleAddHeaderClick(
                        (InvoiceHeaderFragment) target, view);
                break;
            case CLICK_ORDER_LIST:
                OrderListFragment.handleOrderClick(
                        (OrderListFragment) target, view);
                break;
            // Cases 4 to 8 take popup targets, and each handler gets the popup instance itself
            // together with the view.
            case CLICK_ANNOUNCEMENT_CLOSE:
                AnnouncementDetailPopup.onCloseClick(
                        (AnnouncementDetailPopup) target, view);
                break;
            case CLICK_CUSTOMER_SERVICE_CLOSE:
                CustomerServicePopup.onCloseClicked(
                        (CustomerServicePopup) target, view);
                break;
            case CLICK_POINTS_RULES_CLOSE:
                PointsRulesPopup.onCloseClick((PointsRulesPopup) target, view);
                break;
            case CLICK_SHOP_LIST_CANCEL:
                ShopListPopup.onCancelClick((ShopListPopup) target, view);
                break;
            case CLICK_SIGN_RECORD_CLOSE:
                SignRecordPopup.onCloseClick((SignRecordPopup) target, view);
                break;
            // Cases 9 and 10 expect short-play fragments, and case 11 expects a
            // VerificationCodeInputView, so the target there is a View rather than a fragment.
            case CLICK_SHORT_PLAY_CATEGORY_MORE:
                ShortPlayCategoryFragment.onMoreClick(
                        (ShortPlayCategoryFragment) target, view);
                break;
            case CLICK_SHORT_PLAY_HISTORY_EMPTY:
                ShortPlayHistoryFragment.onEmptyButtonClick(
                        (ShortPlayHistoryFragment) target, view);
                break;
            case CLICK_VERIFICATION_CODE_CLICK:
                VerificationCodeInputView.handleInputClick((VerificationCodeInputView) target,
                        view);
                break;
            // The target for index 12 is a Message, a data object rather than a screen, so each
            // such listener carries one Message.
            case CLICK_MESSAGE_ITEM_CLICK:
                BaseMessageItemProvider.a((Message) target, view);
                break;
            case CLICK_MESSAGE_READ_DETAIL_PTT:
                MessageReadDetailFragment.e(
                        (MessageReadDetailFragment) target, view);
                break;
            // Index 14 casts to FrameLayout, not to SearchComponent, so the target is a layout
            // view.
            case CLICK_SEARCH_COMPONENT:
                SearchComponent.b((FrameLayout) target, view);
                break;
            // Indices 15 to 28, apart from 25, pass a fragment of the same class whose static
            // method is called.
            case CLICK_ADD_FRIEND_HANDLE_ADD:
                AddFriendListFragment.b((AddFriendListFragment) target, view);
                break;
            case CLICK_APPLY_FRIEND_HANDLE:
                ApplyFriendListFragment.b((ApplyFriendListFragment) target,
                        view);
                break;
            case CLICK_UPDATE_NICKNAME_HANDLE_BACK:
                UpdateNickNameFragment.b((UpdateNickNameFragment) target, view);
                break;
            case CLICK_MY_PROFILE_HANDLE_BACK:
                MyProfileFragment.b((MyProfileFragment) target, view);
                break;
            case CLICK_FRIEND_SEARCH_HANDLE_BACK:
                FriendSearchFragment.c((FriendSearchFragment) target, view);
                break;
            case CLICK_FRIEND_SELECT_HANDLE_SELECT:
                FriendSelectFragment.e((FriendSelectFragment) target, view);
                break;
            case CLICK_ADD_GROUP_MEMBERS_HANDLE_ADD:
                AddGroupMembersFragment.g((AddGroupMembersFragment) target,
                        view);
                break;
            case CLICK_GROUP_CREATE_HANDLE_CREATE:
                GroupCreateFragment.b((GroupCreateFragment) target, view);
                break;
            case CLICK_GROUP_FOLLOWS_HANDLE_RE_FOLLOW:
                GroupFollowsFragment.g((GroupFollowsFragment) target, view);
                break;
            case CLICK_GROUP_SEARCH_HANDLE_GO_TO_JOIN_GROUP:
                GroupSearchFragment.d((GroupSearchFragment) target, view);
                break;
            // Index 25 casts to Dialog, so the target is a dialog object instead of a
            // GroupManagementFragment.
            case CLICK_GROUP_MANAGEMENT_EXIT_GROUP:
                GroupManagementFragment.h((Dialog) target, view);
                break;
            case CLICK_GROUP_MANAGER_LIST_PUT_OUT_MANAGER:
                GroupManagerListFragment.g((GroupManagerListFragment) target,
                        view);
                break;
            case CLICK_GROUP_MEMBER_LIST_HANDLE_BACK:
                GroupMemberListFragment.c((GroupMemberListFragment) target,
                        view);
                break;
            case CLICK_GROUP_MEMBER_SELECTION_HANDLE:
                GroupMemberSelectionFragment.f(
                        (GroupMemberSelectionFragment) target, view);
                break;
            // Reached for every index outside 0 to 28, such as 29 or -1. The target must then be a
            // GroupNameFragment, or the cast throws.
            default:
                GroupNameFragment.c((GroupNameFragment) target, view);
                break;
        }
    }
}
