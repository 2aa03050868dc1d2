/*
 * Holds one license record in one of two shapes: a name with a validity period (kind 1) or an
 * X.509 certificate (kind 2). Each constructor fills its own fields, nulls the others and sets
 * kind, which toString uses to choose its output.
 */
package app.secure;

import validity.ValidityPeriod;

import java.security.cert.X509Certificate;
import java.util.Date;

public class LicenseEntry {

    public final String name;
    public final ValidityPeriod period;
    public final X509Certificate certificate;

    public final int kind;  // 1 : name+period, 2: certificate

    public LicenseEntry(String name, ValidityPeriod period, byte[] decodedData) {
        this.name = name;
        this.period = period;
        this.certificate = null;

        kind = 1;
    }

    public LicenseEntry(X509Certificate cert) {
        this.name = "X509";
        this.period = null;
        this.certificate = cert;

        kind = 2;
    }

    @Override
    public String toString() {
        // Date takes milliseconds, so the timestamp is scaled by 30000, meaning it counts
        // 30-second steps. A null period prints as null.
        if (kind == 1)
            return super.toString() + " -> " + name + ": " + (period != null ? new Date(period.timestamp*30000L) : null);
        else
            return "X509 -> " + certificate.getSubjectDN();
    }

}
