/*
 * Position smoothing contract: samples go in through input, results reach the listener set by
 * output, and start and stop control updates.
 */
package com.dramevik.biometricsdkuiextensions.model.common.positioninterpolator;

import kotlin.Unit;

import com.dramevik.biometricsdkuiextensions.model.common.Position;

import kotlin.jvm.functions.Function1;

public interface Interpolator {

    void input(Position position);

    void output(Function1<? super Position, Unit> onPositionUpdated);

    void start();

    void stop();
}
