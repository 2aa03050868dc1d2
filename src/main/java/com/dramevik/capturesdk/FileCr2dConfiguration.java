/*
 * Holds the Gson-parsed settings of a Cr2d section and turns them into the matching
 * Cr2dConfiguration variant. toConfiguration picks a variant from the mode and uses only the
 * fields that variant needs: targetsNumber for a path, both target coordinates for a fixed target,
 * and nothing for random. Invalid combinations are reported as ParseConfigurationFileException.
 */
package com.dramevik.capturesdk;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import com.jalravik.mph_bio_sdk.android.sdk.configfile.exception.ParseConfigurationFileException;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dConfiguration;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dConfigurationPath;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dConfigurationRandom;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dConfigurationTargetFixed;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dMode;

public final class FileCr2dConfiguration {
    @SerializedName("mode")
    private Cr2dMode mode;
    @SerializedName("targetX")
    private Integer targetX;
    @SerializedName("targetY")
    private Integer targetY;
    /**
     * Primitive, so a file without targetsNumber yields 0 rather than null.
     */
    @SerializedName("targetsNumber")
    private int targetsNumber;

    /**
     * mode must be present, because a null mode makes the ordinal() call throw
     * NullPointerException instead of the parse exception.
     */
    public final Cr2dConfiguration toConfiguration() throws ParseConfigurationFileException {
        // Modes are matched by declaration order: random, path, fixed target; any other is deprecated
        int ordinal = this.mode.ordinal();
        Cr2dConfiguration cr2dConfiguration;
        // Because matching uses ordinals, reordering the Cr2dMode constants silently changes which
        // variant each mode builds.
        if (ordinal == 0) {
            cr2dConfiguration = new Cr2dConfigurationRandom();
        } else if (ordinal == 1) {
            cr2dConfiguration = new Cr2dConfigurationPath(this.targetsNumber);
        } else if (ordinal == 2) {
            Integer num = this.targetX;
            // Both coordinates are required. For example, targetX 100 with targetY absent fails
            // here even though targetX is set.
            if (num == null || this.targetY == null) {
                throw new ParseConfigurationFileException("Missing targetX or targetY for Cr2d mode Fixed");
            }
            cr2dConfiguration = new Cr2dConfigurationTargetFixed(num, this.targetY);
        } else {
            throw new ParseConfigurationFileException("Used deprecated Cr2d mode");
        }
        return cr2dConfiguration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileCr2dConfiguration)) {
            return false;
        }
        FileCr2dConfiguration fileCr2dConfiguration = (FileCr2dConfiguration) obj;
        // targetsNumber is compared with == because it is primitive, while the enum and boxed
        // fields go through null-safe areEqual.
        return Intrinsics.areEqual(this.mode, fileCr2dConfiguration.mode) && this.targetsNumber == fileCr2dConfiguration.targetsNumber && Intrinsics.areEqual(this.targetX, fileCr2dConfiguration.targetX) && Intrinsics.areEqual(this.targetY, fileCr2dConfiguration.targetY);
    }

    @Override
    public int hashCode() {
        int targetXHash;
        Cr2dMode cr2dMode = this.mode;
        int targetYHash = 0;
        // Worked example: mode null, targetsNumber 3 and no targets gives (0*31+3)*31 = 93, then
        // (93+0)*31 = 2883, plus 0 for targetY, so 2883.
        int combined = ((cr2dMode != null ? cr2dMode.hashCode() : 0) * 31 + Integer.hashCode(this.targetsNumber)) * 31;
        Integer num = this.targetX;
        if (num != null) {
            targetXHash = num.hashCode();
        } else {
            targetXHash = 0;
        }
        int result = (combined + targetXHash) * 31;
        Integer num2 = this.targetY;
        if (num2 != null) {
            targetYHash = num2.hashCode();
        }
        return result + targetYHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FileCr2dConfiguration(mode=");
        builder.append(this.mode);
        builder.append(", targetsNumber=");
        builder.append(this.targetsNumber);
        builder.append(", targetX=");
        builder.append(this.targetX);
        builder.append(", targetY=");
        builder.append(this.targetY);
        builder.append(")");
        return builder.toString();
    }
}
