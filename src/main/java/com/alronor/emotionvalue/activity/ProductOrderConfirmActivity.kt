package com.alronor.emotionvalue.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * 确认订单页。open() 是商品详情「立即购买」进入本页的入口，每个参数以同名 extra 传入。
 */
class ProductOrderConfirmActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun open(
            context: Context,
            duration: Int,
            skuId: String,
            isBuyoutOrSend: Int,
            salesP: String,
            skuNum: Int,
            rentAndbuyMark: Int,
            specValue: String,
            productName: String,
            productImg: String,
            productId: String,
            shopId: String,
            isRedEnvelope: Int,
            proDayId: String,
            checklist: String,
            code: String?
        ) {
            val intent = Intent(context, ProductOrderConfirmActivity::class.java)
                .putExtra("duration", duration)
                .putExtra("skuId", skuId)
                .putExtra("isBuyoutOrSend", isBuyoutOrSend)
                .putExtra("salesP", salesP)
                .putExtra("skuNum", skuNum)
                .putExtra("rentAndbuyMark", rentAndbuyMark)
                .putExtra("specValue", specValue)
                .putExtra("productName", productName)
                .putExtra("productImg", productImg)
                .putExtra("productId", productId)
                .putExtra("shopId", shopId)
                .putExtra("isRedEnvelope", isRedEnvelope)
                .putExtra("proDayId", proDayId)
                .putExtra("checklist", checklist)
                .putExtra("code", code)
            context.startActivity(intent)
        }
    }
}
