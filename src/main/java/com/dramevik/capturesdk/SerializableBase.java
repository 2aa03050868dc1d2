/*
 * Empty abstract base that makes its subclasses Serializable.
 */
package com.dramevik.capturesdk;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}
