package de.zalrono.rm.confdlg.components;

/**
 * marker interface to make clear, that the implementing component is part of a concrete instance If this interface is implemented in a component being part of a
 * IConfDlgInstanceComponentFactory, the component itself does not contains references to the ParameterSet or Instance ID.
 */
public interface IConfDlgInstancePage {

}
