/*
 * Abstract Serializable base shared by scan outcomes such as DocumentResult. The marker
 * constructor simply delegates to the no-argument one.
 */
package document;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;


public abstract class ScanResult implements Serializable {
    public ScanResult() {
    }

    public ScanResult(DefaultConstructorMarker marker) {
        this();
    }
}
