/*
 * Pairs a licence feature's name with its expiry date, both fixed at construction. The class is
 * Serializable, so it can be written with Java serialization.
 */
package com.jalravik.lkms.android.sdk.lkms_core.license;

import java.io.Serializable;
import java.util.Date;

/**
 * A feature that a licence grants, and when it expires.
 */
public class Feature implements IFeature, Serializable {

    private final String name;

    /**
     * The Date is kept and returned as given, so a change made to it elsewhere shows here.
     */
    private final Date expirationDate;

    public Feature(String name, Date expirationDate) {
        this.name = name;
        this.expirationDate = expirationDate;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Date getExpirationDate() {
        return expirationDate;
    }
}
