package com.dramevik.logging.network;

/**
 * Maps {@link Network} values to switch case indices.
 */
public final class NetworkSwitchMap {

    public static final int[] $SwitchMap$com$dramevik$logging$network$Network = new int[Network.values().length];

    static {
        // Only WIFI is set; DEFAULT keeps the array default of 0.
        $SwitchMap$com$dramevik$logging$network$Network[Network.WIFI.ordinal()] = 1;
    }
}
