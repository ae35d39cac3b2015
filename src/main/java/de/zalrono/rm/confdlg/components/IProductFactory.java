package de.zalrono.rm.confdlg.components;

import javax.swing.JComponent;

/**
 * A product factory creates JComponents from registered component factories
 */
public interface IProductFactory {

  /** return the product defined by the given int */
  JComponent getProduct(int which);

}
