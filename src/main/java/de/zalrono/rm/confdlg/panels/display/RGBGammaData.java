/*
 * Holds the gamma settings for one instance: the flag, parameter set and instance id are fixed by
 * the constructor and only readable, while the three channel gammas are plain mutable values.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;

public class RGBGammaData
{
	private boolean useIgelGamma;
	/**
	 * The constructor does not set the channel gammas, so each reads 0.0 until its setter is
	 * called.
	 */
	private float redGamma;
	private float greenGamma;
	private float blueGamma;
	private ParameterSet params;
	private int instanceId;

	public RGBGammaData(final boolean useIgelGamma, final ParameterSet params,
			final int instanceId)
	{
		this.useIgelGamma = useIgelGamma;
		this.params = params;
		this.instanceId = instanceId;
	}
	
	public float getRedGamma()
	{
		return redGamma;
	}

	public void setRedGamma(final float rGamma)
	{
		this.redGamma = rGamma;
	}
	
	public float getGreenGamma()
	{
		return greenGamma;
	}

	public void setGreenGamma(final float gGamma)
	{
		this.greenGamma = gGamma;
	}
	
	public float getBlueGamma()
	{
		return blueGamma;
	}

	public void setBlueGamma(final float bGamma)
	{
		this.blueGamma = bGamma;
	}

	public boolean isUseIgelGamma()
	{
		return useIgelGamma;
	}

	public ParameterSet getParams()
	{
		return params;
	}

	public int getInstanceId()
	{
		return instanceId;
	}
}
