/*
 * Snapshot of one side of a segment, holding its registration id, set id and biometric location,
 * read from a native handle once in the constructor and held in final fields.
 */
package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * @brief Represents the information related to a modality for a segment during matching.
 */
public class MatchingSegmentId {

    private final long registrationId;
    private final long setId;
    private final BiometricLocation position;

    public MatchingSegmentId(ByteBuffer ptr) {
        // A null handle sets both ids to 0 and the position to IRIS_UNKNOWN, whatever the
        // modality.
        if (ptr == null) {
            registrationId = 0;
            setId = 0;
            position = BiometricLocation.IRIS_UNKNOWN;
        }
        else {
            registrationId = MLJNI.MatchingSegmentId_RegistrationId_get(ptr);
            setId = MLJNI.MatchingSegmentId_SetId_get(ptr);
            position = BiometricLocation.valueOf(MLJNI.MatchingSegmentId_position_get(ptr));
        }
    }

    public BiometricLocation getPosition() {
        return position;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public long getSetId() {
        return setId;
    }
}
