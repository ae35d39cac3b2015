/*
 * Contract for a chooser dialog that validates input and takes a time zone.
 */
package de.zalrono.rm.confdlg.panels.system;

import java.util.TimeZone;

public interface IChooserDialog
{
   public boolean isInputValid();

   public void setTimeZone(TimeZone timeZone);
}
