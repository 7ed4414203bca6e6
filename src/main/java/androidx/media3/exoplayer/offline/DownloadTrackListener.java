/*
 * One stateless object serves three unrelated callback interfaces: a track-selection invalidation
 * listener, an AutoCloser.Watch, and a list adapter's item click listener. Each callback forwards
 * to a single static method, and because nothing is stored, one instance can be registered in all
 * three places.
 */
package androidx.media3.exoplayer.offline;

import android.view.View;

import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.room.support.AutoCloser;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alronor.emotionvalue.short_play.fragment.ShortPlayCategoryFragment;

public final class DownloadTrackListener implements TrackSelector.InvalidationListener, AutoCloser.Watch, BaseQuickAdapter.OnItemClickListener {
    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.b();
    }

    @Override // androidx.room.support.AutoCloser.Watch
    public long getMillis() {
        // Returns whatever AutoCloser.a() yields, unchanged.
        return AutoCloser.a();
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Adapter, clicked view and position pass through exactly as received.
        ShortPlayCategoryFragment.onCategoryItemClick(baseQuickAdapter, view, i);
    }
}
