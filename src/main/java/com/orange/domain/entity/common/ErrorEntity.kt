/*
 * Carries an error as an untyped code and an optional message.
 */
package com.orange.domain.entity.common

sealed class ErrorEntity {
    data class Error(
        val errorCode: Any?,
        val errorMessage: String? = ""
    ) : ErrorEntity()
}
