/*
 * Mutable holder for one red, green and blue gamma triple, sent as the new value of
 * GammaCorrectionPanel's AllGamma property change after a reset.
 */
package de.zalrono.rm.confdlg.panels.display;

public class GammaValues {
	
	private float rgamma;
	private float ggamma;
	private float bgamma;
	
	public GammaValues(float rgamma, float ggamma, float bgamma) {
		this.rgamma = rgamma;
		this.ggamma = ggamma;
		this.bgamma = bgamma;
	}

	public float getRgamma() {
		return rgamma;
	}

	public void setRgamma(float rgamma) {
		this.rgamma = rgamma;
	}

	public float getGgamma() {
		return ggamma;
	}

	public void setGgamma(float ggamma) {
		this.ggamma = ggamma;
	}

	public float getBgamma() {
		return bgamma;
	}

	public void setBgamma(float bgamma) {
		this.bgamma = bgamma;
	}
}
