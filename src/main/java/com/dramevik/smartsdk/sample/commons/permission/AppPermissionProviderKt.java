/*
 * Empty holder class with no members.
 */
package com.dramevik.smartsdk.sample.commons.permission;

public final class AppPermissionProviderKt {
}
