package de.zalrono.rm.confdlg.components;

/**
 * An interface to create components factories being part of one instance
 */
public interface IConfDlgMultipleComponentFactory extends IConfDlgComponentFactory {

  /** create a product factory */
  public IProductFactory createProductFactory();

  /**
   * dispose the factory being responsible for the given instance
   */
  void disposeFactory(int instanceID);

}
