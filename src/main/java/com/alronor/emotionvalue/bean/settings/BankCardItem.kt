/*
 * Mutable record of bank icon, bank name, card number, bankUserName and certNo, all nullable.
 */
package com.alronor.emotionvalue.bean.settings

data class BankCardItem(

	var bankIcon: String? = null,
	var bankName: String? = null,

	var bankCardNo: String? = null,
	var bankUserName: String? = null,
	var certNo: String? = null
)
