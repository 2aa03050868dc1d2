/*
 * Holds a fixed matching score and status to report through IAuthenticationResult; the field
 * defaults of zero and FAILURE are overwritten by the constructor.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.AuthenticationStatus;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IAuthenticationResult;

public class AuthenticationResultImpl implements IAuthenticationResult {
    public long score = 0L;
    public AuthenticationStatus status = AuthenticationStatus.FAILURE;

    public AuthenticationResultImpl(long score, AuthenticationStatus status) {
        this.score = score;
        this.status = status;
    }

    @Override
    public AuthenticationStatus getStatus() {
        return this.status;
    }

    @Override
    public long getScore() {
        return this.score;
    }
}
