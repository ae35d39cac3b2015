package de.zalrono.rm.confdlg.guiparam.param;

import javax.swing.JPanel;

/**
 * Super class for all (IGT) parameter GUI panels
 */
public class ParamPanel extends JPanel  {
}
