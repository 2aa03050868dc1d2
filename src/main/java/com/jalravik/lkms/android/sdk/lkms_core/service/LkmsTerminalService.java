/*
 * Exposes the LkmsCore license operations as an Android Service whose methods return at once and
 * do the real work in background tasks. Each public method checks some arguments on the caller's
 * thread. It then wraps one LkmsCore call, made with the application context, in an
 * LkmsServiceAsyncTask submitted to AsyncTask's thread pool, so outcomes reach the caller only
 * through its callbacks. Clients reach the service through the binder, which needs onStartCommand
 * to have run first because it hands out the static instance set there.
 */
package com.jalravik.lkms.android.sdk.lkms_core.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsUnsatisfiedLinkException;
import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.network.INetworkSettings;
import com.jalravik.lkms.android.sdk.lkms_core.service.async.LkmsCallbacks;
import com.jalravik.lkms.android.sdk.lkms_core.service.async.LkmsServiceAsyncTask;

public final class LkmsTerminalService extends Service implements ILkmsTerminalService {
    /**
     * Set in onStartCommand and read by the binder. It stays null if the service is only bound and
     * never started, and a later start replaces it.
     */
    private static LkmsTerminalService instance;
    private static final String TAG = LkmsTerminalService.class.getSimpleName();
    private final IBinder binder = new LkmsTerminalBinder();

    public class LkmsTerminalBinder extends Binder {
        /**
         * Returns the started instance rather than the enclosing object, and throws
         * RuntimeException("Service not started") while none exists.
         */
        public LkmsTerminalService getService() {
            if (LkmsTerminalService.instance != null) {
                return LkmsTerminalService.instance;
            }
            throw new RuntimeException("Service not started");
        }
    }

    /**
     * Only nulls are rejected here. A blank profileId or apiKey passes and is rejected by LkmsCore
     * inside the background task, so that error does not reach this caller as a thrown exception.
     */
    public void createLicense(final String lkmsServerUrl, final INetworkSettings networkSettings, final String profileId, final String apiKey, LkmsCallbacks<ILkmsLicense> callbacks) {
        if (lkmsServerUrl == null) {
            throw new IllegalArgumentException("url may not be null");
        } else if (profileId == null) {
            throw new IllegalArgumentException("profileId may not be null");
        } else if (apiKey == null) {
            throw new IllegalArgumentException("apiKey may not be null");
        } else if (callbacks == null) {
            throw new IllegalArgumentException("events may not be null");
        } else {
            // THREAD_POOL_EXECUTOR lets this task run in parallel with other requests instead of
            // waiting in AsyncTask's serial queue.
            new LkmsServiceAsyncTask<ILkmsLicense>(callbacks) {
                public ILkmsLicense serviceCall() {
                    return LkmsCore.createLicense(LkmsTerminalService.this.getApplicationContext(), networkSettings, lkmsServerUrl, profileId, apiKey);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * apiKey comes before profileId here, matching LkmsCore.createLicenseV3 rather than the other
     * createLicense overload.
     */
    public void createLicenseV3(final String lkmsServerUrl, final INetworkSettings networkSettings, final String apiKey, final String profileId, LkmsCallbacks<ILkmsLicense> callbacks) {
        if (lkmsServerUrl == null) {
            throw new IllegalArgumentException("url may not be null");
        } else if (apiKey == null) {
            throw new IllegalArgumentException("apiKey may not be null");
        } else if (profileId == null) {
            throw new IllegalArgumentException("profileId may not be null");
        } else if (callbacks == null) {
            throw new IllegalArgumentException("events may not be null");
        } else {
            new LkmsServiceAsyncTask<ILkmsLicense>(callbacks) {
                public ILkmsLicense serviceCall() {
                    return LkmsCore.createLicenseV3(LkmsTerminalService.this.getApplicationContext(), networkSettings, lkmsServerUrl, apiKey, profileId);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    public void createLicense(final String lkmsServerUrl, final INetworkSettings networkSettings, final byte[] activationData, LkmsCallbacks<ILkmsLicense> callbacks) {
        if (lkmsServerUrl == null) {
            throw new IllegalArgumentException("url may not be null");
        } else if (activationData == null) {
            throw new IllegalArgumentException("activationData may not be null");
        } else if (callbacks == null) {
            throw new IllegalArgumentException("events may not be null");
        } else {
            new LkmsServiceAsyncTask<ILkmsLicense>(callbacks) {
                public ILkmsLicense serviceCall() {
                    return LkmsCore.createLicense(LkmsTerminalService.this.getApplicationContext(), networkSettings, lkmsServerUrl, activationData);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * Reads the first stored license in the background; an empty store fails inside the task, not
     * here.
     */
    public void getLicense(LkmsCallbacks<ILkmsLicense> callbacks) {
        if (callbacks == null) {
            throw new IllegalArgumentException("events may not be null");
        }
        new LkmsServiceAsyncTask<ILkmsLicense>(callbacks) {
            public ILkmsLicense serviceCall() {
                return LkmsCore.getLicense(LkmsTerminalService.this.getApplicationContext());
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Loads the stored license into DeviceEnvironment off the calling thread; the Void result is
     * always null.
     */
    public void init(LkmsCallbacks<Void> callbacks) {
        new LkmsServiceAsyncTask<Void>(callbacks) {
            public Void serviceCall() {
                LkmsCore.init(LkmsTerminalService.this.getApplicationContext());
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    /**
     * The instance is recorded after the superclass call, and that call's return value is passed
     * through unchanged.
     */
    public int onStartCommand(Intent intent, int i, int i2) {
        int result = super.onStartCommand(intent, i, i2);
        instance = this;
        return result;
    }

    /**
     * Clears the stored licenses in the background through LkmsCore.cleanLicense.
     */
    public void removeLicense(LkmsCallbacks<Void> callbacks) {
        new LkmsServiceAsyncTask<Void>(callbacks) {
            public Void serviceCall() throws LkmsUnsatisfiedLinkException {
                LkmsCore.cleanLicense(LkmsTerminalService.this.getApplicationContext());
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Unlike most methods here, this one checks no argument before the task starts. A license that
     * fails validation is reported as an exception from serviceCall, since LkmsCore never returns
     * false.
     */
    public void validateLicense(final String licenseId, final String featureName, LkmsCallbacks<Boolean> callbacks) {
        new LkmsServiceAsyncTask<Boolean>(callbacks) {
            public Boolean serviceCall() throws LkmsException {
                return LkmsCore.validateLicense(LkmsTerminalService.this.getApplicationContext(), licenseId, featureName);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
