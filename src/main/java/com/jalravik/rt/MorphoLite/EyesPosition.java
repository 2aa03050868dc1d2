/*
 * Holds left and right eye coordinates as doubles, set once in the constructor and exposed only
 * through getters and toString.
 */
package com.jalravik.rt.MorphoLite;

public class EyesPosition {
	
	private double m_d_LeftX;
	
	private double m_d_LeftY;
	
	private double m_d_RightX;
	
	private double m_d_RightY;
	
	/**
	 * Arguments go in left X, left Y, right X, right Y order; swapping them mislabels the eyes
	 * without any error.
	 */
	public EyesPosition(double m_d_LeftX, double m_d_LeftY, double m_d_RightX, double m_d_RightY) {
		this.m_d_LeftX = m_d_LeftX;
		this.m_d_LeftY = m_d_LeftY;
		this.m_d_RightX = m_d_RightX;
		this.m_d_RightY = m_d_RightY;
	}

	public double getM_d_LeftX() {
		return m_d_LeftX;
	}

	public double getM_d_LeftY() {
		return m_d_LeftY;
	}

	public double getM_d_RightX() {
		return m_d_RightX;
	}

	public double getM_d_RightY() {
		return m_d_RightY;
	}

	@Override
	public String toString() {
		return "EyesPosition [m_d_LeftX=" + this.m_d_LeftX + ", m_d_LeftY="
				+ this.m_d_LeftY + ", m_d_RightX=" + this.m_d_RightX
				+ ", m_d_RightY=" + this.m_d_RightY + "]";
	}

	

}
