/*
 * Base for response DTOs: every subclass supplies a nullable status string.
 */
package com.orange.data.datasource.remote.dto

abstract class BaseResponseDto {
    abstract val status: String?
}
