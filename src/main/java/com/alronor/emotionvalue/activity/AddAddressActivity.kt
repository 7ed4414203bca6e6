/*
 * Runs the screen for creating or editing a shipping address: receiver name, phone, a four-level
 * region (province, city, district, street) and a detail line. The region can be chosen in a
 * JDCityPicker, or it can be recognised from pasted text: parseAll pulls out a phone number, a
 * name and the address levels, and after the user confirms in IdentifyAddressDialog, matches those
 * levels against CityParseHelper data. Region state is kept twice. The view model's region fields
 * drive validation and the save button's alpha, and the activity's provinceStr to blockStr feed
 * the picker's defaults, so every selection path updates both. Saving validates the input and may
 * ask the user to confirm a phone that differs from the account's. It then delegates to the view
 * model, whose saveResult observer closes the screen on success.
 */
package com.alronor.emotionvalue.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.BlockBean
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityParseHelper
import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.KeyboardUtils
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.address.Address
import com.alronor.emotionvalue.databinding.ActivityAddAddressBinding
import com.alronor.emotionvalue.dialog.IdentifyAddressDialog
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.viewmodel.AddAddressViewModel
import java.util.regex.Pattern

class AddAddressActivity : BaseActionbarActivity<ActivityAddAddressBinding>() {

    /**
     * Holds the bundled province/city/district/street tree. initData fills it, and the confirm
     * step in parseAll searches it by name.
     */
    private val parseHelper = CityParseHelper()

    /**
     * Assigned in initView. Every other method reaches it, so any use before initView throws an
     * uninitialized-property error.
     */
    private lateinit var viewModel: AddAddressViewModel

    /**
     * Both values come from the launching intent. Edit mode loads details only when addressId is
     * non-empty, and both are forwarded unchanged to viewModel.saveAddress.
     */
    private var addressId: String? = null
    private var isEdit: Boolean = false

    /**
     * Names of the last region picked in this screen, used only as the picker's default selection.
     * They stay null until the picker or a confirmed recognition sets them; then showAddressPicker
     * seeds them from the loaded address.
     */
    private var provinceStr: String? = null
    private var cityStr: String? = null
    private var areaStr: String? = null
    private var blockStr: String? = null

    /**
     * Fills the form from a loaded address. It does not touch the activity's provinceStr fields;
     * showAddressPicker copies them from viewModel.addressDetail later. The region goes into the
     * view model so that validation sees a loaded region as chosen.
     */
    private fun displayAddressDetail(address: Address) {
        binding.etName.setText(address.realname)
        binding.etPhone.setText(address.telephone)
        binding.etDetailAddress.setText(address.street)
        binding.cbDefault.isChecked = address.isDefault == true

        // 使用ViewModel管理地址信息
        val provinceName = address.provinceStr ?: ""
        val cityName = address.cityStr ?: ""
        val areaName = address.areaStr ?: ""
        viewModel.updateRegion(
            address.province,
            provinceName,
            address.city,
            cityName,
            address.area,
            areaName,
            address.block,
            address.blockStr ?: ""
        )

        // 显示地址信息 （使用空字符串作为默认值，避免字符串拼接问题）
        val regionText = formatRegionText(provinceName, cityName, areaName, address.blockStr ?: "")
        // The region row has no text watcher, so the explicit updateSaveButtonEnabled call below
        // is the only thing that refreshes the alpha for it.
        binding.tvRegion.text = regionText

        // 更新保存按钮状态
        updateSaveButtonEnabled()
    }

