/*
 * Keeps in-memory caches of download models, their extra info and status, plus ad records, all
 * keyed by a long id. Model pieces are stored and read separately, and getModelHolder combines
 * them into a DownloadModelHolder that substitutes defaults for missing parts. Ad records are
 * written through to DownloadEventStore by addAd and removeAds. preload fills adsById from that
 * store on a background task that sets loaded. The findAd methods scan adsById in the map's
 * unspecified iteration order and return the first match.
 */
package app.download.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.wp;
import com.ss.android.socialbase.downloader.e.dl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import downloader.startup.TaskExecutor;

import org.json.JSONObject;

import app.callback.ToolUtils;

import app.download.ad.AdModelBase;
import app.download.api.AdRecord;
import app.download.model.DefaultExtraInfo;
import app.download.model.DefaultModelStatus;
import app.download.model.ExtraInfo;
import app.download.model.ModelBase;
import app.download.model.ModelStatus;

import monitor.MonitorReporter;

public final class AdModelManager {
    // 模型基础信息
    public final ConcurrentHashMap<Long, ModelBase> modelsById = new ConcurrentHashMap<>();
    // 附加信息
    public final ConcurrentHashMap<Long, ExtraInfo> extraInfoById = new ConcurrentHashMap<>();
    // 状态
    public final ConcurrentHashMap<Long, ModelStatus> statusById = new ConcurrentHashMap<>();
    // 广告记录
    public final ConcurrentHashMap<Long, AdRecord> adsById = new ConcurrentHashMap<>();
    // 是否已从持久化存储加载到内存
    public volatile boolean loaded = false;

    public static AdModelManager getInstance() {
        return ManagerHolder.INSTANCE;
    }

    public ModelBase getModelBase(long modelId) {
        return modelsById.get(modelId);
    }

    /**
     * dl must be an AdModelBase or the cast fails; null is ignored. After the model is stored
     * under its own id, its linked object, if present, gets the same id and package name so the
     * two agree.
     */
    public void putModel(ModelBase dl){
        if (dl == null) return;
        modelsById.put(((AdModelBase)dl).getId(), dl);
        if ((((AdModelBase)dl).getLink() != null)) {
            ((AdModelBase)dl).getLink().setId(((AdModelBase)dl).getId());
            ((AdModelBase)dl).getLink().setPackageName(((AdModelBase) dl).getPackageName());
        }

    }

    /**
     * Clears the model's base, extra info and status but leaves any ad record in adsById; ad
     * records go through removeAds instead.
     */
    public void removeModel(long modelId) {
        modelsById.remove(modelId);
        extraInfoById.remove(modelId);
        statusById.remove(modelId);
    }

    public ExtraInfo getExtraInfo(long modelId) {
        return extraInfoById.get(modelId);
    }

    /**
     * Null is skipped because ConcurrentHashMap rejects null values, so an existing entry survives
     * a null put; putStatus follows the same rule.
     */
    public void putExtraInfo(long modelId, ExtraInfo extra) {
        if (extra != null) extraInfoById.put(modelId, extra);
    }

    public ModelStatus getStatusById(long modelId) {
        return statusById.get(modelId);
    }

    public void putStatus(long modelId, ModelStatus status) {
        if (status != null) statusById.put(modelId, status);
    }

    /**
     * Always returns a new holder. Missing extra info or status is replaced with a fresh default
     * object that is not stored back. A missing model base stays null, which makes isInvalid
     * return true.
     */
    @NonNull
    public DownloadModelHolder getModelHolder(long modelId) {
        DownloadModelHolder holder = new DownloadModelHolder();
        holder.modelId = modelId;
        holder.modelBase = getModelBase(modelId);
        holder.extraInfo = getExtraInfo(modelId);
        if (holder.extraInfo == null) {
            holder.extraInfo = new DefaultExtraInfo();
        }
        holder.status = getStatusById(modelId);
        if (holder.status == null) {
            holder.status = new DefaultModelStatus();
        }
        return holder;
    }

    public AdRecord getAd(long nativeModelId) {
        return adsById.get(nativeModelId);
    }

    /**
     * Updates memory first, then schedules a save of this one record. A record with id 0 stays in
     * memory, but SaveEntriesTask does not write it.
     */
    public synchronized void addAd(AdRecord nativeModel) {
        if (nativeModel == null) return;
        adsById.put(nativeModel.getId(), nativeModel);
        DownloadEventStore.getInstance().saveEntry(nativeModel);
    }

