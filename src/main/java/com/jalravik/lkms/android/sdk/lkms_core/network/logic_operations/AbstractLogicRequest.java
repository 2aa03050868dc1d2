/*
 * Base for the license operations. It stores which LogicRequest kind an instance serves and
 * rejects any other kind, leaving execute to subclasses.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.logic_operations;

import android.content.Context;

public abstract class AbstractLogicRequest<ResultType> implements ILogicRequest {

    private LogicRequest logicRequest;

    public AbstractLogicRequest(LogicRequest logicRequest) {
        this.logicRequest = logicRequest;
    }

    @Override
    public void canExecuteRequest(LogicRequest logicRequest) {
        // Compares by identity, which is an exact kind match because enum constants are
        // singletons.
        if (this.logicRequest != logicRequest) {
            throw new IllegalArgumentException("Can't handle this request");
        }
    }

    @Override
    public LogicRequest getRequestType() {
        return logicRequest;
    }


    public void cancelPreviousNetworkRequest(Context context) {
    }

}
