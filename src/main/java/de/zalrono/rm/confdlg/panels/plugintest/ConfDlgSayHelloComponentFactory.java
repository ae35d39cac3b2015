/*
 * Plugin component factory that returns a new ConfDlgSayHelloPanel on every doCreatePage call and
 * ignores both the parameters and the arguments.
 */
package de.zalrono.rm.confdlg.panels.plugintest;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.components.IConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;

import javax.swing.JComponent;

/**
 * Lehrbeispiel für Plugin-Funktionen.
 *
 */
public class ConfDlgSayHelloComponentFactory extends AbstractConfDlgComponentFactory
    implements IConfDlgComponentFactory {

  @Override
  protected JComponent doCreatePage(ParameterSet params, Object[] args) {
    return new ConfDlgSayHelloPanel();
  }
}
