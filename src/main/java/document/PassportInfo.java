/*
 * Immutable record of passport fields that can be written to and read from an Android Parcel. A
 * Parcel round trip works only because writeToParcel and CREATOR handle the same eleven fields in
 * the same order: nationality, code1, code2, issuingCountry, documentNumber, documentType,
 * surname, givenNames, dateOfBirth, expirationDate, sex. The masked constructor fills in defaults
 * and then hands off to the full constructor, which rejects null strings. equals, hashCode and
 * toString each cover all eleven fields.
 */
package document;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;

public final class PassportInfo implements Parcelable {
    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them. Any
     * change to one side must be mirrored on the other, or fields will land in the wrong slots.
     */
    public static final Creator<PassportInfo> CREATOR = new Creator<PassportInfo>() {
        @Override
        public PassportInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The chars were written as ints, so they are narrowed back with a cast. A null string
            // from the parcel makes the checking constructor throw.
            return new PassportInfo(parcel.readString(), (char) parcel.readInt(), (char) parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public PassportInfo[] newArray(int size) {
            return new PassportInfo[size];
        }
    };
    public final char code1;
    public final char code2;
    public final String dateOfBirth;
    public final String documentNumber;
    public final String documentType;
    public final String expirationDate;
    public final String givenNames;
    public final String issuingCountry;
    public final String nationality;
    public final String sex;
    public final String surname;

    /**
     * A mask of 2047 (0x7FF) sets all eleven bits, so each passed null or '\0' is discarded. Every
     * string becomes "" and both chars become ' '.
     */
    public PassportInfo() {
        this((String) null, '\0', '\0', (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 2047);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public PassportInfo(String nationality, char code1, char code2, String issuingCountry, String documentNumber, String documentType, String surname, String givenNames, String dateOfBirth, String expirationDate, String sex, int defaultsMask) {
        // Bit n selects the n-th argument. For example, a mask of 0x41 sets bits 0 and 6, so
        // nationality and surname become "" while the other nine values come from the arguments.
        // code2 and sex test == 0 with the branches swapped, which gives the same effect. An
        // unmasked null string still reaches the checking constructor and throws.
        this((defaultsMask & 1) != 0 ? "" : nationality, (defaultsMask & 2) != 0 ? ' ' : code1,
                (defaultsMask & 4) == 0 ? code2 : ' ', (defaultsMask & 8) != 0 ? "" : issuingCountry,
                (defaultsMask & 0x10) != 0 ? "" : documentNumber, (defaultsMask & 0x20) != 0 ? "" : documentType,
                (defaultsMask & 0x40) != 0 ? "" : surname, (defaultsMask & 0x80) != 0 ? "" : givenNames,
                (defaultsMask & 0x100) != 0 ? "" : dateOfBirth, (defaultsMask & 0x200) != 0 ? "" : expirationDate,
                (defaultsMask & 0x400) == 0 ? sex : "");
    }

    /**
     * Each of the nine String arguments must be non-null or a check throws, so every later method
     * can call hashCode and equals on the fields without null guards.
     */
    public PassportInfo(String nationality, char code1, char code2, String issuingCountry, String documentNumber, String documentType, String surname, String givenNames, String dateOfBirth, String expirationDate, String sex) {
        Intrinsics.checkNotNullParameter(nationality, "nationality");
        Intrinsics.checkNotNullParameter(issuingCountry, "issuingCountry");
        Intrinsics.checkNotNullParameter(documentNumber, "documentNumber");
        Intrinsics.checkNotNullParameter(documentType, "documentType");
        Intrinsics.checkNotNullParameter(surname, "surname");
        Intrinsics.checkNotNullParameter(givenNames, "givenNames");
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
        Intrinsics.checkNotNullParameter(sex, "sex");
        this.nationality = nationality;
        this.code1 = code1;
        this.code2 = code2;
        this.issuingCountry = issuingCountry;
        this.documentNumber = documentNumber;
        this.documentType = documentType;
        this.surname = surname;
        this.givenNames = givenNames;
        this.dateOfBirth = dateOfBirth;
        this.expirationDate = expirationDate;
        this.sex = sex;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassportInfo)) {
            return false;
        }
        PassportInfo passportInfo = (PassportInfo) obj;
        // Strings are compared with Intrinsics.areEqual and the two chars with !=. The method
        // returns false on the first field that differs.
        if (!Intrinsics.areEqual(this.nationality, passportInfo.nationality)) {
            return false;
        }
        if (this.code1 != passportInfo.code1) {
            return false;
        }
        if (this.code2 != passportInfo.code2) {
            return false;
        }
        if (!Intrinsics.areEqual(this.issuingCountry, passportInfo.issuingCountry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentNumber, passportInfo.documentNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentType, passportInfo.documentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surname, passportInfo.surname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.givenNames, passportInfo.givenNames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateOfBirth, passportInfo.dateOfBirth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expirationDate, passportInfo.expirationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sex, passportInfo.sex)) {
            return false;
        }
        return true;
    }

    // One step of the field-by-field hash: adds the value's hash, then multiplies.
    private static int hash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    @Override
    public int hashCode() {
        // Builds the standard 31-based polynomial over all eleven fields in declaration order,
        // with sex added last and not multiplied. For example, a nationality hash of 2 and code1
        // 'A' (65) give (2*31 + 65)*31 = 3937 before code2 is added. The int arithmetic wraps
        // silently on overflow.
        return this.sex.hashCode() + hash(this.expirationDate, hash(this.dateOfBirth, hash(this.givenNames, hash(this.surname, hash(this.documentType, hash(this.documentNumber, hash(this.issuingCountry, ((Character.hashCode(this.code2) + ((Character.hashCode(this.code1) + (this.nationality.hashCode() * 31)) * 31)) * 31) + 0, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // Produces "PassportInfo(nationality=..., code1=..., ..., sex=...)" with every field,
        // including the chars as characters.
        StringBuilder builder = new StringBuilder("PassportInfo(nationality=");
        builder.append(this.nationality);
        builder.append(", code1=");
        builder.append(this.code1);
        builder.append(", code2=");
        builder.append(this.code2);
        builder.append(", issuingCountry=");
        builder.append(this.issuingCountry);
        builder.append(", documentNumber=");
        builder.append(this.documentNumber);
        builder.append(", documentType=");
        builder.append(this.documentType);
        builder.append(", surname=");
        builder.append(this.surname);
        builder.append(", givenNames=");
        builder.append(this.givenNames);
        builder.append(", dateOfBirth=");
        builder.append(this.dateOfBirth);
        builder.append(", expirationDate=");
        builder.append(this.expirationDate);
        builder.append(", sex=");
        return builder.append(this.sex).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes fields in the exact order CREATOR reads them. The chars are widened to int
        // because Parcel has no char writer, and the flags argument plays no part.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.nationality);
        parcel.writeInt(this.code1);
        parcel.writeInt(this.code2);
        parcel.writeString(this.issuingCountry);
        parcel.writeString(this.documentNumber);
        parcel.writeString(this.documentType);
        parcel.writeString(this.surname);
        parcel.writeString(this.givenNames);
        parcel.writeString(this.dateOfBirth);
        parcel.writeString(this.expirationDate);
        parcel.writeString(this.sex);
    }
}
