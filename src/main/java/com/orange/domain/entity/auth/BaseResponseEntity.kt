/*
 * Each response subclass exposes a status, which may be null.
 */
package com.orange.domain.entity.auth

abstract class BaseResponseEntity {
    abstract val status: String?
}
