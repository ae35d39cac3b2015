/*
 * Keeps the superclass parameter factory unchanged except that each instance gets a
 * LocalDeviceInstanceParamFactoryImpl, created with this factory's ignoreContainer flag.
 */
package de.zalrono.setup.param;

import de.zalrono.tcs.param.AllValueParameterFactoryImpl;
import de.zalrono.tcs.param.Instance;
import de.zalrono.tcs.param.InstanceParamFactory;

public class LocalDeviceParamFactoryImpl extends AllValueParameterFactoryImpl {

	public LocalDeviceParamFactoryImpl( boolean createWithGuiInfo,
										boolean ignoreContainer) {
		super(	createWithGuiInfo, ignoreContainer);
	}

	@Override
	public InstanceParamFactory createInstanceParamFactory( Instance instance) {
		return new LocalDeviceInstanceParamFactoryImpl( instance, isIgnoreContainer());
	}
}
