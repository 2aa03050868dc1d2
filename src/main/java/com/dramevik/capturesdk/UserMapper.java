/*
 * Converts experimental-API User objects into IUser objects by copying each user's id into uuid
 * and copying its name.
 */
package com.dramevik.capturesdk;

import com.dramevik.smartsdk.experimental.api.biostore.User;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.IUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserMapper {
    public static final UserMapper INSTANCE = new UserMapper();

    /**
     * Returns a new list in input order, pre-sized to the input's size. An empty input gives an
     * empty list, and a null element throws before it is converted.
     */
    public final List<IUser> convertUsers(List<User> users) {
        Intrinsics.checkNotNullParameter(users, "us");
        ArrayList<IUser> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(users, 10));
        for (User user : users) {
            Intrinsics.checkNotNullParameter(user, "u");
            // Written fully qualified because the source type is also called User.
            com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.User converted = new com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.User();
            converted.setUuid(user.getId());
            converted.setName(user.getName());
            arrayList.add(converted);
        }
        return arrayList;
    }
}
