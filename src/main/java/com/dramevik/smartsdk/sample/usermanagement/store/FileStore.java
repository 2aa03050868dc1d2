/*
 * Declares byte-level reading, writing and removal of files identified by name.
 */
package com.dramevik.smartsdk.sample.usermanagement.store;

public interface FileStore {

    byte[] read(String fileName);

    void save(String fileName, byte[] data);

    void remove(String fileName);
}
