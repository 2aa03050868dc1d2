/*
 * Wraps a CaptureResult as one concrete kind of ScanResult, so the result can travel wherever a
 * ScanResult is expected. Equality, hashing and the string form all depend on the wrapped capture
 * result alone, so two wrappers around equal results compare equal.
 */
package document;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.dramevik.smartsdk.document.CaptureResult;


import kotlin.jvm.internal.Intrinsics;

public final class DocumentResult extends ScanResult {
    public final CaptureResult captureResult;

    public DocumentResult(CaptureResult captureResult2) {
        // A null capture result throws here, so hashCode and toString never meet a null field.
        Intrinsics.checkNotNullParameter(captureResult2, "captureResult");
        this.captureResult = captureResult2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentResult)) {
            return false;
        }
        // Delegates to the wrapped result's equals, which keeps this consistent with hashCode
        // below.
        if (Intrinsics.areEqual(this.captureResult, ((DocumentResult) obj).captureResult)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.captureResult.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DocumentResult(captureResult=");
        builder.append(this.captureResult);
        builder.append(')');
        return builder.toString();
    }
}
