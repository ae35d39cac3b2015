/*
 * Abstract base for printer pages: it holds the parent window, an init flag and the parameter set
 * for subclasses, and requires them to implement init.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.awt.Window;

/**
 * Abstrakte Fassung für ein Druckerpanel</P>
 *
 */
public abstract class AbstractPrinterPanel extends AbstractConfDlgPanel {
  protected Window parent;
  /**
   * Starts false.
   */
  protected boolean isInit = false;
  protected ParameterSet paramSet;

  @Override
  public abstract void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor);
}
