package document;

import java.io.Serializable;

import ob.e_2;

public abstract class ScanResult implements Serializable {
    public ScanResult() {
    }

    public ScanResult(e_2 marker) {
        this();
    }
}