    /**
     * 查找真实地址的起始位置（从地址关键字）
     *
     * @param content 完整内容
     * @return 真实地址的起始位置，如果未找到则返回-1
     */
    private fun findRealAddressStartIndex(content: String): Int {
        // 可能的地址关键字
        val addressKeywords = listOf(
            "北京市", "天津市", "上海市", "重庆市",
            "省", "自治区", "市", "区", "县", "街道", "镇", "乡"
        )

        // 查找第一个出现的地址关键字
        for (i in content.indices) {
            // Scans from each index and returns the first index where any keyword starts. For
            // example, "广东省深圳市" gives 2 at "省", and a plain name such as "张三" gives -1. parseAll
            // uses -1 to decide that a token is a name.
            val substring = content.substring(i)
            for (keyword in addressKeywords) {
                if (substring.startsWith(keyword)) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 格式化地区文本（只使用存储的值）
     */
    private fun formatRegionText(
        provinceStr: String,
        cityStr: String,
        areaStr: String,
        blockStr: String = ""
    ): String {
        // Joins the non-empty parts with single spaces, so missing levels leave no double or
        // trailing spaces. For example, ("广东省", "深圳市", "", "福田") gives "广东省 深圳市 福田", and all-empty
        // input gives "".
        val regionBuilder = StringBuilder()
        if (provinceStr.isNotEmpty()) regionBuilder.append(provinceStr)
        if (cityStr.isNotEmpty()) {
            if (regionBuilder.isNotEmpty()) regionBuilder.append(" ")
            regionBuilder.append(cityStr)
        }
        if (areaStr.isNotEmpty()) {
            if (regionBuilder.isNotEmpty()) regionBuilder.append(" ")
            regionBuilder.append(areaStr)
        }
        if (blockStr.isNotEmpty()) {
            if (regionBuilder.isNotEmpty()) regionBuilder.append(" ")
            regionBuilder.append(blockStr)
        }
        return regionBuilder.toString()
    }

    /**
     * 从输入内容中解析出姓名 / 手机号 / 完整收货地址
     *
     * @param content 完整内容
     */
    private fun parseAll(content: String) {
        // 1.统一分隔符
        var unifyContent = content.replace("\\s+".toRegex(), " ")
            .replace("中国", "")
            .replace("中华人民共和国", "")
        // 数据清洗：依次替换所有元数据关键字
        unifyContent = unifyContent.replace("收货人[:：]".toRegex(), "")
            .replace("收件人[:：]".toRegex(), "")
            .replace("联系人[:：]".toRegex(), "")
            .replace("收件[:：]".toRegex(), "")
            .replace("收货[:：]".toRegex(), "")
            .replace("姓名[:：]".toRegex(), "")
            .replace("联系电话[:：]".toRegex(), "")
            .replace("电话号码[:：]".toRegex(), "")
            .replace("电话号[:：]".toRegex(), "")
            .replace("电话[:：]".toRegex(), "")
            .replace("手机号码[:：]".toRegex(), "")
            .replace("手机号[:：]".toRegex(), "")
            .replace("手机[:：]".toRegex(), "")
            .replace("所在地区[:：]".toRegex(), "")
            .replace("所在区域[:：]".toRegex(), "")
            .replace("地区[:：]".toRegex(), "")
            .replace("区域[:：]".toRegex(), "")
            .replace("收货地址[:：]".toRegex(), "")
            .replace("接收地址[:：]".toRegex(), "")
            .replace("详细地址[:：]".toRegex(), "")
            .replace("详细[:：]".toRegex(), "")
        // The generic "地址" label is removed last. Removing it first would turn "收货地址：" into a
        // leftover "收货" with no colon, which the "收货[:：]" rule could no longer strip.
        unifyContent = unifyContent.replace("地址[:：]".toRegex(), "")
        unifyContent = unifyContent.trim()
        // 提取手机号
        val phoneRegex = "1[3-9]\\d{9}".toRegex()
        var phone: String? = null
        // Only the first 11-digit run starting 1[3-9] is taken, and every occurrence of that value
        // is replaced by a space so the text on each side stays a separate token. The pattern is
        // looser than validateInput's: "14212345678" is extracted here but rejected on save.
        phoneRegex.find(unifyContent) ?. let { phone = it.value
            unifyContent = unifyContent.replace(it.value, " ", ignoreCase = false).trim() }

        // 5.拆分姓名和地址（空格分隔）
        val parts = unifyContent.split(" ")
        var name: String ? = null
        // 6.校验是否包含姓名
        var addressStr = ""
        // The first space-separated token is treated as the name only when it contains no address
        // keyword. For example, "张三 13812345678 浙江省杭州市西湖区文三路100号" becomes ["张三", "", "", "浙江省..."]
        // after the phone is removed, so the name is "张三".
        if (parts.isNotEmpty()) {
            val firstPart = parts[0]
            val startIndex = findRealAddressStartIndex(firstPart)
            if (startIndex == -1) {
                // 不包含地址关键字，认为是姓名
                name = firstPart
                // The remaining tokens are concatenated without separators, which also drops the
                // empty tokens left where the phone was removed.
                for (i in 1 until parts.size) {
                    addressStr += parts[i]
                }
            } else {
                addressStr = unifyContent
            }
        } else {
            addressStr = unifyContent
        }
        // Always returns five strings, any of which may be empty, indexed province, city, area,
        // street, detail.
        val addressDetail = splitAddressAllLevel(addressStr)
        val provinceStr = addressDetail[0]
        val cityStr = addressDetail[1]
        val areaStr = addressDetail[2]
        val blockStr = addressDetail[3]
        val detailAddress = addressDetail[4]

        // 7.格式化地址显示（基于原始字符串）
        var addressDisplay = ""
        // The dialog preview concatenates the parsed levels without spaces. The confirm step later
        // overwrites tvRegion with the spaced, matched names.
        if (provinceStr.isNotEmpty()) addressDisplay += provinceStr
        if (cityStr.isNotEmpty()) addressDisplay += cityStr
        if (areaStr.isNotEmpty()) addressDisplay += areaStr
        if (blockStr.isNotEmpty()) addressDisplay += blockStr
        // Snapshots of the parsed values that are captured by the confirm callback. Nothing is
        // applied to the form unless the user confirms.
        val tempName = name
        val tempPhone = phone
        val tempAddressDisplay = addressDisplay
        val tempDetailAddress = detailAddress
        IdentifyAddressDialog.Builder(this)
            .setContent(
                tempName,
                tempPhone,
                tempAddressDisplay,
                tempDetailAddress
            )
            .setOnConfirmListener {
                // 回显姓名
                binding.etName.setText(tempName ?: "")
                // 回显手机号
                binding.etPhone.setText(tempPhone ?: "")
                // 回显解析结果
                binding.tvRegion.text = tempAddressDisplay
                // 设置省市区代码
                // 尝试查找匹配的行政区划信息
                var matchedProvince: ProvinceBean? = null
                var matchedCity: CityBean? = null
                var matchedArea: DistrictBean? = null
                var matchedBlock: BlockBean? = null
                // The search is a strict descent: each level searches only inside the first match
                // of the level above, and any break ends the whole search. A failure at a level
                // leaves that level and every deeper level null.
                val provinceList: ArrayList<ProvinceBean>? = parseHelper.getProvinceBeanArrayList()
                for (province in provinceList.orEmpty()) {
                    // Prefix matching works in both directions, so a short parsed name such as
                    // "北京" can match a stored name that extends it, and the reverse also holds.
                    // The first province that fits wins.
                    if (provinceStr.isNotEmpty() && (province.getName()
                            .startsWith(provinceStr) || provinceStr.startsWith(
                            province.getName()
                        ))
                    ) {
                        matchedProvince = province
                        val cityList = province.getCityList()
                        if (cityList == null) {
                            break
                        }
                        for (city in cityList) {
                            // An empty cityStr matches only when the province has a single city,
                            // as with direct-controlled cities.
                            if ((cityStr.isNotEmpty() || cityList.size == 1) && city.getName().startsWith(cityStr)) {
                                matchedCity = city
                                val areaList = city.getCityList()
                                if (areaList == null) {
                                    break
                                }
                                for (area in areaList) {
                                    // An empty parsed area or street never matches, so a missing
                                    // street always leaves matchedBlock null and triggers the
                                    // street toast below.
                                    if (areaStr.isNotEmpty() && area.getName().startsWith(areaStr)) {
                                        matchedArea = area
                                        val blockList = area.getBlockBeans()
                                        if (blockList == null) {
                                            break
                                        }
                                        for (block in blockList) {
                                            if (blockStr.isNotEmpty() && block.getName()
                                                    .startsWith(blockStr)
                                            ) {
                                                matchedBlock = block
                                                break
                                            }
                                        }
                                        break
                                    }
                                }
                                break
                            }
                        }
                        break
                    }
                }
                // 如果没有找到匹配的，提示手动选择
                if (matchedProvince == null) {
                    // Only the shallowest unmatched level is reported. Whatever did match is still
                    // applied below, so the user only has to complete the rest in the picker.
                    Toaster.show("省份未完整匹配，请手动选择省份")
                } else if (matchedCity == null) {
                    Toaster.show("市区信息未完整匹配，请手动选择市区")
                } else if (matchedArea == null) {
                    Toaster.show("县区信息未匹配到，请手动选择县区信息")
                } else if (matchedBlock == null) {
                    Toaster.show("镇/街道信息未匹配到，请手动选择镇/街道信息")
                }

                // 设置详细地址
                binding.etDetailAddress.setText(detailAddress)

                // 使用ViewModel管理地址信息
                viewModel.updateRegion(
                    matchedProvince ?. getId()?.toIntOrNull(),
                    matchedProvince?.name ?: "",
                    matchedCity ?. getId()?.toIntOrNull(),
                    matchedCity?.name ?: "",
                    matchedArea ?. getId()?.toIntOrNull(),
                    matchedArea?.name ?: "",
                    matchedBlock ?. getId()?.toIntOrNull(),
                    matchedBlock?.name ?: ""
                )

                // Empty strings stand in for unmatched levels, and formatRegionText then skips
                // them. The activity fields take the nullable names, so an unmatched level gives
                // the picker no default for it.
                val selectedProvinceStr = matchedProvince?.name ?: ""
                val selectedCityStr = matchedCity?.name ?: ""
                val selectedAreaStr = matchedArea?.name ?: ""
                val selectedBlockStr = matchedBlock?.name ?: ""

                val displayText = formatRegionText(
                    selectedProvinceStr,
                    selectedCityStr,
                    selectedAreaStr,
                    selectedBlockStr
                )
                this@AddAddressActivity.provinceStr = matchedProvince?.name
                this@AddAddressActivity.cityStr = matchedCity?.name
                this@AddAddressActivity.areaStr = matchedArea?.name
                this@AddAddressActivity.blockStr = matchedBlock?.name

                // This replaces the unspaced preview text set at the start of the callback, so the
                // row shows only levels that exist in the picker data.
                binding.tvRegion.text = displayText

                // 更新保存按钮状态
                updateSaveButtonEnabled()
            }
            .show()
    }

    /**
     * 保存地址
     */
    private fun saveAddress() {
        // 获取输入数据
        val receiver = binding.etName.text.toString().trim()
        // Inputs are trimmed before validation and submission, so text made only of spaces counts
        // as empty.
        val phone = binding.etPhone.text.toString().trim()
        val detailAddress = binding.etDetailAddress.text.toString().trim()
        val isDefault = binding.cbDefault.isChecked

        // 验证输入
        if (!validateInput(receiver, phone, detailAddress)) {
            return
        }
        // 验证手机号
        val currentPhone = UserDataManager.getPhone() ?: ""
        // The extra confirmation appears only when the account phone is known and differs from the
        // entered one. With no stored phone, the form saves directly.
        if (phone != currentPhone && currentPhone.isNotEmpty()) {
            showPhoneConfirmDialog(receiver, phone, detailAddress, isDefault)
        } else {
            submitSaveAddress(receiver, phone, detailAddress, isDefault)
        }
    }

    /*** 手机号确认弹窗*/
    private fun showPhoneConfirmDialog(
        receiver: String,
        phone: String,
        detailAddress: String,
        isDefault: Boolean
    ) {
        // Only the confirm button continues, by calling submitSaveAddress with the
        // already-validated values. The cancel action is null, so the user stays on the form to
        // edit.
        XPopup.Builder(this)
            .asConfirm(
                "温馨提示",
                "收货人手机号与当前账号登入手机号不一致，是否本人其他号码？是否本人提交？",
                "返回修改",
                "确认无误，继续提交",
                {
                    // 继续提交
                    submitSaveAddress(receiver, phone, detailAddress, isDefault)
                }, null, false
            )
            .show()
    }

    /**
     * 拆分地址为 省 市 区县 镇街道 详细地址 完整拆分（5级）
     * @param fullAddress 完整地址字符串
     * @return 5个元素数组：[0] 省/直辖市/自治区 [1] 市/自治州 [2] 区/县 [3] 镇/街道 [4] 详细地址
     */
    private fun splitAddressAllLevel(fullAddress: String): List<String> {
        // Each step cuts a leading match off address or remaining. Every pattern starts with a
        // lazy ".*?" tried from index 0, so any match is a prefix, and removePrefix always strips
        // exactly what was matched.
        var address = fullAddress.trim()

        // 步骤1：补全直辖市的「市」后缀
        val directCityNoSuffix = listOf("北京", "上海", "天津", "重庆")
        val directCityWithSuffix = listOf("北京市", "上海市", "天津市", "重庆市")
        for (i in directCityNoSuffix.indices) {
            val direct = directCityNoSuffix[i]
            // Adds the missing "市" to a bare municipality name so the province pattern can match
            // it. For example, "北京朝阳区建国路1号" becomes "北京市朝阳区建国路1号".
            if (address.startsWith(direct) && !address.startsWith(directCityWithSuffix[i])) {
                val province = address.substring(0, 2)
                val rest = address.substring(2, address.length)
                address = province + "市" + rest
                break
            }
        }

        // 匹配省、市、区县、镇街道、剩余详细地址（使用正则非贪婪匹配）
        val provinceMatcher = "(.*?(?:省|自治区|特别行政区|北京市|上海市|天津市|重庆市))".toRegex()
            .find(address)
        // The match ends at the earliest suffix in the text. "浙江省杭州市西湖区文三路100号" gives "浙江省" here
        // and leaves "杭州市西湖区文三路100号".
        var province = provinceMatcher ?. value ?: ""
        address = address.removePrefix(province).trim()

        // A municipality is returned without its "市", so "北京市" becomes "北京". The later prefix
        // search in parseAll then matches it in either direction.
        if (province.isNotEmpty()) {
            val matchedDirectCity =
                directCityWithSuffix.find { it == province }
            if (matchedDirectCity != null) {
                province = province.substring(0, 2)
            }
        }

        var remaining = address
        // 特殊处理：没有「省、自治区、特别行政区」的场景，增加模糊匹配单独省份名称
        if ("" == province) {
            // Used only when no suffixed province was found: it takes text up to the first of the
            // listed bare names. For example, "广东深圳市南山区" gives "广东" and leaves "深圳市南山区".
            val singleCharMatcher = "(.*?(?:河北|山西|辽宁|吉林|黑龙江|江苏|浙江|安徽|福建|江西|山东|河南|湖北|湖南|广东|海南|四川|贵州|云南|陕西|甘肃|青海|台湾))".toRegex()
                .find(remaining)
            province = singleCharMatcher ?. value ?: ""
            remaining = remaining.removePrefix(province).trim()
        }

        // The shortest prefix ending in a city-level suffix. For the Beijing example, "朝阳区建国路1号"
        // contains none, so city stays "" and the district is found next.
        val cityMatcher = "(.*?(?:市|自治州|地区|盟))".toRegex()
            .find(remaining)
        val city = cityMatcher ?. value ?: ""
        remaining = remaining.removePrefix(city).trim()

        // "市" is accepted again at this level so that a county-level city after the prefecture is
        // kept. For example, "义乌市稠州路" gives "义乌市" when the city "金华市" is already cut.
        val areaMatcher = "(.*?(?:区|县|市|旗))".toRegex()
            .find(remaining)
        val area = areaMatcher ?. value ?: ""
        remaining = remaining.removePrefix(area).trim()

        // Street is optional. With no "街道", "镇" or "乡" in the text it stays "", and the whole
        // remainder becomes detail.
        val streetMatcher = "(.*?(?:街道|镇|乡))".toRegex()
            .find(remaining)
        val street = streetMatcher ?. value ?: ""
        val detail = remaining.removePrefix(street).trim()

        // For "浙江省杭州市西湖区文三路100号" the result is ["浙江省", "杭州市", "西湖区", "", "文三路100号"].
        return listOf(province, city, area, street, detail)
    }

    /**
     * 提交保存地址
     */
    private fun submitSaveAddress(
        receiver: String,
        phone: String,
        detailAddress: String,
        isDefault: Boolean
    ) {
        // The region is not passed here; the view model uses the region it already holds from
        // updateRegion.
        viewModel.saveAddress(addressId, isEdit, receiver, phone, detailAddress, isDefault)
    }

    /**
     * 监听器
     */
    private fun setupSaveButtonStateObserver() {
        // One watcher is shared by the three required text fields. Each keystroke recomputes the
        // save button's alpha.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Runs during the edit, and EditText's text already holds the new content at this
                // point, so the recomputation reads the current input.
                updateSaveButtonEnabled()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

        // 监听所有输入框
        binding.etName.addTextChangedListener(textWatcher)
        // Programmatic setText calls, such as in displayAddressDetail or the recognition confirm
        // step, also fire this watcher.
        binding.etPhone.addTextChangedListener(textWatcher)
        binding.etDetailAddress.addTextChangedListener(textWatcher)
    }

    /**
     * 显示地址选择器
     */
    private fun showAddressPicker() {
        // 确保省市区信息不为空
        if (provinceStr == null) {
            // 如果没有选择省市区，使用现有的文本
            viewModel.addressDetail.value ?. let { address ->
                provinceStr = address.provinceStr ?: ""
                // Missing names become "" rather than null, so after loading, the seeding is
                // skipped on later opens because provinceStr is no longer null.
                cityStr = address.cityStr ?: ""
                areaStr = address.areaStr ?: ""
                blockStr = address.blockStr ?: ""
            }
        }

        // 显示地址选择器
        val cityPicker = JDCityPicker()
        // A new picker is built on every open, so its defaults always reflect the latest
        // provinceStr to blockStr.
        cityPicker.init(this)
        val cityConfig = JDCityConfig.Builder().build()
        // The show type is PRO_CITY_DIS, and the default value also receives blockStr as a fourth
        // level.
        cityConfig.showType = JDCityConfig.ShowType.PRO_CITY_DIS
        // 设置默认值（使用JDCityConfig）
        cityConfig.setDefaultValue(
            provinceStr, // 设置默认省
            cityStr, // 设置默认市
            areaStr, // 设置默认区
            blockStr // 设置默认镇/街道
        )
        cityPicker.setConfig(cityConfig)

        cityPicker.setOnCityItemClickListener(
            object : OnCityItemClickListener() {
                override fun onSelected(
                    province: ProvinceBean ?,
                    city: CityBean ?,
                    district: DistrictBean ?,
                    block: BlockBean ?
                ) {
                    // Any level the picker returns as null becomes a null id and an empty name.
                    // This matches the shape the recognition path sends.
                    viewModel.updateRegion(
                        province ?. getId()?.toIntOrNull(),
                        province?.name ?: "",
                        city ?. getId()?.toIntOrNull(),
                        city?.name ?: "",
                        district ?. getId()?.toIntOrNull(),
                        district?.name ?: "",
                        block ?. getId()?.toIntOrNull(),
                        block?.name ?: ""
                    )

                    val provinceId = province?.getId()
                    val provinceCode = province?.getCode()
                    val provinceName = province?.name
                    val cityId = city?.getId()
                    val cityCode = city?.getCode()
                    val cityName = city?.name
                    val areaId = district?.getId()
                    val areaCode = district?.getCode()
                    val areaName = district?.name

                    val currentProvinceStr = province?.name ?: ""
                    val currentCityStr = city?.name ?: ""
                    val currentAreaStr = district?.name ?: ""
                    val currentBlockStr = block?.name ?: ""

                    val displayText = formatRegionText(
                        currentProvinceStr,
                        currentCityStr,
                        currentAreaStr,
                        currentBlockStr
                    )
                    // Keeps the picker defaults in step with the view model, so reopening the
                    // picker starts at this selection.
                    this@AddAddressActivity.provinceStr = province?.name
                    this@AddAddressActivity.cityStr = city?.name
                    this@AddAddressActivity.areaStr = district?.name
                    this@AddAddressActivity.blockStr = block?.name

                    // Unlike recognition, the picker path always overwrites the region text with
                    // exactly the chosen levels.
                    binding.tvRegion.text = displayText
                    updateSaveButtonEnabled()
                }

                override fun onCancel() {
                }
            }
        )
        cityPicker.showCityPicker()
    }

    /**
     * 更新保存按钮状态
     */
    private fun updateSaveButtonEnabled() {
        // 验证所有必填字段
        val name = binding.etName.text?.toString()?.trim() ?: ""
        val phone = binding.etPhone.text?.toString()?.trim() ?: ""
        val detailAddress = binding.etDetailAddress.text?.toString()?.trim() ?: ""
        // Only province, city and area are required for full alpha; the street level is not
        // checked here.
        val hasRegion = viewModel.provinceStr.isNotBlank() &&
                viewModel.cityStr.isNotBlank() &&
                viewModel.areaStr.isNotBlank()

        // Only the alpha changes. The button stays enabled, so tapping it with incomplete input
        // still runs saveAddress, which shows the first validation message.
        val isValid = name.isNotEmpty() &&
                phone.isNotEmpty() &&
                detailAddress.isNotEmpty() &&
                hasRegion

        // 更新按钮状态
        binding.btnSave.alpha = if (isValid) 1.0f else 0.3f
    }

    /**
     * 验证输入
     */
    private fun validateInput(
        receiver: String,
        phone: String,
        detailAddress: String
    ): Boolean {
        // The checks run in a fixed order, and only the first failing one shows a toast and
        // returns false.
        if (receiver.isEmpty()) {
            Toaster.showShort("请输入收货人姓名")
            return false
        }

        // 验证收货人姓名长度，不能超过20字
        if (receiver.length > 20) {
            // The limit is 20 UTF-16 chars, so 21 characters fail.
            Toaster.showShort("请输入规范的收货人姓名")
            return false
        }

        if (phone.isEmpty()) {
            Toaster.showShort("请输入手机号")
            return false
        }

        // 验证手机号格式
        if (!Pattern.compile("^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$")
                .matcher(phone)
                .matches()
        ) {
            // Reached when the phone is not exactly 11 digits or its three-digit prefix is outside
            // the allowed set. For example, "13812345678" passes, while "12012345678" and
            // "14212345678" fail.
            Toaster.showShort("请输入正确的手机号")
            return false
        }

        // Unlike the alpha check, this also requires the street level, so a region picked without
        // a street blocks saving.
        if (viewModel.provinceStr.isEmpty() ||
            viewModel.cityStr.isEmpty() ||
            viewModel.areaStr.isEmpty() ||
            viewModel.blockStr.isNullOrEmpty()
        ) {
            Toaster.showShort("请选择省、市、区、街道")
            return false
        }

        if (detailAddress.isEmpty()) {
            Toaster.showShort("请输入详细地址")
            return false
        }

        return true
    }

    /**
     * Intent extra keys read in initView; callers must use the same keys for edit mode.
     */
    companion object {
        const val EXTRA_ADDRESS_ID = "address_id"
        const val EXTRA_IS_EDIT = "is_edit"
    }

    override
    /**
     * initData and initEvent use viewModel, so they rely on this having run first to avoid the
     * lateinit failure.
     */
    fun initView() {
        // 初始化ViewModel
        viewModel = ViewModelProvider(this).get(AddAddressViewModel::class.java)

        // 获取传递的参数
        addressId = intent.getStringExtra(EXTRA_ADDRESS_ID)
        // Without the flag, the screen opens in add mode even if an id was passed, and
        // loadAddressDetail is skipped.
        isEdit = intent.getBooleanExtra(EXTRA_IS_EDIT, false)

        val title = if (isEdit) "编辑地址" else "新增地址"
        initActionbar(title)
    }

    override
    fun initData() {
        // Parses the region data only when the list is empty, so recognition and matching work
        // without reloading it on later calls.
        if (parseHelper.getProvinceBeanArrayList().isEmpty()) {
            parseHelper.initData(baseContext)
        }

        // 监听地址详情数据
        viewModel.addressDetail.observe(
            this,
            { address -> displayAddressDetail(address!!) }
        )

        // 监听保存结果
        viewModel.saveResult.observe(
            this,
            { result ->
                result!!.onSuccess { message ->
                    Toaster.showShort(message)
                    // The screen closes only on success. A failure shows the exception's message
                    // and leaves the form as it was for another try.
                    finish()
                }.onFailure { exception ->
                    Toaster.showShort("操作失败：${exception.message}")
                }
            }
        )

        // 如果是编辑模式，加载地址详情
        if (isEdit && !addressId.isNullOrEmpty()) {
            // The loaded address arrives through the addressDetail observer registered above,
            // which hands it to displayAddressDetail.
            viewModel.loadAddressDetail(addressId!!)
        }
    }

    override
    fun initEvent() {
        // 地区选择
        binding.llRegion.setOnClickListener {
            // The keyboard is hidden first so it does not stay open over the picker.
            KeyboardUtils.hideSoftInput(window)
            showAddressPicker()
        }

        // 设置输入框监听器
        setupSaveButtonStateObserver()

        // 初始状态：启用但透明度低
        binding.btnSave.isEnabled = true
        // Sets the starting alpha. At this point the fields are usually empty, so the button is
        // dimmed.
        updateSaveButtonEnabled()

        // 保存按钮
        binding.btnSave.setOnClickListener { saveAddress() }

        // 输入框内容变化监听
        binding.etContent.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence ?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // The clear and recognise buttons are enabled only while the paste box has text,
                // and the clear button's color changes between two fixed values with the same
                // condition.
                override fun onTextChanged(
                    s: CharSequence ?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // 灰色
                    val color = if (s != null && s.isNotEmpty()) 0xffB8B8B8 else 0xffDDDDDD

                    binding.tvClear.setTextColor(color.toInt())
                    binding.tvClear.isEnabled = s != null && s.isNotEmpty()
                    binding.tvIdentification.isEnabled = s != null && s.isNotEmpty()
                }

                override fun afterTextChanged(s: Editable ?) {
                }
            }
        )

        // 清除按钮
        binding.tvClear.setOnClickListener { binding.etContent.setText("") }

        // 识别按钮
        binding.tvIdentification.setOnClickListener { parseAll(binding.etContent.text.toString()) }
    }

    override
    /**
     * Supplies the binding that the base activity exposes as binding.
     */
    fun getViewBinding(): ActivityAddAddressBinding {
        return ActivityAddAddressBinding.inflate(
            layoutInflater
        )
    }
}
