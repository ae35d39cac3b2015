/*
 * Receiver of a chooser dialog's input that can toggle its chooser button.
 */
package de.zalrono.rm.confdlg.panels.system;

public interface IChooserDialogTarget
{

   public abstract void processInput(IChooserDialog dialog);

   public abstract void enableChooserButton(boolean flag);

}
