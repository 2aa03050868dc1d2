/*
 * Contract for turning a captured document image into an API DocumentImage for a given side and
 * type. setOptions supplies the size and compression that convert applies, and
 * MorphoImageProcessor fails if convert runs before it.
 */
package com.dramevik.capture.document.wrapper.processing;

import com.dramevik.capture.document.api.model.DocumentImage;
import com.dramevik.capture.document.api.model.DocumentSide;
import com.dramevik.capture.document.api.model.DocumentType;
import com.dramevik.capture.document.wrapper.model.DocumentImageOptions;
import com.dramevik.capture.document.wrapper.msc.DocumentImage2;

public interface DocumentImageProcessor {
    DocumentImage convert(DocumentImage2 documentImage2, DocumentSide documentSide, DocumentType documentType);

    void setOptions(DocumentImageOptions documentImageOptions);
}
