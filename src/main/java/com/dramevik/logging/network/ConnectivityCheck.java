package com.dramevik.logging.network;

/**
 * Reports whether the network can currently be used.
 */
public interface ConnectivityCheck {

    /**
     * Get network availability
     */
    boolean isConnected();
}
