/*
 * Panel that looks up the plugin service registered as "ica.jni.test", initializes it with its own
 * plugin context and the name "test", and lets the service's component fill the panel.
 */
package de.zalrono.rm.confdlg.panels.plugintest;

import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ConfDlgSayHelloPanel extends AbstractConfDlgPanel implements PropertyChangeListener {
  private ConfDlgPluginContext context = new ConfDlgPluginContext();

  public ConfDlgSayHelloPanel() {
    // The panel registers as listener before initialize runs, so property changes fired during
    // initialization reach it.
    context.addPropertyChangeListener(this);
    setLayout(new BorderLayout());
    IConfDlgService service = ConfDlgPluginUtil.getService("ica.jni.test");
    service.initialize(context, "test");
    add(service.getComponent(), BorderLayout.CENTER);
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {}
}
