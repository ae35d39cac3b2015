/*
 * Adds a generated parameter set definition to a page descriptor, listing one enable flag for each
 * licensed service in the page's parameter set. The inner definition fills its parameter list when
 * it is built and rebuilds that list on every getParams call. The name lookups read whichever list
 * the last such call produced.
 */
package de.zalrono.rm.confdlg.model.specialDescriptors;

import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceDefinition;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.core.ConfDlgParameter;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DSAServiceInformationPagePageDescriptor extends ConfDlgPageDescriptor {

  @Override
  public List<IParamSetDefinition> getParamSetDefinitions() {
    List<IParamSetDefinition> paramSetDefinitions = super.getParamSetDefinitions();
    // The extra definition is appended only when the inherited list holds exactly one entry. A
    // list of any other size is returned unchanged.
    if (paramSetDefinitions.size() == 1) {
      paramSetDefinitions.add(new DSAServiceInformationPSD(getParams()));
    }

    return paramSetDefinitions;
  }

  /**
   * A non-static inner class, so each instance belongs to an enclosing page descriptor and reads
   * its parameters from that descriptor.
   */
  public class DSAServiceInformationPSD implements IParamSetDefinition {

    private ParameterSet params;
    private List<ConfDlgParameter> parameterList;

    DSAServiceInformationPSD(ParameterSet params) {
      this.params = params;
      // Called for its side effect of filling parameterList, so the lookup methods work before any
      // outside call to getParams.
      getParams();
    }

    @Override
    public String[] getParamClassnames() {

      String[] paramClassNames = new String[0];
      if (parameterList != null) {
        paramClassNames = new String[parameterList.size()];
        for (int i = 0;
                 i < parameterList.size();
                 i++) {
          ConfDlgParameter confDlgParameter = parameterList.get(i);
          paramClassNames[i] = confDlgParameter.getPClassname();
        }
      }

      return paramClassNames;
    }

    @Override
    public Collection<ConfDlgParameter> getParams() {
      // Each call replaces the old list with a fresh one. With null params the list stays empty,
      // and every lookup then finds nothing.
      parameterList = new ArrayList<ConfDlgParameter>();
      if (params != null) {
        Collection<ConfDlgDSAServiceDefinition> serviceDefinitions = params.getCdd().getServiceDefinitions();
        for (ConfDlgDSAServiceDefinition serviceDefinition : serviceDefinitions) {
          if (serviceDefinition.isLicensed()) {
            // Names follow the pattern services.<service ID in lower case>.enabled, so a service
            // ID of ABC reads services.abc.enabled.
            Parameter p = params.getParameter("services." + serviceDefinition.getServiceID().toLowerCase() + ".enabled");
            ConfDlgParameter confDlgParameter = new ConfDlgParameter(p.getParameterName(), true, true, true);
            parameterList.add(confDlgParameter);
          }
        }
      }
      return parameterList;
    }

    @Override
    public String[] getLabelParams() {
      return new String[0];
    }

    @Override
    public ConfDlgParameter getParameter(String paramName) {
      if (parameterList != null) {
        for (ConfDlgParameter parameter : parameterList) {
          // Compares getPClassname exactly and case-sensitively, and returns the first match.
          if (parameter.getPClassname().equals(paramName)) {
            return parameter;
          }
        }
      }
      return null;
    }

    @Override
    public String[] getResourceStrings() {
      return new String[0];
    }

    @Override
    public String name() {
      return getClass().getSimpleName();
    }

    @Override
    public boolean containsParamName(String paramName) {
      if (parameterList != null) {
        for (ConfDlgParameter parameter : parameterList) {
          if (parameter.getPClassname().equals(paramName)) {
            return true;
          }
        }
      }
      return false;
    }
  }
}
