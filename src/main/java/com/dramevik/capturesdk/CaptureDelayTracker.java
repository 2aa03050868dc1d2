/*
 * Throttles capture attempts by keeping a timestamped log of successes and failures in an
 * encrypted file and deriving a waiting time from it. openStorage lazily builds an AES-GCM Android
 * Keystore key and the EncryptedStringStore, caching it in storage. Every other method goes
 * through openStorage and does nothing, or returns a neutral value, when it yields null. Entries
 * are written by recordAttempt, decoded by parseAttempts, pruned to a five-day window and
 * re-encoded by formatAttempts during syncStorage. getPendingDelay and getRemainingAttempts
 * combine the decoded log with the limits held in state.
 */
package com.dramevik.capturesdk;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import androidx.security.crypto.MasterKey;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGenerator;

import kotlin.NoWhenBranchMatchedException;

public final class CaptureDelayTracker {
    /**
     * Age limit of a stored attempt, 432,000 seconds; older entries are ignored by the delay logic
     * and dropped by syncStorage.
     */
    public static final long retentionSeconds = TimeUnit.DAYS.toSeconds(5L);
    /**
     * Delay of 3,600 seconds used once 25 or more failures fall inside the retention window.
     */
    public static final long defaultDelaySeconds = TimeUnit.HOURS.toSeconds(1L);

    public final Context context;

    /**
     * Replaced, not mutated, by setTimeCaptureDelays and setAttemptCount through
     * CaptureDelayConfiguration.copy; read for the capture limit and the delay list.
     */
    public CaptureDelayConfiguration state;

    /**
     * Set by openStorage on first success; it stays null while the file cannot be opened, so each
     * later call retries.
     */
    public CaptureDelayStorage storage;

    public CaptureDelayTracker(Context context) {
        this.context = context;
        this.state = new CaptureDelayConfiguration(0, null, 3);
        // Prunes the stored log as soon as the tracker exists; this can throw, since openStorage
        // rethrows keystore failures.
        syncStorage();
    }

    /**
     * Invalid input is ignored and the previous delay list stays in force: [30, -1] leaves state
     * unchanged, while [30, 60] is taken.
     */
    public final void setTimeCaptureDelays(List<Long> timeCaptureDelayArray) {
        // Only a non-empty list without negative delays is accepted
        boolean validDelays = false;
        if (!timeCaptureDelayArray.isEmpty()) {
            validDelays = true;
            for (Long delay : timeCaptureDelayArray) {
                // A null element fails here on unboxing.
                if (delay < 0L) {
                    validDelays = false;
                    break;
                }
            }
        }
        if (validDelays) {
            this.state = CaptureDelayConfiguration.copy(this.state, 0, timeCaptureDelayArray, 1);
        }
    }

