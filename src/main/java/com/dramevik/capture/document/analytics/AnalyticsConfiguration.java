/*
 * Holds where analytics are sent: AnalyticsSettings reads getUrl as the logger target and
 * getApiKey as the apikey request header.
 */
package com.dramevik.capture.document.analytics;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsConfiguration {
    public abstract String getApiKey();

    public abstract String getUrl();

    /**
     * Stores the two non-null strings exactly as given and returns them unchanged; the constructor
     * takes the URL first, then the key.
     */
    public static final class ServerConfiguration extends AnalyticsConfiguration {
        private final String url;
        private final String apiKey;

        public ServerConfiguration(String serverUrl, String serverApiKey) {
            super();
            Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
            Intrinsics.checkNotNullParameter(serverApiKey, "serverApiKey");
            this.url = serverUrl;
            this.apiKey = serverApiKey;
        }

        @Override
        public String getApiKey() {
            return this.apiKey;
        }

        @Override
        public String getUrl() {
            return this.url;
        }
    }
}
