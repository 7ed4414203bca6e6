package com.belretra.facesdk.data

import androidx.annotation.Keep

/**
 * The decrypted licence: the app it was issued to and the licence the check request carries.
 */
@Keep
data class LocalData(
    var appDate: AppDate? = null,
    var pituLicense: String? = null,
)
