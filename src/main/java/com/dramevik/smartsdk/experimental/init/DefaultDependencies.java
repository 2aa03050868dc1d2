/*
 * Builds the default SDKDependencies for an Android context by locating the app's biometric
 * content provider and wiring repositories over it. The provider authority is looked up from the
 * package's declared providers and then cached in SharedState, so later calls reuse it. Two
 * content URIs, one for templates and one for users, feed BiometricsDataRepository and
 * UsersRepository. Together with the IO dispatcher these form the BioStoreRepository registered
 * under BioStoreDaoKey.
 */
package com.dramevik.smartsdk.experimental.init;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dramevik.capturesdk.ProviderAuthority;
import com.dramevik.capturesdk.SharedState;
import com.dramevik.smartsdk.experimental.api.biostore.BioStoreRepository;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.BiometricsDataRepository;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.UsersRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultDependencies {
    /**
     * Single shared instance; the constructor is private, so callers use this and call create.
     */
    public static final DefaultDependencies INSTANCE = new DefaultDependencies();

    private DefaultDependencies() {
    }

    public final SDKDependencies create(final Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        return SDKDependencies.Companion.configure(new Function1<DependenciesBuilder, Unit>() {
            @Override
            public Unit invoke(final DependenciesBuilder $receiver) {
                Intrinsics.checkNotNullParameter($receiver, "$receiver");
                final Context context = ctx;
                Intrinsics.checkNotNullParameter(context, "ctx");
                // The provider authority is looked up once and cached
                String authority$iv = SharedState.authority;
                // Only an empty cache triggers the package-manager lookup; a value already in
                // SharedState skips it.
                if (authority$iv == null) {
                    try {
                        Context applicationContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "ctx");
                        // 8 requests the package's declared content providers
                        authority$iv = ProviderAuthority.findAuthority(applicationContext.getPackageManager()
                                .getPackageInfo(applicationContext.getPackageName(), 8).providers);
                    } catch (PackageManager.NameNotFoundException e) {
                        // A missing package ends setup with this runtime exception instead of
                        // returning dependencies without a store.
                        throw new RuntimeException("authority for BioStoreProvider not found");
                    }
                    // Storing the result here means later create calls, with any context, reuse
                    // this authority.
                    SharedState.authority = authority$iv;
                }
                ContentResolver resolver = ctx.getContentResolver();
                Intrinsics.checkNotNullParameter(authority$iv, "authority");
                Uri parse = Uri.parse(Intrinsics.stringPlus("content://", authority$iv));
                Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(\"content://$authority\")");
                Uri templatesUri = Uri.withAppendedPath(parse, "templates");
                Intrinsics.checkNotNullExpressionValue(templatesUri, "Uri.withAppendedPath(baseUri, table)");
                Uri parse2 = Uri.parse(Intrinsics.stringPlus("content://", authority$iv));
                Intrinsics.checkNotNullExpressionValue(parse2, "Uri.parse(\"content://$authority\")");
                Uri usersUri = Uri.withAppendedPath(parse2, "users");
                Intrinsics.checkNotNullExpressionValue(usersUri, "Uri.withAppendedPath(baseUri, table)");
                Intrinsics.checkNotNullExpressionValue(resolver, "resolver");
                BiometricsDataRepository biometricsDataRepository =
                        new BiometricsDataRepository(templatesUri, resolver);
                UsersRepository usersRepository = new UsersRepository(usersUri, resolver);
                // Repository work is given the coroutine IO dispatcher.
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                BioStoreRepository bioStoreDao =
                        new BioStoreRepository(biometricsDataRepository, usersRepository, dispatcher);
                // Only this key is registered, so the resulting SDKDependencies resolves
                // BioStoreDaoKey and throws for any other key, AsyncEngineKey included.
                $receiver.add(DependencyKey.BioStoreDaoKey.INSTANCE, bioStoreDao);
                return Unit.INSTANCE;
            }
        });
    }
}
