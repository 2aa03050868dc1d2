/*
 * Pairs an eye position with a float quality score; both are set once and only read back.
 */
package com.jalravik.rt.MorphoLite;

public class FaceDetection {
	
	private EyesPosition m_eyePosition;
	
	private float m_bioQuality;
	
	public FaceDetection(EyesPosition m_eyePosition, float m_bioQuality) {
		this.m_eyePosition = m_eyePosition;
		this.m_bioQuality = m_bioQuality;
	}
	
	public float getBioQuality(){
		return m_bioQuality;
	}
	
	public EyesPosition getEyePosition(){
		return m_eyePosition;
	}

}
