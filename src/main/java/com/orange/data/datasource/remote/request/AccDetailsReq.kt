/*
 * Request body for updating account details: only authToken is required, while email, oldPwd and
 * pwd default to null when not given.
 */
package com.orange.data.datasource.remote.request

import com.google.gson.annotations.SerializedName as FieldName

sealed class AccDetailsReq {
    data class UpdateAccDetailsRequest(
        @FieldName("authToken")
        val authToken: String,
        @FieldName("email")
        val email: String? = null,
        @FieldName("oldPwd")
        val oldPassword: String? = null,
        @FieldName("pwd")
        val password: String? = null
    ) : AccDetailsReq()
}
