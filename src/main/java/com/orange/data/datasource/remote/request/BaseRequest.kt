/*
 * Each request subclass must supply a non-null auth token string.
 */
package com.orange.data.datasource.remote.request

abstract class BaseRequest {
    abstract val authToken: String
}
