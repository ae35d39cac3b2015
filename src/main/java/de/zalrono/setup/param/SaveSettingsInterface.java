/*
 * Callback that receives a parameter set together with a save mode.
 */
package de.zalrono.setup.param;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.setup.util.SaveMode;

public interface SaveSettingsInterface {

    public void saveOrCloseChanges(ParameterSet resultSet, SaveMode save);
}
