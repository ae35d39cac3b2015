package de.zalrono.confdlgapi;

import de.zalrono.config.ConfigParam;

/**
 * Interface that must be implemented by the enum holding the supported confdlg
 * params.
 * 
 */
public interface IConfDlgConfigParam extends ConfigParam {

}
