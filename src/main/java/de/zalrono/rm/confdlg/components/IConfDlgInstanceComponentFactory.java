package de.zalrono.rm.confdlg.components;

/**
 * marker interface for creating instancable component factories This interface does not define new methods. It's just a marker interface. To create an instancable component factory
 * the interface IConfDlgMultipleComponentFactory MUST be implemented and registered in the spring configuration.
 */
public interface IConfDlgInstanceComponentFactory {

}
