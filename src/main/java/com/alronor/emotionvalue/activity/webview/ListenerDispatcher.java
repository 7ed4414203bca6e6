/*
 * Funnels callbacks from many UI, video-engine and chat-library listener interfaces into one class
 * that forwards each call to a static or instance method on a stored target object. For the
 * interface methods that switch on it, the integer code chosen at construction selects the
 * forwarding branch. The other interface methods ignore the code and cast the target to one fixed
 * type. A dispatcher therefore works only with the interface and code it was built for, because
 * the target is cast on every call and a mismatch throws ClassCastException.
 */
package com.alronor.emotionvalue.activity.webview;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.Surface;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.alronor.emotionvalue.dialog.LotteryRecordDialog;
import com.alronor.emotionvalue.dialog.common.TopDialog;
import com.alronor.emotionvalue.fragment.CustomerMessageFragment;
import com.alronor.emotionvalue.fragment.MessageFragment;
import com.alronor.emotionvalue.fragment.NoticeNotificationFragment;
import com.alronor.emotionvalue.fragment.OrderNotificationFragment;
import com.alronor.emotionvalue.fragment.SystemAnnouncementFragment;
import com.alronor.emotionvalue.fragment.home.HomeMallFragment;
import com.alronor.emotionvalue.fragment.mine.CouponHistoryListFragment;
import com.alronor.emotionvalue.fragment.mine.IntegralRecordFragment;
import com.alronor.emotionvalue.fragment.settings.FeedbackHistoryFragment;
import com.alronor.emotionvalue.helper.SignContractHelper;
import com.alronor.emotionvalue.permissions.util.PermissionUtilsDialog;
import com.alronor.emotionvalue.short_play.activity.ShortPlaySearchResultActivity;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.strategy.StrategyManager;
import com.ss.ttvideoengine.strategy.preload.PreloadListener;
import com.ss.ttvideoengine.strategy.preload.StrategyPreload;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.feature.expose.OnItemExposeListener;
import io.rong.imkit.manager.OnlineStatusDataSource;
import io.rong.imkit.model.ContactModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.usermanage.component.SearchComponent;
import io.rong.imkit.usermanage.friend.friendlist.FriendListFragment;
import io.rong.imkit.usermanage.friend.search.FriendSearchViewModel;
import io.rong.imkit.usermanage.friend.select.FriendSelectViewModel;
import io.rong.imkit.usermanage.group.add.AddGroupMembersViewModel;
import io.rong.imkit.usermanage.group.follows.GroupFollowsFragment;
import io.rong.imkit.usermanage.group.memberlist.GroupMemberListViewModel;
import io.rong.imkit.usermanage.group.memberselect.GroupMemberSelectionViewModel;
import io.rong.imkit.usermanage.group.mention.GroupMentionViewModel;
import io.rong.imkit.usermanage.group.transfer.GroupTransferFragment;
import io.rong.imkit.usermanage.group.transfer.GroupTransferViewModel;
import io.rong.imkit.usermanage.interfaces.OnActionClickListener;
import io.rong.imkit.utils.TextViewUtils;
import io.rong.imkit.widget.ReferenceDialog;

import java.util.List;

public final class ListenerDispatcher implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnConfirmListener, OnCancelListener, VideoSurface.OnSetSurfaceListener, PreloadListener, OnItemExposeListener, OnlineStatusDataSource, OnActionClickListener, SearchComponent.OnSearchQueryListener, TextViewUtils.RegularCallBack {
    /**
     * Branch selector read by the switching callbacks; a code not listed in a given switch falls
     * through to that switch's default branch and is not rejected.
     */
    public final int b;
    /**
     * Receiver of every forwarded call, kept as Object and cast at call time to whatever type the
     * invoked branch expects.
     */
    public final Object c;

