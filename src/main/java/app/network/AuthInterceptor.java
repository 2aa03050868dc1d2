package app.network;

import moreabout.AppSettings;
import moreabout.Settings2;

import config.DebugConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt__StringsJVMKt;
import kotlin.text.StringsKt__StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    static {
        System.loadLibrary("keys");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request original = chain.request();
        String originalUrl = StringsKt__StringsKt.trim(original.url().toString()).toString();
        Request.Builder request;
        if (StringsKt__StringsJVMKt.startsWith$default(originalUrl, "https://idproofing-api.wr.eu.identity-prod.dramevik.io", false, 2)) {
            request = original.newBuilder();
            String headerValue = Settings2.apiKey;
            if (headerValue == null) {
                headerValue = "";
            }

            request.header("apiKey", headerValue);
            headerValue = Settings2.sessionId;
            if (headerValue == null) {
                headerValue = "";
            }

            request.header("sessionId", headerValue);
        } else {
            request = original.newBuilder();
            String baseUrlPath = AppSettings.baseUrlPath;

            // Rewrite the default base URL to the configured path in debug builds
            if (baseUrlPath != null && !StringsKt__StringsJVMKt.isBlank(baseUrlPath) && DebugConfig.enabled) {
                HttpUrl url = HttpUrl.Companion.parse(StringsKt__StringsJVMKt.replace$default(original.url().toString(),
                        Intrinsics.areEqual("prod", "dev") ? "https://esim-dev.example/api/" : "https://esim.example/",
                        Intrinsics.stringPlus(AppSettings.baseUrlPath, "/"), false, 4));
                if (url == null) {
                    url = original.url();
                }

                request.url(url);
            }

            request.header("Accept-Language", AppSettings.language);
            String accessToken = AppSettings.accessToken;
            if (accessToken != null && !StringsKt__StringsJVMKt.isBlank(accessToken)) {
                request.header("Authorization", Intrinsics.stringPlus("Bearer ", AppSettings.accessToken));
            }
        }

        return chain.proceed(request.build());
    }
}