    /**
     * Ids become decimal strings, the same key format SaveEntriesTask writes, so the stored
     * entries are found; for example 42L becomes "42". modelIds and its elements must be non-null.
     */
    public synchronized void removeAds(List<Long> modelIds) {
        ArrayList<String> ids = new ArrayList<>();
        for (Long id : modelIds) {
            ids.add(String.valueOf(id.longValue()));
            adsById.remove(id);
        }
        DownloadEventStore.getInstance().removeEntries(ids);
    }

    /**
     * 异步从持久化存储加载记录到内存
     */
    public void preload() {
        // Runs LoadEntriesTask on TaskExecutor; once loaded is true, further calls do nothing.
        TaskExecutor.getInstance().execute(new LoadEntriesTask(this), true);
    }

    /**
     * Tries three passes in order: download id equal to downloadInfo.e(), then the id stored under
     * "extra" in the JSON string from gk(), then download URL equal to uy(). Returns null for null
     * input or when no pass matches.
     */
    public AdRecord findAdByDownloadInfo(dl downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }

        // downloadId
        for (AdRecord nm : adsById.values()) {
            if (nm != null && nm.getDownloadId() == downloadInfo.e()) {
                return nm;
            }
        }

        // extra
        if (!TextUtils.isEmpty(downloadInfo.gk())) {
            try {
                JSONObject extraJson = new JSONObject(downloadInfo.gk());
                // A value of 0 skips the id pass without reporting.
                long extraId = ToolUtils.optLong(extraJson, "extra");
                if (extraId != 0) {
                    for (AdRecord nm : adsById.values()) {
                        if (nm != null && nm.getId() == extraId) {
                            return nm;
                        }
                    }
                    // Reached when the extra id names no cached record; after reporting, the URL
                    // pass still runs.
                    MonitorReporter.getInstance().reportMessage("getNativeModelByInfo");
                }
            } catch (Exception e) {
                // Unparsable JSON lands here, and the search continues with the URL pass.
                wp.z(e);
            }
        }

        for (AdRecord nm : adsById.values()) {
            if (nm != null && TextUtils.equals(nm.getDownloadUrl(), downloadInfo.uy())) {
                return nm;
            }
        }

        return null;
    }

    /**
     * Compares type with each record's getDownloadId().
     */
    public AdRecord findAdByType(int type) {
        for (AdRecord nm : adsById.values()) {
            if (nm != null && nm.getDownloadId() == type) {
                return nm;
            }
        }
        return null;
    }

    /**
     * The package name comparison is exact and case-sensitive; empty or null input returns null
     * without scanning.
     */
    public AdRecord findAdByPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (AdRecord nm : adsById.values()) {
            if (nm != null && packageName.equals(nm.getPackageName())) {
                return nm;
            }
        }
        return null;
    }

    /**
     * Compares the argument with each record's getDownloadUrl(); empty input returns null.
     */
    public AdRecord findAdByPackageName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (AdRecord nm : adsById.values()) {
            if (nm != null && packageName.equals(nm.getDownloadUrl())) {
                return nm;
            }
        }
        return null;
    }

    /**
     * Each record whose download URL equals packageName has that URL replaced by versionCode in
     * place and is collected by id into the returned map. Either argument empty gives an empty
     * map. Nothing is written to DownloadEventStore here.
     */
    @NonNull
    public Map<Long, AdRecord> findAndUpdateAds(String packageName, String versionCode) {
        HashMap<Long, AdRecord> updatedAds = new HashMap<>();
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(versionCode)) {
            return updatedAds;
        }
        for (AdRecord nm : adsById.values()) {
            if (nm != null && TextUtils.equals(nm.getDownloadUrl(), packageName)) {
                nm.setDownloadUrl(versionCode);
                updatedAds.put(nm.getId(), nm);
            }
        }
        return updatedAds;
    }

    /**
     * 按指定字段更新所有匹配的 model
     */
    public void updateModelField(String packageName, String specificField) {
        // Each AdModelBase whose download URL equals packageName gets specificField as its new
        // download URL; other ModelBase types are skipped.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(specificField)) return;
        for (ModelBase dl : modelsById.values()) {
            if (dl instanceof AdModelBase) {
                if (TextUtils.equals(((AdModelBase) dl).getDownloadUrl(), packageName)) {
                    ((AdModelBase) dl).setDownloadUrl(specificField);
                }
            }
        }
    }

    /**
     * Returns the live map, so changes callers make through it bypass addAd and are not persisted.
     */
    public ConcurrentHashMap<Long, AdRecord> getAdsById() {
        return adsById;
    }


}
