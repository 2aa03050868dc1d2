/*
 * Declares one operation that returns the bytes read from a path.
 */
package com.dramevik.capturesdk;

public interface BytesReader {
        byte[] readBytes(String path);
}
