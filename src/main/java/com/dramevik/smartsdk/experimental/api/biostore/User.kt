/*
 * Immutable user record made of an id and a name, compared by value.
 */
package com.dramevik.smartsdk.experimental.api.biostore

import java.util.UUID

data class User (
    val id: UUID,
    val name: String
)
