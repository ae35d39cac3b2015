/*
 * Builds a configuration page with two parts: an upgrade-feature component supplied by a plugin
 * service, then one "enabled" parameter control for every licensed service definition, ordered by
 * display name. init creates the inner panel and calls initButtonUpgradeFeature to fill
 * jBUpgradeFeature before adding it. It then collects and sorts the parameters and finally places
 * the panel in the centre of the page. The constructor is private, so pages can only be created
 * through the nested factory.
 */
package de.zalrono.rm.confdlg.panels.dsaservices;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceDefinition;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class DSAServiceInformationPage extends AbstractConfDlgPanel
{
   private static final Logger log = Logger.getLogger(DSAServiceInformationPage.class.getName());

   protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
   {
      super.init(ps, descriptor);
      final JPanel panel = new JPanel();
      // The empty border leaves 20 pixels at the top and bottom and 12 at the left and right
      // around the controls.
      panel.setBorder(BorderFactory.createEmptyBorder(20,12,20,12));
      final ParamPanelBuilder ppb = new ParamPanelBuilder(panel,true);

      // This must run before the next line, because it assigns jBUpgradeFeature, which
      // addComponent reads.
      initButtonUpgradeFeature();
      ppb.addComponent(jBUpgradeFeature);

      // Collects debug text for licensed definitions only. Entries are appended without separators
      // and are written out only at FINE.
      StringBuilder sb = new StringBuilder();
       Collection<ConfDlgDSAServiceDefinition> serviceDefinitions = ps.getCdd().getServiceDefinitions();
      Vector<Parameter> parameters = new Vector<Parameter>(serviceDefinitions.size());
      for(ConfDlgDSAServiceDefinition serviceDefinition : serviceDefinitions)
      {
         if(serviceDefinition.isLicensed())
         {
            sb.append("add component for service definition ").append(serviceDefinition);
            // The key comes from the lowercased service ID, so an ID of "ABC" looks up
            // "services.abc.enabled". Unlicensed definitions get no control at all.
            Parameter p = ps.getParameter("services."+serviceDefinition.getServiceID().toLowerCase()+".enabled");
            parameters.add(p);
         }
      }
      // The sort ignores case, so "alpha" comes before "Beta" whatever order the definitions
      // arrived in.
      Collections.sort(parameters, new Comparator<Parameter>(){
         public int compare(Parameter left, Parameter right) { return left.getDisplayName().compareToIgnoreCase(right.getDisplayName()); }
      });
      for(Parameter p:parameters)
         ppb.addParams(p);

      // Skips logging when FINE is off or when no definition was licensed, since the builder is
      // then empty.
      if(log.isLoggable(Level.FINE) && sb.length() > 0)
         log.fine(sb.toString());

      setLayout(new BorderLayout());
      add(panel, BorderLayout.CENTER);
   }

   private JComponent jBUpgradeFeature;

   private void initButtonUpgradeFeature()
   {
      final ConfDlgPluginContext context = new ConfDlgPluginContext();
      // The service is looked up by key, initialized with a fresh context and this page's
      // parameters, and only then asked for its component.
      final IConfDlgService service = ConfDlgPluginUtil.getService("system.upgradefeature");
      final Object data = getParams();
      service.initialize(context, data);
      jBUpgradeFeature = service.getComponent();
   }

   /**
    * Private, so the nested factory is the only way to build this page.
    */
   private DSAServiceInformationPage(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
   {
      init(ps, pageDescriptor);
   }
   
   public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
   {
      /**
       * args is ignored, and the page descriptor comes from the factory base class.
       */
      protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
      {
         return new DSAServiceInformationPage(params, getPageDescriptor());
      }
   }
}
