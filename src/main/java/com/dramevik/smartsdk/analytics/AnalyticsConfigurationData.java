/*
 * Holds an analytics server URL and API key as an abstract pair, with two regional subclasses that
 * differ only in their built-in defaults. Each subclass can be built with both values, with
 * neither (taking its defaults), or through the Kotlin-style bitmask constructor, which picks
 * defaults field by field. LoggingManager.buildConfiguration reads the URL and key when it
 * assembles the logging configuration.
 */
package com.dramevik.smartsdk.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsConfigurationData {

    public static final class EuServer extends AnalyticsConfigurationData {
        private final String serverApiKey;
        private final String serverUrl;

        public EuServer() {
            // A mask of 3 sets both low bits, so both the URL and the key fall back to this
            // class's defaults.
            this(null, null, 3, null);
        }

        public EuServer(String serverUrl, String serverApiKey) {
            // Both values must be non-null; a null throws before any field is set.
            Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
            Intrinsics.checkNotNullParameter(serverApiKey, "serverApiKey");
            this.serverUrl = serverUrl;
            this.serverApiKey = serverApiKey;
        }

        public EuServer(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit value 1 selects the default URL and bit value 2 the default key. For example, a
            // mask of 2 keeps the given URL but replaces the key. The marker argument is unused.
            this((i & 1) != 0 ? "https://eu.analytics.example/api/" : str, (i & 2) != 0 ? "EU_SERVER_API_KEY" : str2);
        }


        @Override
        public String getServerApiKey() {
            return this.serverApiKey;
        }

        @Override
        public String getServerUrl() {
            return this.serverUrl;
        }
    }

    public static final class UsServer extends AnalyticsConfigurationData {
        private final String serverApiKey;
        private final String serverUrl;

        public UsServer() {
            // Same defaulting scheme as EuServer, using the US defaults.
            this(null, null, 3, null);
        }

        public UsServer(String serverUrl, String serverApiKey) {
            Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
            Intrinsics.checkNotNullParameter(serverApiKey, "serverApiKey");
            this.serverUrl = serverUrl;
            this.serverApiKey = serverApiKey;
        }

        public UsServer(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? "https://us.analytics.example/api/" : str, (i & 2) != 0 ? "US_SERVER_API_KEY" : str2);
        }


        @Override
        public String getServerApiKey() {
            return this.serverApiKey;
        }

        @Override
        public String getServerUrl() {
            return this.serverUrl;
        }
    }

    public abstract String getServerApiKey();

    public abstract String getServerUrl();
}
