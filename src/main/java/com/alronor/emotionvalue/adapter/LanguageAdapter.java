/*
 * Binds a list of CountryLanguage entries to rows that show a localized language name and an icon,
 * and marks the row whose language type equals the one passed at construction. Row clicks report
 * only the language type to an optional listener.
 */
package com.alronor.emotionvalue.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.bean.common.CountryLanguage;
import com.alronor.emotionvalue.utils.DataUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 语言选择适配器
 */
public class LanguageAdapter extends BaseQuickAdapter<CountryLanguage, BaseViewHolder> {

    /**
     * Assigned only in the constructor and not changed by clicks, so the marked row does not move
     * after a click.
     */
    private int selectedLanguageType;
    private OnLanguageItemClickListener onLanguageItemClickListener;

    public LanguageAdapter(List<CountryLanguage> data, int selectedLanguageType) {
        super(R.layout.item_language, data);
        this.selectedLanguageType = selectedLanguageType;
    }

    public void setOnLanguageItemClickListener(OnLanguageItemClickListener listener) {
        this.onLanguageItemClickListener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CountryLanguage on) {
        helper.setText(R.id.language_name, DataUtil.getLanguageName(mContext, on.getLanguageType()));
        helper.setImageResource(R.id.language_icon, on.getIconResId());

        // The same view holds both the icon image and the selection mark, so unselected rows hide
        // their icon entirely instead of showing it in another state.
        ImageView languageIcon = helper.getView(R.id.language_icon);

        // 根据选中状态显示/隐藏图标
        if (on.getLanguageType() == selectedLanguageType) {
            languageIcon.setVisibility(View.VISIBLE);
        } else {
            languageIcon.setVisibility(View.GONE);
        }

        // 设置点击监听
        helper.itemView.setOnClickListener(v -> {
            // 执行点击逻辑
            notifyLanguageClick(on, v);
        });
    }

    private void notifyLanguageClick(@NotNull CountryLanguage item, View view){
        // With no listener set, a click is dropped silently; the listener gets only the language
        // type, never the item or the view.
        if (this.onLanguageItemClickListener != null) {
            this.onLanguageItemClickListener.onLanguageItemClick(item.getLanguageType());
        }
    }

    /**
     * 语言选择回调接口
     */
    public interface OnLanguageItemClickListener {
        void onLanguageItemClick(int languageType);
    }
}
