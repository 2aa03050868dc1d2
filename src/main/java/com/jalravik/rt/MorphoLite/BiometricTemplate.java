/*
 * Base for a biometric template backed by a native object reached through a ByteBuffer handle,
 * with an owner of any type. Subclasses supply emptiness, deletion, modality, coder quality and
 * the raw template bytes. getPointer throws IllegalStateException once the handle is null.
 */
package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

public abstract class BiometricTemplate {


	public ByteBuffer m_o_Pointer;

	public Object m_o_Container;


	public BiometricTemplate(ByteBuffer cPtr, Object parent) {
		m_o_Pointer = cPtr;
		m_o_Container = parent;
	}

	/**
	 * Returns null for a null template instead of throwing.
	 */
	public static ByteBuffer getPointer(BiometricTemplate self) {
		return self == null ? null : self.getPointer();
	}
	
	public ByteBuffer getPointer(){
		if (m_o_Pointer != null) {
			return m_o_Pointer;
		} else {
			throw new IllegalStateException();
		}
	}
	
	
	
	public abstract boolean isEmpty();

	
	public abstract void delete();

	public abstract BiometricModality getBiometry();

	public abstract short getCoderQuality();

	public abstract byte[] getTemplateBuffer();



}
