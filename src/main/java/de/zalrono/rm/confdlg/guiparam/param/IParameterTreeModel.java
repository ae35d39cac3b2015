/*
 * Tells a tree model about added instance parameters and removed instances.
 */
package de.zalrono.rm.confdlg.guiparam.param;

public interface IParameterTreeModel {

    public void addNewInstParam(Parameter par, String templateName, int instid);

    public void instHasBeenRemoved(String templateName, int instID);
}
