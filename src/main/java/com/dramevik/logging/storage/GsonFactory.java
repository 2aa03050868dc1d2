package com.dramevik.logging.storage;

import app.json.i_2;
import app.json.j_2;
import app.json.k_2;
import app.json.w_2;
import app.json.x_2;

import com.dramevik.logging.model.events.FlattenedEvent;

import json.adapter.n_2;
import json.adapter.p_2;
import json.adapter.q_2;

import java.lang.reflect.Type;
import java.util.List;

public final class GsonFactory {

    public static final GsonFactory INSTANCE = new GsonFactory();

    private static final bb.d_2 gsonHolder = bb.e_2.b(GsonInitializer.INSTANCE);

    private final j_2 createBuilder() {
        j_2 builder = new j_2();
        builder.k = true;
        // Date format used for serialized timestamps
        builder.g = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        FlattenedEventAdapter adapter = new FlattenedEventAdapter();
        if ((Object) adapter instanceof k_2) {
            builder.d.put(FlattenedEvent.class, (k_2) (Object) adapter);
        }
        h7.a_2 typeToken = h7.a_2.get((Type) FlattenedEvent.class);
        List<x_2> factories = builder.e;
        boolean matchRawType = typeToken.getType() == typeToken.getRawType();
        factories.add(new n_2.c_2(adapter, typeToken, matchRawType, null));
        if ((Object) adapter instanceof w_2) {
            List<x_2> adapterFactories = builder.e;
            h7.a_2 adapterTypeToken = h7.a_2.get((Type) FlattenedEvent.class);
            w_2 typeAdapter = (w_2) (Object) adapter;
            x_2 unusedFactory = p_2.a;
            adapterFactories.add(new q_2(adapterTypeToken, typeAdapter));
        }
        return builder;
    }

    private GsonFactory() {}

    public static final j_2 access$createBuilder(GsonFactory factory) {
        return factory.createBuilder();
    }

    private final i_2 getLazyGson() {
        return (i_2) gsonHolder.getValue();
    }

    public final i_2 getGson() {
        return getLazyGson();
    }
}
