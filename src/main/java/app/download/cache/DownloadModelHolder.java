/*
 * Bundles one model's id, base model, extra info and status and exposes them through the
 * DownloadComponent interface. Most getters delegate either to extraInfo or to modelBase cast to
 * AdModelBase. Those fields must therefore be set, and modelBase must be an AdModelBase, before
 * the getters are called. isInvalid and isValid check completeness and the expected concrete
 * types.
 */
package app.download.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONObject;

import app.download.ad.AdExtraInfo;
import app.download.ad.AdModelBase;
import app.download.ad.AdModelStatus;
import app.download.api.AdRecord;
import app.download.api.DownloadComponent;
import app.download.model.ExtraInfo;
import app.download.model.ModelBase;
import app.download.model.ModelStatus;

/**
 * 汇总下载模型的基础信息、附加信息与状态
 */
public final class DownloadModelHolder implements DownloadComponent {

    /**
     * Neither constructor sets this field, and no method here reads it.
     */
    public AdRecord adRecord;
    public long modelId;
    public ModelBase modelBase;
    public ModelStatus status;
    public ExtraInfo extraInfo;


    /**
     * Leaves every field at its default; AdModelManager.getModelHolder fills them afterwards.
     */
    public DownloadModelHolder() {
    }

    /**
     * The NonNull annotations state the precondition; the values are stored as given, without
     * checks.
     */
    public DownloadModelHolder(long modelId, @NonNull ModelBase modelBase,
                               @NonNull ExtraInfo extraInfo,
                               @NonNull ModelStatus status) {
        this.modelId = modelId;
        this.modelBase = modelBase;
        this.extraInfo = extraInfo;
        this.status = status;
    }

    /**
     * True when the id is 0 or any part is null, and also for ads whose id is negative. For
     * example, id -3 is invalid for an ad but not for a non-ad model.
     */
    public boolean isInvalid() {
        if (modelId == 0 || modelBase == null || extraInfo == null || status == null) {
            return true;
        }
        return ((AdModelBase) modelBase).isAd() && modelId <= 0;
    }

    /**
     * Ads also need non-empty extra text, an AdExtraInfo and an AdModelStatus; non-ads need only
     * that modelBase is an AdModelBase.
     */
    public boolean isValid() {
        if (isInvalid()) return false;

        if (((AdModelBase) modelBase).isAd()) {
            if (modelBase instanceof AdModelBase) {
                return !TextUtils.isEmpty(((AdModelBase) modelBase).getExtraText())
                        && extraInfo instanceof AdExtraInfo
                        && status instanceof AdModelStatus;
            }
            return false;
        } else {
            if (modelBase instanceof AdModelBase) {
                return true;
            }
            return false;
        }
    }

    @Override
    public ModelStatus getStatus() {
        return status;
    }

    @Override
    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    @Override
    public Object getExtraObject() {
        return extraInfo.getExtraObject();
    }

    @Override
    public String getLabel() {
        return extraInfo.getLabel();
    }

    @Override
    public String getTag() {
        return extraInfo.getTag();
    }

    @Override
    public int getScene() {
        return extraInfo.getScene();
    }

    @Override
    public JSONObject getEventJson() {
        return extraInfo.getEventJson();
    }

    @Override
    public JSONObject getParamsJson() {
        return extraInfo.getParamsJson();
    }

    @Override
    public int getDownloadId() {
        // Returns 0 whatever the model holds.
        return 0;
    }

    @Override
    public long getId() {
        return ((AdModelBase)modelBase).getId();
    }

    @Override
    public int getMode() {
        // A status mode of 2 overrides the model's own mode; any other status mode defers to
        // modelBase.
        if (status.getMode() == 2) return 2;
        return ((AdModelBase)modelBase).getMode();
    }

    @Override
    public String getDownloadUrl() {
        return ((AdModelBase)modelBase).getDownloadUrl();
    }

    @Override
    public String getPackageName() {
        return ((AdModelBase)modelBase).getPackageName();
    }

    @Override
    public List<String> getTrackingUrls() {
        return ((AdModelBase)modelBase).getTrackingUrls();
    }

    @Override
    public String getLinkUrl() {
        // Null when the model has no link object.
        if (((AdModelBase)modelBase).getLink() != null) {
            return ((AdModelBase)modelBase).getLink().getUrl();
        }
        return null;
    }

    @Override
    public long getExtraValue() {
        return ((AdModelBase)modelBase).getExtraValue();
    }

    @Override
    public String getExtraText() {
        return ((AdModelBase)modelBase).getExtraText();
    }

    @Override
    public boolean isActive() {
        return status.isActive();
    }

    @Override
    public boolean isEnabled() {
        return extraInfo.isEnabled();
    }

    @Override
    public JSONObject getExtraJson() {
        return ((AdModelBase)modelBase).getExtraJson();
    }

    @Override
    public JSONObject getConfigJson() {
        return ((AdModelBase)modelBase).getConfigJson();
    }

    @Override
    public boolean isAd() {
        return ((AdModelBase)modelBase).isAd();
    }

    @Override
    public ModelBase getModelBase() {
        return modelBase;
    }
}
