/*
 * Decides whether a cached token entry is stale by comparing its stored time plus lifetime with
 * the current time plus one hour, all in seconds. getInstance builds one shared checker lazily,
 * first making sure a ThreadPoolHolder exists to pass in.
 */
package app.cache;

import android.text.TextUtils;

import app.store.CacheEntry;
import app.util.ThreadPoolHolder;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class CacheExpiryChecker {
    public final ThreadPoolHolder clock;

    public static CacheExpiryChecker instance;

    public static final long HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1);
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    /**
     * Sets up ThreadPoolHolder.instance first, so the checker built here receives a holder; later
     * calls return the same checker.
     */
    public static CacheExpiryChecker getInstance() {
        if(ThreadPoolHolder.instance == null) {
            ThreadPoolHolder.instance = new ThreadPoolHolder(3);
        }
        ThreadPoolHolder clock = ThreadPoolHolder.instance;
        if(instance == null) {
            instance = new CacheExpiryChecker(clock);
        }
        return instance;
    }

    public CacheExpiryChecker(ThreadPoolHolder clock) {
        this.clock = clock;
    }

    public long nowMillis() {
        // Only the holder's presence is checked; the time itself comes from the system clock.
        Objects.requireNonNull(clock);
        return System.currentTimeMillis();
    }

    public long nowSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(nowMillis());
    }

    // An entry counts as expired when it has no token or expires within the next hour.
    public boolean isExpired(CacheEntry entity) {
        final String token = entity.getToken();
        if(TextUtils.isEmpty(token)) {
            return true;
        }
        final long lifetime = entity.getLifetime();
        // This sum is compared with nowSeconds, so storedAt and lifetime must both be in seconds.
        final long expires = entity.getStoredAt() + lifetime;
        final long now = nowSeconds();
        // Example: storedAt 1000 and lifetime 7200 give 8200; at now 5000 the limit is 8600, so it
        // returns true, while at now 4000 the limit 7600 gives false.
        return expires < now + HOUR_IN_SECONDS;
    }
}
