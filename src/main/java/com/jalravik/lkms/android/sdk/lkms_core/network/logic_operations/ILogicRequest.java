/*
 * Contract for a license operation: run it with a Context and a Bundle of parameters, and report
 * or verify which kind it is.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.logic_operations;

import android.content.Context;
import android.os.Bundle;

public interface ILogicRequest<ResultType> {

    ResultType execute(final Context context, final Bundle bundle);

    void canExecuteRequest(LogicRequest request);

    LogicRequest getRequestType();
}
