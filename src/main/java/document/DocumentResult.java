package document;

import com.dramevik.smartsdk.document.CaptureResult;

import ob.e_2;

import zb.f_2;

public final class DocumentResult extends ScanResult {
    public final CaptureResult captureResult;

    public DocumentResult(CaptureResult captureResult2) {
        f_2.i(captureResult2, "captureResult");
        super((e_2) null);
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
        if (f_2.b(this.captureResult, ((DocumentResult) obj).captureResult)) {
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
        StringBuilder builder = android.support.v4.media.a_2.a("DocumentResult(captureResult=");
        builder.append(this.captureResult);
        builder.append(')');
        return builder.toString();
    }
}
