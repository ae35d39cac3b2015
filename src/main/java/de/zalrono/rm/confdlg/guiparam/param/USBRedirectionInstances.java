package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.Vector;

/**
 * Maintains parameter instance data for USB Redirection Rules
 * 
 * The USB Redirection page uses this class to maintain parameter instance data for
 * USB Redirection rules.  It has to handle the fact that the parameter "Class Rule n:Class Subclass"
 * is not part of the instance list. But instances are named after the Class selected for the Class Rule:
 * For each possible class like e.g. Hub or Printer the Class Rule can carry different data. 
 * In order to determine the correct "Class Rule n:Class Subclass" parameter, this parameter has to be read
 * by the function extraColumnValue(int row) which then builds the correct parameter name like 
 * usb.class_rule%.Hub_subclass and returns its parameter values. So the third column in the table shows this 
 * parameter's value.  
 *
 */
public class USBRedirectionInstances extends Instances
{
    private String prefix;

    public USBRedirectionInstances(   String[] parameterNames, 
                                             String[] columnParams, 
                                             Vector columnNames, 
                                             ParameterSet parameterSet, 
                                             ParamDescSet parameterDescSet, 
                                             ConfDlgPageDescriptor descriptor, 
                                             String prefix)
   {
      super (parameterNames, columnParams, columnNames, parameterSet, parameterDescSet, descriptor);
      this.prefix = prefix;
   }



   @Override
   public Object getValueAt(int row, int column)
   {
      // Column index 2 is the third column; its value is resolved per row from the selected class,
      // so it bypasses the generic lookup in the superclass.
      if (column == 2)
         return extraColumnValue(row);
      return super.getValueAt(row, column);
   }

   
   /**
    * gets the correct value for the third column value 
    * @param row
    * @return the correct parameter value for <prefix>.class_rule%.<classname>_subclass 
    */
   private Object extraColumnValue(int row)
   {
      int instId = getInstId(row);
   
      // The class parameter must hold a StringrangeItem; any other content type makes the cast
      // below fail with a ClassCastException.
      Parameter paramClass = paramSet.getParameter(prefix + ".class_rule%" + ".class", instId);
      String strItem = ((StringrangeItem)paramClass.getCurContent()).getValue();
      
      // The subclass parameter name embeds the selected class value, e.g. prefix "usb" and class
      // "Hub" give "usb.class_rule%.Hub_subclass", looked up for the same instance id.
      String subclassname = prefix + ".class_rule%." + strItem + "_subclass";
      return paramSet.getParameter(subclassname, instId).getCurContent();
      
   }   

}
