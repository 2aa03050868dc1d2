/*
 * Represents one biometric capture position holding a lazily created Image and a subclass-supplied
 * template, bound to a native slot through a ByteBuffer handle. Callers fill the image from
 * getImage. bindImage then hands its size, resolution and buffer to native code together with the
 * modality code. releaseImage asks native code to drop it. delete clears the handle, container and
 * image, and finalize calls delete.
 */
package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

public abstract class BiometricSlot {


	private BiometricLocation m_o_Location;
	public Image m_o_Image;
	public ByteBuffer m_o_Pointer;
	public Item m_o_Container;

	public BiometricSlot(ByteBuffer cPtr, BiometricLocation poLocation, Item parent){
		m_o_Pointer = cPtr;
		m_o_Container = parent;
		m_o_Location = poLocation;
	}

	public Image getImage(){
		// Created only on first access, so a slot never asked for an image keeps m_o_Image null,
		// which isEmpty and bindImage treat as having nothing to send.
		if (m_o_Image == null)
			m_o_Image = new Image();
		return m_o_Image;
	}

	public void bindImage() {
		// With no image this is a no-op; otherwise pointer() throws IllegalStateException if the
		// slot was already deleted.
		if (m_o_Image != null)
			MLJNI.BiometricSlot_bindImage(pointer(), (getBiometry().value()), m_o_Image.getWidth(), m_o_Image.getHeight(), m_o_Image.getResolution(), m_o_Image.getBuffer());
	}

	public boolean isEmpty() {
		// Empty only when both the image and the template are empty; getBiometricTemplate must not
		// return null, or this throws NullPointerException.
		return (m_o_Image == null || m_o_Image.isEmpty()) && getBiometricTemplate().isEmpty();
	}

	public BiometricLocation getPosition(){
		return m_o_Location;
	}

	public abstract BiometricModality getBiometry();

	public abstract BiometricTemplate getBiometricTemplate();

	public synchronized void delete() {
		m_o_Pointer = null;
		m_o_Container = null;
		m_o_Image = null;
	}

	public ByteBuffer pointer() {
		if (m_o_Pointer != null) {
			return m_o_Pointer;
		} else {
			throw new IllegalStateException();
		}
	}

	public static ByteBuffer pointer(BiometricSlot self) {
		return self == null ? null : self.pointer();
	}

	@Override
	public void finalize() {
		delete();
	}

	public void releaseImage() {
		// Skips the native call when no Java image exists.
		if(m_o_Image != null)
			MLJNI.BiometricSlot_ReleaseImage(pointer());
	}
}