    public ListenerDispatcher(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    /**
     * Ignores the code and places the built text into the ReferenceDialog target.
     */
    @Override // io.rong.imkit.utils.TextViewUtils.RegularCallBack
    public final void finish(SpannableStringBuilder spannableStringBuilder) {
        ((ReferenceDialog) this.c).setText(spannableStringBuilder);
    }

    @Override
    public void onActionClick(Object obj) {
        int i = this.b;
        Object obj2 = this.c;
        // Codes 19 and 23 route the clicked contact to FriendListFragment and
        // GroupFollowsFragment, and every other code goes to GroupTransferFragment.
        switch (i) {
            case 19:
                FriendListFragment.b((FriendListFragment) obj2, (ContactModel) obj);
                return;
            case 23:
                GroupFollowsFragment.f((GroupFollowsFragment) obj2, (ContactModel) obj);
                return;
            default:
                GroupTransferFragment.f((GroupTransferFragment) obj2, (ContactModel) obj);
                return;
        }
    }

    @Override
    public void onCancel() {
        // Ignores the code; cancelling passes the TopDialog target to
        // PermissionUtilsDialog.dismissDialog.
        PermissionUtilsDialog.dismissDialog((TopDialog) this.c);
    }

    @Override
    public void onConfirm() {
        // Ignores the code and passes the Activity target to
        // SignContractHelper.goToAlipayAuthFromDialog.
        SignContractHelper.goToAlipayAuthFromDialog((Activity) this.c);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Passes the adapter, the clicked child view and the position unchanged to
        // LotteryRecordDialog's static onItemChildClick.
        LotteryRecordDialog.onItemChildClick((LotteryRecordDialog) this.c, baseQuickAdapter, view, i);
    }

    @Override
    public void onItemViewVisible(boolean z, int i, Object obj) {
        // Exposure callbacks pass the visibility flag and the position unchanged, with the item
        // cast to UiMessage, to ConversationFragment.
        ConversationFragment.b((ConversationFragment) this.c, z, i, (UiMessage) obj);
    }

    @Override
    public void onLoadMoreRequested() {
        int i = this.b;
        Object obj = this.c;
        // Load-more codes 4, 5 and 6 go to the notice, order and system announcement fragments,
        // code 2 goes to CustomerMessageFragment, and anything else goes to
        // IntegralRecordFragment; the case order does not matter because every case returns.
        switch (i) {
            case 4:
                NoticeNotificationFragment.loadMoreData((NoticeNotificationFragment) obj);
                return;
            case 5:
                OrderNotificationFragment.loadMoreData((OrderNotificationFragment) obj);
                return;
            case 6:
                SystemAnnouncementFragment.onLoadMoreRequested((SystemAnnouncementFragment) obj);
                return;
            case 2:
                CustomerMessageFragment.onLoadMoreRequested((CustomerMessageFragment) obj);
                return;
            default:
                IntegralRecordFragment.loadMore((IntegralRecordFragment) obj);
                return;
        }
    }

    @Override
    public List onPriorityUserList() {
        // Hands back the list from the ConversationListViewModel target as received; this method
        // adds no copy.
        return ((ConversationListViewModel) this.c).getOnlineStatusUserIds();
    }

    @Override
    public void onRefresh() {
        int i = this.b;
        Object obj = this.c;
        // Refresh codes 0, 3, 7, 8 and 10 select the web activity, message, mall, coupon history
        // and feedback history screens; every other code, including unlisted ones, refreshes
        // ShortPlaySearchResultActivity.
        switch (i) {
            case 0:
                HtmltextWebActivity.refreshData((HtmltextWebActivity) obj);
                return;
            case 3:
                MessageFragment.onSwipeRefresh((MessageFragment) obj);
                return;
            case 7:
                HomeMallFragment.onRefreshRequested((HomeMallFragment) obj);
                return;
            case 8:
                CouponHistoryListFragment.onRefresh((CouponHistoryListFragment) obj);
                return;
            case 10:
                FeedbackHistoryFragment.reloadData2((FeedbackHistoryFragment) obj);
                return;
            default:
                ShortPlaySearchResultActivity.onRefreshRequested((ShortPlaySearchResultActivity) obj);
                return;
        }
    }

    @Override
    public void onResult(int i, String str) {
        int i2 = this.b;
        Object obj = this.c;
        // Preload results for code 15 go to StrategyManager and all other codes go to
        // StrategyPreload, with the status integer and message passed unchanged.
        switch (i2) {
            case 15:
                StrategyManager.e((StrategyManager) obj, i, str);
                return;
            default:
                StrategyPreload.a((StrategyPreload) obj, i, str);
                return;
        }
    }

    @Override // io.rong.imkit.usermanage.component.SearchComponent.OnSearchQueryListener
    public void onSearch(String str) {
        int i = this.b;
        Object obj = this.c;
        // Codes 20, 21, 22, 24 and 25 run contact queries on the matching view models, while 26
        // and the default run group member queries; code 23 is used by onActionClick, so a
        // dispatcher built with 23 would land here in the GroupTransferViewModel branch.
        switch (i) {
            case 20:
                ((FriendSearchViewModel) obj).queryContacts(str);
                return;
            case 21:
                ((FriendSelectViewModel) obj).queryContacts(str);
                return;
            case 22:
                ((AddGroupMembersViewModel) obj).queryContacts(str);
                return;
            case 24:
                ((GroupMemberListViewModel) obj).queryContacts(str);
                return;
            case 25:
                ((GroupMemberSelectionViewModel) obj).queryContacts(str);
                return;
            case 26:
                ((GroupMentionViewModel) obj).queryGroupMembers(str);
                return;
            default:
                ((GroupTransferViewModel) obj).queryGroupMembers(str);
                return;
        }
    }

    @Override
    public int onSetSurface(VideoSurface videoSurface, Surface surface) {
        // Returns the int from TTVideoEngineImpl.g for the given video surface and Surface
        // directly to the caller.
        return TTVideoEngineImpl.g((TTVideoEngineImpl) this.c, videoSurface, surface);
    }
}
