/*
 * Picks the network module that can run a given NetworkRequest. One shared instance, made lazily
 * by getInstance, holds a fixed list of three modules built in the constructor. getModule asks
 * each module in order and returns the first that accepts. setNetworkSettings passes a single
 * settings object to every module.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.jalravik.lkms.android.sdk.lkms_core.network.modules.ActivateLicenseModule;
import com.jalravik.lkms.android.sdk.lkms_core.network.modules.ActivationDataWithApiKeyModule;
import com.jalravik.lkms.android.sdk.lkms_core.network.modules.IGenericNetworkModule;
import com.jalravik.lkms.android.sdk.lkms_core.network.modules.InitLicenseModule;
import com.jalravik.lkms.android.sdk.lkms_core.network.modules.NetworkRequest;

import java.util.ArrayList;

/**
 * Main engine used to process the request over network
 * Built as singleton, use the static method getInstance
 */
public class NetworkEngine {

    private static final String TAG = "NetworkEngine";

    public Context context;

    public ArrayList<IGenericNetworkModule> modules;

    public static NetworkEngine instance = null;

    /**
     * Only the first call's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static NetworkEngine getInstance(Context context) {
        if (NetworkEngine.instance == null) {
            NetworkEngine.instance = new NetworkEngine(context);
        }
        return NetworkEngine.instance;
    }

    public NetworkEngine(Context context) {
        this.context = context;
        this.modules = new ArrayList<IGenericNetworkModule>();
        this.initiateNetworkModules();
    }

    /**
     * canExecuteNetworkRequest signals refusal by throwing, and any Exception counts as refusal.
     * The module order set in initiateNetworkModules decides which one wins when several accept;
     * if none accepts, Resources.NotFoundException is thrown.
     */
    public IGenericNetworkModule getModule(NetworkRequest networkRequest) throws Resources.NotFoundException {
        for (IGenericNetworkModule module : this.modules) {
            try {
                module.canExecuteNetworkRequest(networkRequest);
                return module;
            } catch (Exception ex) {
                continue;
            }
        }

        throw new Resources.NotFoundException("Not network module available for this request: " + networkRequest);
    }

    public void setNetworkSettings(INetworkSettings networkSettings) {
        for (IGenericNetworkModule module : this.modules) {
            module.setNetworkSettings(networkSettings);
        }
    }

    /**
     * Each call appends three new modules; the constructor calls it once.
     */
    public void initiateNetworkModules() {
        this.modules.add(new InitLicenseModule());
        this.modules.add(new ActivateLicenseModule());
        this.modules.add(new ActivationDataWithApiKeyModule());

    }

    /**
     * Meant to stop all network activities; currently it only logs the cancellation
     */
    public void cancelAllRequest() {

        Log.d(TAG, "canceling all network request");
    }

}
