/*
 * Adds headers to every outgoing OkHttp request according to where it is going. Requests whose
 * trimmed URL begins with the identity proofing host get apiKey and sessionId headers from
 * Settings2. All other requests get Accept-Language, a Bearer Authorization header when a token is
 * set, and, in debug builds with a configured base path, a rewritten URL. Settings are read on
 * each call, so changes apply from the next request.
 */
package app.network;

import moreabout.AppSettings;
import moreabout.LanguageSettings;
import moreabout.Settings2;

import config.ApiConfig;
import config.DebugConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    static {
        // Loads the native library named keys once, when the class is first initialized.
        System.loadLibrary("keys");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request original = chain.request();
        // Trimmed before the prefix test, and that test is case-sensitive.
        String originalUrl = StringsKt.trim((CharSequence) original.url().toString()).toString();
        Request.Builder request;
        if (StringsKt.startsWith(originalUrl, AppSettings.identityProofingHost, false)) {
            request = original.newBuilder();
            String headerValue = Settings2.apiKey;
            // header() takes a non-null value, so a missing key or session is sent as an empty
            // header.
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
            if (baseUrlPath != null && !StringsKt.isBlank(baseUrlPath) && DebugConfig.enabled) {
                // The two literals compared differ, so the second base is always the text replaced
                // by the configured path plus a slash; if the result does not parse, the original
                // URL is kept.
                HttpUrl url = HttpUrl.Companion.parse(StringsKt.replace(original.url().toString(),
                        Intrinsics.areEqual("prod", "dev") ? "https://esim-dev.example/api/" : "https://esim.example/",
                        Intrinsics.stringPlus(AppSettings.baseUrlPath, "/"), false));
                if (url == null) {
                    url = original.url();
                }

                request.url(url);
            }

            request.header("Accept-Language", LanguageSettings.language);
            String accessToken = ApiConfig.accessToken;
            // A null or blank token leaves the request without an Authorization header.
            if (accessToken != null && !StringsKt.isBlank(accessToken)) {
                request.header("Authorization", Intrinsics.stringPlus("Bearer ", ApiConfig.accessToken));
            }
        }

        return chain.proceed(request.build());
    }
}
