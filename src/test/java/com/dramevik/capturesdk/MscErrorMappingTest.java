/*
 * Checks the two-way mapping in CaptureSdkHelpersKt between the capture engine's numeric codes,
 * MSCException instances and BioCaptureHandlerError values. Each listed code must survive code to
 * exception to error to exception, and an unlisted code must fall back to a plain exception and
 * UNKNOWN.
 */
package com.dramevik.capturesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.BioCaptureHandlerError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

import org.junit.Test;

public class MscErrorMappingTest {

    @Test
    public void theEngineLicenceCodeIsTheLicenceError() {
        // Code -10 must produce the specific InvalidLicenseException subclass rather than a plain
        // MSCException.
        MSCException exception = CaptureSdkHelpersKt.fromMscCode(-10);

        assertTrue(exception instanceof InvalidLicenseException);
        assertEquals(-10, exception.getCode());
        assertSame(BioCaptureHandlerError.MSC_ERR_LICENSE, CaptureSdkHelpersKt.toCaptureError(exception));
        assertEquals(-10, BioCaptureHandlerError.MSC_ERR_LICENSE.getMscValue());
    }

    @Test
    public void eachEngineCodeGivesItsExceptionAndBack() {
        // The licence code -10 is covered by the test above and is left out of this list.
        int[] codes = {-1, -2, -3, -4, -5, -6, -7, -8, -9, -11, -12, -13, -14, -15, -16, -18, -19, -1000, -1001, -1002};
        for (int code : codes) {
            MSCException exception = CaptureSdkHelpersKt.fromMscCode(code);
            assertEquals(code, exception.getCode());
            BioCaptureHandlerError error = CaptureSdkHelpersKt.toCaptureError(exception);
            // The error's engine value must equal the starting code, so two codes sharing one
            // error value would fail here. The code is prepended to the message to name the
            // failing value.
            assertEquals("code " + code, code, error.getMscValue());
            assertEquals(code, CaptureSdkHelpersKt.toMscException(error).getCode());
        }
    }

    @Test
    public void anUnknownCodeStaysAPlainEngineError() {
        MSCException exception = CaptureSdkHelpersKt.fromMscCode(-4242);

        // assertSame on the class requires exactly MSCException, so any subclass chosen for an
        // unknown code fails.
        assertSame(MSCException.class, exception.getClass());
        assertEquals(-4242, exception.getCode());
        assertSame(BioCaptureHandlerError.UNKNOWN, CaptureSdkHelpersKt.toCaptureError(exception));
    }
}
