package com.dramevik.capture.document.analytics;

import zb.f_2;

public abstract class AnalyticsConfiguration {
    public abstract String getApiKey();

    public abstract String getUrl();

    public static final class ServerConfiguration extends AnalyticsConfiguration {
        private final String url;
        private final String apiKey;

        public ServerConfiguration(String serverUrl, String serverApiKey) {
            super();
            f_2.i(serverUrl, "serverUrl");
            f_2.i(serverApiKey, "serverApiKey");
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
