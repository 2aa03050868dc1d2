/*
 * Finds the earliest expiration date among a license's features. findEarliestExpiry maps each
 * feature to its date, then scans the list keeping the smallest time seen; it returns null when
 * the license has no features. The status given at construction is only stored.
 */
package com.dramevik.capturesdk;

import kotlin.collections.CollectionsKt;

import com.jalravik.lkms.android.sdk.lkms_core.license.IFeature;
import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.license.LicenseStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class LicenseExpiryCalculator {
    public final LicenseStatus status;

    public LicenseExpiryCalculator(LicenseStatus licenseStatus) {
        this.status = licenseStatus;
    }

    public final Date findEarliestExpiry(ILkmsLicense license) {
        Iterable features = license.getFeatures();
        ArrayList<Date> expirationDates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(features, 10));
        for (IFeature feature : (Iterable<IFeature>) features) {
            expirationDates.add(feature.getExpirationDate());
        }
        Iterator<Date> iterator = expirationDates.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Date earliest = iterator.next();
        if (iterator.hasNext()) {
            long earliestTime = earliest.getTime();
            do {
                Date date = iterator.next();
                long time = date.getTime();
                // The strict comparison keeps the first of equal dates: times 300, 100, 100 yield
                // the date at 100 that came second.
                if (earliestTime > time) {
                    earliest = date;
                    earliestTime = time;
                }
            } while (iterator.hasNext());
        }
        return earliest;
    }
}
