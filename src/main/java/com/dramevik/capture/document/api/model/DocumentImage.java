/*
 * Holds image bytes together with a document side and type, all three rejected if null at
 * construction. Equality and hashing use the array's contents, so two instances built from
 * different arrays holding equal bytes match.
 */
package com.dramevik.capture.document.api.model;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentImage {
    /**
     * Stored and returned as given, with no copy, so changing these bytes later changes equals and
     * hashCode results; an instance held in a hash-based collection should keep its bytes as they
     * are.
     */
    private final byte[] data;
    private final DocumentSide side;
    private final DocumentType documentType;

    public DocumentImage(byte[] data, DocumentSide side, DocumentType documentType) {

        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(documentType, "documentType");

        this.data = data;
        this.side = side;
        this.documentType = documentType;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other instanceof DocumentImage) {
            // Enum fields compare by identity, and null or any other class gives false.
            if (Arrays.equals(((DocumentImage) other).data, this.data) && ((DocumentImage) other).side == this.side && ((DocumentImage) other).documentType == this.documentType) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Folds the same three fields as equals with multiplier 31, so equal instances hash alike.
        return (Arrays.hashCode(this.data) * 31 + this.side.hashCode()) * 31 + this.documentType.hashCode();
    }

    public final byte[] getData() {
        return this.data;
    }

    public final DocumentSide getSide() {
        return this.side;
    }

    public final DocumentType getDocumentType() {
        return this.documentType;
    }
}
