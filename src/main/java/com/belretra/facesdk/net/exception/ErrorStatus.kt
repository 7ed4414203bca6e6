/*
 * Shared status codes: 0 for success, and 1002 to 1005 for unknown, server, network and API
 * errors.
 */
package com.belretra.facesdk.net.exception

object ErrorStatus {
    /**
     * 成功
     */
    const val SUCCESS = 0

    /**
     * 未知错误
     */
    const val UNKNOWN_ERROR = 1002

    /**
     * 服务器错误
     */
    const val SERVER_ERROR = 1003

    /**
     * 网络错误
     */
    const val NETWORK_ERROR = 1004

    /**
     * API错误
     */
    const val API_ERROR = 1005
}
