/*
 * Declares what a host offers for checking and showing notices keyed by a creation time, and for
 * opening URIs or building dialogs around them. Each open or dialog method takes open, data and
 * app-link listeners, and each has a twin that adds an OpenOptions argument.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import app.open.AppLinkListener;
import app.open.NoticeCallback;
import app.open.OpenDataListener;
import app.open.OpenListener;

import app.options.OpenOptions;

public interface PickerHost {
    boolean hasNotice(long createdTime);

    boolean hasNoticeOfType(long createdTime, int actionType);

    boolean tryShowNotice(Context context, long createdTime, String utm, NoticeCallback callback, int autoDismissSec);

    boolean tryOpenUri(Context context, Uri uri, OpenListener listener, OpenDataListener dataListener, AppLinkListener applinkListener);

    boolean tryOpenUriWithOptions(Context context, Uri uri, OpenListener listener, OpenDataListener dataListener, AppLinkListener applinkListener, OpenOptions params);

    /**
     * Unlike the try methods, this one returns a Dialog and takes the URI as a String, with a
     * debug flag, a notice callback and an int flags value.
     */
    Dialog createDialog(Context context, String uri, boolean debug, OpenListener listener, OpenDataListener dataListener, AppLinkListener applinkListener, NoticeCallback callback, int flags);

    Dialog createDialogWithOptions(Context context, String uri, boolean debug, OpenListener listener, OpenDataListener dataListener, AppLinkListener applinkListener, NoticeCallback callback, int flags, OpenOptions params);
}
