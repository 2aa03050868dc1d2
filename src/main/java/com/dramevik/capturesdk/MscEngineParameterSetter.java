/*
 * Implements CaptureParameters on top of an MSCEngine passed in at construction. Values are pushed
 * through the engine setter that matches their runtime type. Integer parameters are read back as
 * IntKeyValue, callbacks are registered under their request code, and events are triggered by id.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.Intrinsics;

import morpho.urt.msc.models.MSCCallback;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;
import morpho.urt.msc.mscengine.MSCEngine;

public final class MscEngineParameterSetter implements CaptureParameters {
    public final MSCEngine engine;
    public final String tag = "MscEngine";

    /**
     * Applies a key/value parameter to the engine by its value type, then triggers the parameter update event.
     */
    public void setParameter(CaptureParameter parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");

        // A parameter that is not a KeyValue sets nothing but still reaches the event trigger
        // below.
        if (parameter instanceof KeyValue) {
            KeyValue entry = (KeyValue) parameter;
            entry.toString();

            Object value = entry.value;
            if (value instanceof Integer) {
                engine.SetInt32Parameter(entry.key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                engine.SetInt64Parameter(entry.key, ((Number) value).longValue());
            } else if (value instanceof String) {
                engine.SetStringParameter(entry.key, (String) value);
            } else if (value instanceof RTBuffer) {
                engine.SetBufferParameter(entry.key, (RTBuffer) value);
            } else if (value instanceof RTImage) {
                engine.SetImageParameter(entry.key, (RTImage) value);
            } else {
                // Any other value type, such as Short or Double, throws here before the event is
                // triggered.
                throw new IllegalArgumentException("Parameter type is not supported");
            }
        }
        // Fires the fixed event 328449 after every successful call.
        engine.TriggerEvent(328449);
    }

    /**
     * Reads an integer parameter of the engine.
     */
    @SuppressWarnings("unchecked")
    public <T extends KeyValue> T getParameter(int key) {
        // The cast to T is unchecked, so a caller expecting another KeyValue subtype gets a
        // ClassCastException where the result is used.
        return (T) new IntKeyValue(key, engine.GetInt32Parameter(key));
    }

    @Override
    public void registerCallback(CallbackEntry callback) {
        // The anonymous callback keeps the entry and invokes its function each time the engine
        // fires that request code.
        engine.RegisterCallback(callback.requestCode, new MSCCallback() {
            @Override
            public void Callback() {
                callback.callback.invoke();
            }
        });
    }

    @Override
    public void triggerEvent(ResultHolder event) {
        engine.TriggerEvent(event.initialResult);
    }

    public MscEngineParameterSetter(MSCEngine mscEngine) {
        Intrinsics.checkNotNullParameter(mscEngine, "mscEngine");
        engine = mscEngine;
    }
}
