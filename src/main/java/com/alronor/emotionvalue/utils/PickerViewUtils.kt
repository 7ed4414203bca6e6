/*
 * Shows bottom wheel pickers from the pickerview library with one column of strings, styled from
 * app color resources. Each overload builds an OptionsPickerView whose select callback reads only
 * the first-column index. It then looks the text up in the caller's own options, so the item
 * always matches the index. The relation picker goes through the Array overload and shifts the
 * index to start at 1 before calling back.
 */
package com.alronor.emotionvalue.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.alronor.emotionvalue.R

/**
 * PickerView 工具类
 */
object PickerViewUtils {

    // ==================== 单选选择器（字符串版本） ====================

    /**
     * 显示关系选择器
     * 
     * @param context 上下文
     * @param title 标题
     * @param relationOptions 关系选项列表
     * @param onSelected 选择回调
     */
    fun showRelationPicker(
        context: Context,
        title: String = "选择关系",
        relationOptions: Array<String> = arrayOf("父亲", "母亲", "哥哥", "姐姐", "弟弟", "妹妹", "配偶", "朋友"),
        onSelected: (index: Int, item: String) -> Unit
    ) {
        // The default options run from index 0 ("父亲") to 7 ("朋友"), so after the shift in
        // notifyRelationSelected the caller receives 1 to 8. For example, choosing the second
        // entry yields 2.
        showSinglePicker(
            context = context,
            title = title,
            options = relationOptions,
            onSelected = { index, item -> notifyRelationSelected(onSelected, index, item) }
        )
    }

    @JvmStatic
    fun notifyRelationSelected(
        onSelected: (index: Int, item: String) -> Unit,
        index: Int,
        item: String
    ) {
        onSelected(index + 1, item)  // 返回从 1 开始的序号和选中的项目内容
    }

    /**
     * 显示单选选择器（字符串版本）
     * 
     * @param context 上下文
     * @param title 标题
     * @param options 选项列表
     * @param onSelected 选择结果回调，返回索引和选项内容
     */
    fun showSinglePicker(
        context: Context,
        title: String,
        options: Array<String>,
        onSelected: (index: Int, item: String) -> Unit
    ) {
        // The library reports three wheel indices and the clicked view, but only i1 is used
        // because a single column is set. options[i1] depends on the picker showing exactly these
        // options in the same order.
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(context) { i1, i2, i3, v ->
            onSelected(i1, options[i1])  // 返回选中的项目内容
        }
            .setTitleText(title)
            .setContentTextSize(18)
            .setTitleSize(18)
            .setTitleColor(ContextCompat.getColor(context, R.color.black))
            .setSubmitColor(ContextCompat.getColor(context, R.color.black))
            .setCancelColor(ContextCompat.getColor(context, R.color.color_999999))
            .setTextColorCenter(ContextCompat.getColor(context, R.color.black))
            .setTextColorOut(ContextCompat.getColor(context, R.color.color_999999))
            .setBgColor(ContextCompat.getColor(context, R.color.white))
            .setDividerColor(ContextCompat.getColor(context, R.color.gray_line))
            .setLineSpacingMultiplier(2f)
            .build()

        // The picker takes a List, so the array is converted with toList. The order is kept, so i1
        // still lines up with the array indexed in the callback.
        pvOptions.setPicker(options.toList())
        pvOptions.show()
    }

    /**
     * 显示单选选择器（字符串列表版本）
     * 
     * @param context 上下文
     * @param title 标题
     * @param options 选项列表
     * @param onSelected 选择结果回调，返回索引和选项内容
     */
    fun showSinglePicker(
        context: Context,
        title: String,
        options: List<String>,
        onSelected: (index: Int, item: String) -> Unit
    ) {
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(context) { i1, i2, i3, v ->
            onSelected(i1, options[i1])  // 返回选中的项目内容
        }
            .setTitleText(title)
            .setContentTextSize(18)
            .setTitleSize(18)
            .setTitleColor(ContextCompat.getColor(context, R.color.black))
            .setSubmitColor(ContextCompat.getColor(context, R.color.black))
            .setCancelColor(ContextCompat.getColor(context, R.color.color_999999))
            .setTextColorCenter(ContextCompat.getColor(context, R.color.black))
            .setTextColorOut(ContextCompat.getColor(context, R.color.color_999999))
            .setBgColor(ContextCompat.getColor(context, R.color.white))
            .setDividerColor(ContextCompat.getColor(context, R.color.gray_line))
            .setLineSpacingMultiplier(2f)
            .build()

        // The same list is both shown and indexed in the callback. Edits to it after show would
        // change what options[i1] returns.
        pvOptions.setPicker(options)
        pvOptions.show()
    }

    /**
     * 显示单选选择器（字符串版本，支持预选中）
     * 
     * @param context 上下文
     * @param title 标题
     * @param options 选项列表
     * @param defaultIndex 默认选中索引
     * @param onSelected 选择结果回调，返回索引和选项内容
     */
    fun showSinglePicker(
        context: Context,
        title: String,
        options: Array<String>,
        defaultIndex: Int,
        onSelected: (index: Int, item: String) -> Unit
    ) {
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(context) { i1, i2, i3, v ->
            onSelected(i1, options[i1])  // 返回选中的项目内容
        }
            .setTitleText(title)
            .setContentTextSize(18)
            .setTitleSize(18)
            .setTitleColor(ContextCompat.getColor(context, R.color.black))
            .setSubmitColor(ContextCompat.getColor(context, R.color.black))
            .setCancelColor(ContextCompat.getColor(context, R.color.color_999999))
            .setTextColorCenter(ContextCompat.getColor(context, R.color.black))
            .setTextColorOut(ContextCompat.getColor(context, R.color.color_999999))
            .setBgColor(ContextCompat.getColor(context, R.color.white))
            .setDividerColor(ContextCompat.getColor(context, R.color.gray_line))
            .setLineSpacingMultiplier(2f)
            .setSelectOptions(defaultIndex)
            .build()

        pvOptions.setPicker(options.toList())
        pvOptions.show()
    }
}
