/*
 * Gives callers a synchronous interface to work done on the host's executor. Fire-and-forget
 * methods only queue a command. Query methods queue a command that fills a fresh ResultHolder,
 * then block the calling thread until the result arrives or a timeout passes. On timeout each one
 * falls back to its own default. Every call needs a non-null host, and sendBundle alone skips the
 * executor.
 */
package app.ipc;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import service.AppInfo2;
import service.CaptureConfiguration;
import service.ConfigurationFile;
import service.FilterCommand;
import service.ResultCommand;
import service.ResultHolder;
import service.StringCommand;
import service.ValueCommand;

import bridge.IpcService;

public final class ServiceClient implements IpcService {
    public final AppInfo2 host;

    @Override
    public final void bind(String serviceName) {
        AppInfo2 appInfo = this.host;
        Objects.requireNonNull(appInfo);
        // The trailing 0 selects the bind variant of StringCommand; unbind uses 1 with the same
        // command class.
        appInfo.executor.execute(new StringCommand(appInfo, serviceName, 0));
    }

    @Override
    public final void sendConfiguration(String blockId, String blockName, Bundle bundle) {
        AppInfo2 appInfo = this.host;
        Objects.requireNonNull(appInfo);
        appInfo.executor.execute(new ConfigurationFile(appInfo, blockId, blockName, bundle));
    }

    @Override
    public final long nextId() {
        AppInfo2 appInfo = this.host;
        Objects.requireNonNull(appInfo);
        ResultHolder holder = new ResultHolder();
        appInfo.executor.execute(new ResultCommand(appInfo, holder, 2));
        // Waits at most 500 ms; a missing or non-Long result falls through to the local fallback.
        Long result = (Long) ResultHolder.cast(holder.awaitBundle(500), Long.class);
        if (result != null) {
            return result;
        }
        // The fallback adds a random long, seeded from nanoTime XOR currentTimeMillis, to the host
        // counter after incrementing it. If the counter was 4, it becomes 5 and 5 is added. The
        // sum can overflow and wrap, so the id may be negative.
        return new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++appInfo.counter;
    }

    @Override
    public final List<Bundle> queryBundles(String requestId, String bundleId) {
        AppInfo2 appInfo = this.host;
        Objects.requireNonNull(appInfo);
        ResultHolder holder = new ResultHolder();
        appInfo.executor.execute(new ConfigurationFile(appInfo, requestId, bundleId, holder));
        // The 5000 ms wait returns an empty list rather than null on timeout, so callers can
        // always iterate.
        List<Bundle> result = ResultHolder.cast(holder.awaitBundle(5000), List.class);
        return result != null ? result : Collections.emptyList();
    }

    @Override
    public final String readStatus() {
        AppInfo2 appInfo = this.host;
        Objects.requireNonNull(appInfo);
        ResultHolder holder = new ResultHolder();
        appInfo.executor.execute(new ResultCommand(appInfo, holder, 1));
        // Only a 50 ms wait, much shorter than the other reads, so a slow host makes this return
        // whatever awaitString yields on timeout.
        return holder.awaitString(50);
    }

    @Override
    public final Map<String, Object> queryMap(String type, String key, boolean z) {
        AppInfo2 appInfo = this.host;
        Objects.requireNonNull(appInfo);
        ResultHolder holder = new ResultHolder();
        appInfo.executor.execute(new FilterCommand(appInfo, type, key, z, holder));
        Bundle payload = holder.awaitBundle(5000);

        // A null payload (timeout) and an empty bundle both give an immutable empty map.
        if (payload == null || payload.size() == 0) {
            return Collections.emptyMap();
        }

        HashMap<String, Object> map = new HashMap<>(payload.size());
        for (String key2 : payload.keySet()) {
            Object obj = payload.get(key2);
            // Keeps only Double, String and Long values; any other type, such as Integer or a
            // nested Bundle, is dropped without notice.
            if (obj instanceof Double || obj instanceof String || obj instanceof Long) {
                map.put(key2, obj);
            }
        }
        return map;
    }

    @Override
    public final String readMessage() {
        AppInfo2 appInfo = this.host;
        Objects.requireNonNull(appInfo);
        ResultHolder holder = new ResultHolder();
        appInfo.executor.execute(new ResultCommand(appInfo, holder, 4));
        return holder.awaitString(500);
    }

    @Override
    public final void unbind(String serviceName) {
        AppInfo2 appInfo = this.host;
        Objects.requireNonNull(appInfo);
        appInfo.executor.execute(new StringCommand(appInfo, serviceName, 1));
    }

    @Override
    public final String readVersion() {
        AppInfo2 appInfo = this.host;
        Objects.requireNonNull(appInfo);
        ResultHolder holder = new ResultHolder();
        appInfo.executor.execute(new ResultCommand(appInfo, holder, 3));
        return holder.awaitString(500);
    }

    @Override
    public final String readName() {
        AppInfo2 appInfo = this.host;
        Objects.requireNonNull(appInfo);
        ResultHolder holder = new ResultHolder();
        appInfo.executor.execute(new ResultCommand(appInfo, holder, 0));
        return holder.awaitString(500);
    }

    @Override
    public final int getMaxLength(String featureName) {
        AppInfo2 appInfo = this.host;
        Objects.requireNonNull(appInfo);
        ResultHolder holder = new ResultHolder();
        appInfo.executor.execute(new ValueCommand(appInfo, featureName, holder));
        // Waits up to 10 seconds; if nothing usable arrives, 25 is returned.
        Integer result = (Integer) ResultHolder.cast(holder.awaitBundle(10000), Integer.class);
        return result != null ? result : 25;
    }

    @Override
    public final void configureCapture(Bundle bundle) {
        AppInfo2 appInfo = this.host;
        Objects.requireNonNull(appInfo);
        appInfo.executor.execute(new CaptureConfiguration(appInfo, bundle));
    }

    @Override
    public final void sendBundle(String requestId, String payloadType, Bundle payload) {
        // Unlike every other method, this calls the host directly on the caller's thread and does
        // not check host for null first.
        this.host.sendCommand(requestId, payloadType, payload);
    }

    public ServiceClient(AppInfo2 aIDLService) {
        this.host = aIDLService;
    }
}
