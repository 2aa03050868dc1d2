/*
 * Picks the logic request handler that can run a given LogicRequest, in the same way NetworkEngine
 * picks network modules. A shared instance, made lazily by getInstance, builds three ILogicRequest
 * handlers and holds the shared NetworkEngine. getModule returns the first handler that accepts
 * the request, and network settings are passed on to the engine.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network;

import android.content.Context;

import com.jalravik.lkms.android.sdk.lkms_core.network.logic_operations.ILogicRequest;
import com.jalravik.lkms.android.sdk.lkms_core.network.logic_operations.LogicRequest;
import com.jalravik.lkms.android.sdk.lkms_core.network.logic_operations.LogicRequestCreateLicense;
import com.jalravik.lkms.android.sdk.lkms_core.network.logic_operations.LogicRequestCreateLicenseV3;
import com.jalravik.lkms.android.sdk.lkms_core.network.logic_operations.LogicRequestCreateLicenseWithApiKey;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public class RestEngine {

    public NetworkEngine networkEngine = null;

    public Context context;

    public ArrayList<ILogicRequest> logicRequests = null;

    public static RestEngine instance;

    public static RestEngine getInstance(final Context context) {
        if (RestEngine.instance == null) {
            RestEngine.instance = new RestEngine(context);
        }

        return RestEngine.instance;
    }

    /**
     * Reuses the shared NetworkEngine, which may already have been created with another context.
     */
    public RestEngine(final Context context) {
        this.context = context;
        this.networkEngine = NetworkEngine.getInstance(context);
        this.logicRequests = new ArrayList<ILogicRequest>();
        this.initRequests();
    }

    public NetworkEngine getNetworkEngine() {
        return this.networkEngine;
    }

    public void initRequests() {
        this.logicRequests.add(new LogicRequestCreateLicense());
        this.logicRequests.add(new LogicRequestCreateLicenseWithApiKey());
        this.logicRequests.add(new LogicRequestCreateLicenseV3());
    }

    /**
     * Acceptance is signalled by canExecuteRequest returning without throwing; the order in
     * initRequests sets priority, and NoSuchElementException is thrown when no handler accepts.
     */
    public ILogicRequest getModule(LogicRequest request) {
        for (ILogicRequest logical : logicRequests) {
            try {
                logical.canExecuteRequest(request);
                return logical;
            } catch (Exception ex) {
                continue;
            }
        }

        throw new NoSuchElementException("Not logic request module available for this request: " + request);
    }

    /**
     * Goes through NetworkEngine.getInstance rather than the field; both reach the same engine
     * unless NetworkEngine.instance has been replaced.
     */
    public void cancelPreviousNetworkRequest() {
        NetworkEngine.getInstance(context).cancelAllRequest();
    }

    public void setNetworkSettings(INetworkSettings networkSettings) {
        this.networkEngine.setNetworkSettings(networkSettings);
    }
}
