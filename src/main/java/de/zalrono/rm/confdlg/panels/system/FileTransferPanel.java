/*
 * Builds the file transfer page from four parameters and enables the timeout and disable-on-update
 * controls from two switches. One anonymous ConfDlgEnableOnSelectIL listens to both toggle
 * buttons. It recomputes its state from the current parameter values, not from the event, so a
 * change to either switch re-evaluates both. Construction takes two steps: the factory creates the
 * empty panel, then calls init.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.event.ItemEvent;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

public class FileTransferPanel extends AbstractConfDlgPanel
{

   /**
    * Leaves the panel empty; init must run before the page is used.
    */
   public FileTransferPanel()
   {
   }

   public void init(final ParameterSet ps, ConfDlgPageDescriptor pd)
      throws Exception
   {
      super.init(ps, pd);
      ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
      final LabeledParamGuiComp jChBEnableFileTransfer = ppb.addParam(ps.getParameter("network.setup_filetransfer.enabled"));
      final LabeledParamGuiComp jChBEnableDhcpTagTransfer = ppb.addParam(ps.getParameter("network.setup_filetransfer.enable_dhcptag_transfer"));
      final LabeledParamGuiComp jChFileTransferTimeOut = ppb.addParam(ps.getParameter("network.setup_filetransfer.timeout"));
      final LabeledParamGuiComp jChBDisableOnUpdate = ppb.addParam(ps.getParameter("network.setup_filetransfer.disable_on_update"));

      // Only the timeout and disable-on-update controls are governed; the two switches themselves
      // stay enabled.
      ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, jChFileTransferTimeOut, jChBDisableOnUpdate)
      {
         @Override
         public void itemStateChanged(ItemEvent e)
         {
            // Stays true when neither parameter is available.
            boolean enable = true;

            // Looked up on each event rather than captured once, so availability and values are
            // current when the listener fires.
            Parameter setupdFilertransferEnabled = ps.getParameter("network.setup_filetransfer.enabled");
            Parameter enableDhcptagParam = ps.getParameter("network.setup_filetransfer.enable_dhcptag_transfer");
            // When both params are available, the dependents are enabled if either transfer is on.
            // When only one is available, they are enabled while that one
            // is on. When neither is available, they stay enabled.
            if (setupdFilertransferEnabled.isParamAvailable() && enableDhcptagParam.isParamAvailable())
            {
               // parseBoolean treats anything other than "true" (any case), including null, as
               // false; for example "true" and "false" give true, and two "false" values give
               // false.
               enable = Boolean.parseBoolean(setupdFilertransferEnabled.getCurValue()) || Boolean.parseBoolean(enableDhcptagParam.getCurValue());
            } else
               if (setupdFilertransferEnabled.isParamAvailable())
                  enable = Boolean.parseBoolean(setupdFilertransferEnabled.getCurValue());
               else
                  if (enableDhcptagParam.isParamAvailable())
                     enable = Boolean.parseBoolean(enableDhcptagParam.getCurValue());
            // Applies the result to the two dependent controls passed to the constructor.
            enableComps(enable);
         }

      };
      JToggleButton cb = jChBEnableFileTransfer.getInputCompAsTogBut();
      listener.attachToTogBut(cb);

      // The same listener goes on the second switch, so toggling either one runs the combined
      // check.
      cb = jChBEnableDhcpTagTransfer.getInputCompAsTogBut();
      listener.attachToTogBut(cb);
   }

   public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
   {

      protected JComponent doCreatePage(ParameterSet params, Object[] args)
         throws Exception
      {
         FileTransferPanel panel = new FileTransferPanel();
         // Exceptions from init propagate out of doCreatePage.
         panel.init(params, getPageDescriptor());
         return panel;
      }

   }

}
