/*
 * Drawing data holding the path nodes to render; the constructor rejects a null list and stores
 * the given reference without copying it.
 */
package com.dramevik.biometricsdkuiextensions.model.drawing;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DrawingPath extends DrawingData {

    private final List<PathNode> nodes;

    public DrawingPath(List<PathNode> nodes) {
        super();
        Intrinsics.checkNotNullParameter(nodes, "nodes");

        this.nodes = nodes;
    }

    public final List<PathNode> getNodes() {
        return nodes;
    }
}