    /**
     * Returns the cached store or builds it on first use; returns null when the file cannot be
     * opened and rethrows any keystore or crypto failure unwrapped.
     */
    public final CaptureDelayStorage openStorage() {
        try {
            CaptureDelayStorage current = this.storage;
            if (current == null) {
                this.context.getApplicationContext();
                // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT, as the check below states; the
                // alias names the key in the Android Keystore.
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("capture_delay_key", 3).setBlockModes("GCM")
                        .setEncryptionPaddings("NoPadding").setKeySize(256).build();
                Objects.requireNonNull(spec, "KeyGenParameterSpec was null after build() check");
                // These checks guard the spec built just above, so with its current arguments none
                // of them throws; they only matter if those arguments change.
                if (spec.getKeySize() != 256) {
                    String message = new StringBuilder("invalid key size, want 256 bits got ")
                            .append(spec.getKeySize()).append(" bits").toString();
                    throw new IllegalArgumentException(message);
                }
                if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                    String message = new StringBuilder("invalid block mode, want GCM got ")
                            .append(Arrays.toString(spec.getBlockModes())).toString();
                    throw new IllegalArgumentException(message);
                }
                if (spec.getPurposes() != 3) {
                    String message = new StringBuilder("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                            .append(spec.getPurposes()).toString();
                    throw new IllegalArgumentException(message);
                }
                if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                    String message = new StringBuilder("invalid padding mode, want NoPadding got ")
                            .append(Arrays.toString(spec.getEncryptionPaddings())).toString();
                    throw new IllegalArgumentException(message);
                }
                if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                    throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                }
                String keystoreAlias = spec.getKeystoreAlias();
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                // A key is generated only when the alias is absent; later runs reuse it, so
                // changing the spec does not replace a key already stored.
                if (!keyStore.containsAlias(keystoreAlias)) {
                    try {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        keyGenerator.init(spec);
                        keyGenerator.generateKey();
                    } catch (ProviderException e) {
                        String message = e.getMessage();
                        throw new GeneralSecurityException(message, e);
                    }
                }
                MasterKey masterKey = new MasterKey.Builder(this.context, spec.getKeystoreAlias()).setKeyGenParameterSpec(spec).build();
                current = null;
                try {
                    File noBackupFilesDir = this.context.getNoBackupFilesDir();
                    // The no-backup directory keeps the attempt log out of device backups.
                    File file = new File(noBackupFilesDir.getPath() + "/capture_delay_attempts.txt");
                    current = this.storage = new EncryptedStringStore(this.context, masterKey, file);
                } catch (IOException e) {
                    // Storage stays unavailable when the file cannot be opened
                }
            }
            return current;
        } catch (Throwable thrown) {
            // Checked exceptions such as GeneralSecurityException, or an IOException from
            // keyStore.load, leave the method unchanged without a throws clause.
            throw rethrow(thrown);
        }
    }

    public final void syncStorage() {
        CaptureDelayStorage storage = openStorage();
        if (storage == null) return;
        List<String> storedAttempts = storage.getPendingAttempts();
        List<CaptureAttempt> recentAttempts = filterRecentAttempts(parseAttempts(storedAttempts));
        List<String> formattedAttempts = formatAttempts(recentAttempts);
        // Element-wise equality: when nothing was malformed or expired, the re-encoded list equals
        // the stored one and no write happens.
        if (Intrinsics.areEqual(formattedAttempts, storedAttempts)) return;
        storage.saveAttempts(formattedAttempts);
    }

    public final List<CaptureAttempt> filterRecentAttempts(List<? extends CaptureAttempt> attempts) {
        ArrayList<CaptureAttempt> recentAttempts = new ArrayList<>();
        for (CaptureAttempt element : attempts) {
            // The clock is read per element; an entry exactly 432,000,000 ms old is dropped, and
            // one with a future timestamp has a negative age and is kept.
            if (System.currentTimeMillis() - element.timestamp < CaptureDelayTracker.retentionSeconds * 1000) {
                recentAttempts.add(element);
            }
        }
        return recentAttempts;
    }

    // Each stored entry is "S-<millis>" for a success or "F-<millis>" for a failure
    public final List<CaptureAttempt> parseAttempts(List<String> lines) {
        // Splits on every "-" with no limit, so "S-1000" gives ["S", "1000"] while "S--5" gives
        // three parts and is discarded below.
        ArrayList<List<String>> splitLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
        for (String line : lines) {
            splitLines.add(StringsKt.split(line, new String[]{"-"}, false, 0));
        }
        ArrayList<CaptureAttempt> attempts = new ArrayList<>();
        for (List<String> parts : splitLines) {
            CaptureAttempt attemptTime = null;
            // Lines that are not exactly a prefix and a base-10 number, or whose prefix is neither
            // S nor F, are skipped; input order is kept.
            if (parts.size() == 2) {
                Long parsedMillis = StringsKt.toLongOrNull(parts.get(1), 10);
                if (parsedMillis != null) {
                    long value = parsedMillis;
                    switch (parts.get(0)) {
                        case "S":
                            attemptTime = new CaptureAttempt.Success(value);
                            break;
                        case "F":
                            attemptTime = new CaptureAttempt.Failure(value);
                            break;
                    }
                }
            }
            if (attemptTime != null) {
                attempts.add(attemptTime);
            }
        }
        return attempts;
    }

    /**
     * Inverse of parseAttempts: Success(1000) becomes "S-1000"; any other CaptureAttempt subtype
     * throws NoWhenBranchMatchedException.
     */
    public final List<String> formatAttempts(List<? extends CaptureAttempt> attempts) {
        ArrayList<String> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attempts, 10));
        for (CaptureAttempt attempt : attempts) {
            StringBuilder builder;
            if (attempt instanceof CaptureAttempt.Success) {
                builder = new StringBuilder("S-");
            } else {
                if (!(attempt instanceof CaptureAttempt.Failure)) {
                    throw new NoWhenBranchMatchedException();
                }
                builder = new StringBuilder("F-");
            }
            items.add(builder.append(attempt.timestamp).toString());
        }
        return items;
    }

    /**
     * Returns whole seconds still to wait, or 0 when storage is missing, the capture limit is not
     * positive, the latest recent attempt succeeded, or neither limit is reached.
     */
    public final long getPendingDelay() {
        CaptureDelayStorage storage = openStorage();
        if (storage != null) {
            List<String> pending = storage.getPendingAttempts();
            if (pending != null) {
                // Only attempts inside the retention window count here, unlike
                // getRemainingAttempts, which uses the full stored log.
                List<CaptureAttempt> recent = filterRecentAttempts(parseAttempts(pending));
                if (this.state.getMaxCapturesBeforeDelay() > 0) {
                    ArrayList<CaptureAttempt> failures = new ArrayList<>();
                    for (CaptureAttempt attempt : recent) {
                        if (attempt instanceof CaptureAttempt.Failure) {
                            failures.add(attempt);
                        }
                    }
                    List<CaptureAttempt> sinceSuccess = attemptsSinceLastSuccess(recent);
                    if (!endsWithSuccess(recent)) {
                        int maxCaptures = this.state.getMaxCapturesBeforeDelay();
                        int size = sinceSuccess.size();
                        // Example with limit 3: the recent log [S, F, F, F] has three attempts
                        // since the success, so a delay applies; [S, F] does not unless 25
                        // failures lie in the window. An empty recent list never gets here, having
                        // no failures and zero attempts.
                        if (size < 0 || maxCaptures <= size || failures.size() >= 25) {
                            return computeRemainingDelaySeconds(recent, failures, sinceSuccess);
                        }
                    }
                }
            }
        }
        return 0L;
    }

    /**
     * Adds the delay to the last attempt's time and subtracts now, clamping at zero and truncating
     * to seconds: a 60 s delay with the last attempt 45,500 ms ago leaves 14,500 ms, returned as
     * 14. The attempts list must not be empty, as last() throws on it.
     */
    public final long computeRemainingDelaySeconds(List<? extends CaptureAttempt> attempts, List<? extends CaptureAttempt> failures, List<? extends CaptureAttempt> sinceSuccess) {
        long lastAttemptTime = ((CaptureAttempt) CollectionsKt.last(attempts)).timestamp;
        long delaySeconds = delaySecondsFor(failures.size(), sinceSuccess.size());
        long millisPerSecond = 1000;
        long remainingMillis = delaySeconds * millisPerSecond + lastAttemptTime - System.currentTimeMillis();
        return (remainingMillis < 0L ? 0L : remainingMillis) / millisPerSecond;
    }

    // From 25 failures on the fixed delay applies; otherwise the configured delay for this attempt, or the last one
    public final long delaySecondsFor(int failureCount, int attemptsSinceSuccess) {
        long delay;
        if (failureCount >= 25) {
            delay = CaptureDelayTracker.defaultDelaySeconds;
        } else {
            // The index is attempts since success minus the limit. With delays [30, 60, 120] and
            // limit 3: three attempts give index 0, so 30 s; four give 60 s; seven give index 4,
            // out of range, so the last value, 120 s.
            Long configured = CollectionsKt.getOrNull(this.state.getTimeCaptureDelayArray(), attemptsSinceSuccess - this.state.getMaxCapturesBeforeDelay());
            delay = configured != null ? configured.longValue() : ((Number) CollectionsKt.last(this.state.getTimeCaptureDelayArray())).longValue();
        }
        return delay;
    }

    public final void setAttemptCount(int attemptCount) {
        this.state = CaptureDelayConfiguration.copy(this.state, attemptCount, null, 2);
    }

    /**
     * Returns Integer.MAX_VALUE when storage is unavailable or the limit is not positive, 0 while
     * a delay is pending, and otherwise the limit minus attempts since the last success; limit 3
     * with [S, F] gives 2.
     */
    public final int getRemainingAttempts() {
        CaptureDelayStorage storage = openStorage();
        List<String> pending;
        List<CaptureAttempt> sinceSuccess;
        Integer attemptCount;
        if (storage != null && (pending = storage.getPendingAttempts()) != null
                && (sinceSuccess = attemptsSinceLastSuccess(parseAttempts(pending))) != null) {
            attemptCount = sinceSuccess.size();
        } else {
            attemptCount = null;
        }
        // This value of 1 is returned when the count has reached the limit but no delay is
        // pending, for example once the delay has run out.
        int remaining = 1;
        if (attemptCount == null || this.state.getMaxCapturesBeforeDelay() <= 0) {
            remaining = Integer.MAX_VALUE;
        } else if (getPendingDelay() > 0L) {
            remaining = 0;
        } else if (attemptCount < this.state.getMaxCapturesBeforeDelay()) {
            remaining = this.state.getMaxCapturesBeforeDelay() - attemptCount;
        }
        return remaining;
    }

    /**
     * The prefix must be "S" or "F" to be read back; any other value is written but skipped by
     * parseAttempts and removed by syncStorage. Nothing is recorded when storage is unavailable.
     */
    public final void recordAttempt(String prefix) {
        CaptureDelayStorage storage = openStorage();
        if (storage == null) return;
        final String encryptedStringItem = prefix + "-" + System.currentTimeMillis();
        storage.appendAttempt(encryptedStringItem);
    }

    public final boolean endsWithSuccess(List<? extends CaptureAttempt> attempts) {
        // An empty list gives false, since lastOrNull returns null.
        return CollectionsKt.lastOrNull(attempts) instanceof CaptureAttempt.Success;
    }

    /**
     * Examples: [F, S, F, F] gives [F, F]; [F, S] gives an empty list; a list without a success is
     * returned whole. The result is a subList view backed by the argument.
     */
    public final List<CaptureAttempt> attemptsSinceLastSuccess(List<? extends CaptureAttempt> attempts) {
        ListIterator<? extends CaptureAttempt> iterator = attempts.listIterator(attempts.size());
        CaptureAttempt lastSuccess = null;
        while (iterator.hasPrevious()) {
            CaptureAttempt attempt = iterator.previous();
            if (attempt instanceof CaptureAttempt.Success) {
                lastSuccess = attempt;
                break;
            }
        }
        return lastSuccess != null
                ? (List<CaptureAttempt>) attempts.subList(attempts.indexOf(lastSuccess) + 1, attempts.size())
                : (List<CaptureAttempt>) attempts;
    }

    /**
     * The cast to a type variable that callers infer as RuntimeException lets checked exceptions
     * through without a throws clause; the return type lets callers write throw rethrow(...) to
     * end a method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
