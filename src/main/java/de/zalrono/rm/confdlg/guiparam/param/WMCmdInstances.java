/*
 * Lists window manager command instances in a table with one visible column. The constructor
 * rejects column setups it cannot serve, then fills empty command names per row with that
 * instance's command line.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.Arrays;
import java.util.Vector;

public class WMCmdInstances extends Instances
{
   
   public WMCmdInstances(String[] parameterNames, String[] columnParams, ParameterSet parameterSet, ParamDescSet parameterDescSet, ConfDlgPageDescriptor descriptor)
   {
      super (parameterNames, columnParams, new Vector(), parameterSet, parameterDescSet, descriptor);
      // The check runs after the superclass has built the rows; more than one column parameter, or
      // no cmdline parameter, throws IllegalArgumentException.
      if(columnParams.length > 1 || ! Arrays.asList(parameterNames).contains("sessions.wmcommands%.cmdline"))
         throw new IllegalArgumentException();
      for(int i = 0; i < getRowCount(); i++)
      {
         //if the command name is empty, show the cmdline parameter of this instance instead.
         Parameter cmdName = (Parameter)getValueAt(i,0);
         if(cmdName.toString().length() == 0)
         {
            setValueAt(parameterSet.getParameter("sessions.wmcommands%.cmdline",getInstId(i)),i,0);
         }
              
      }
   }

}
