package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.dsa.ConfDlgDSAService;
import de.zalrono.xml.IgelXMLTags;
import de.zalrono.xml.XmlStr;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *  A set of parameters.
 *  <p><pre><code style="color:lightgray">
 *  The XML tag structure:
 *  
 *  param description
 *
 * &lt;!ELEMENT paramdesc (parameter*)&gt;
 * &lt;!ELEMENT parameter (type,fw*)&gt;
 * &lt;!ATTLIST parameter name CDATA #REQUIRED&gt;
 * &lt;!ELEMENT type (#PCDATA)&gt;
 * &lt;!ELEMENT fw (label?,tip?,strrange?,intrange?,nrti?)&gt;
 * &lt;!ATTLIST fw id CDATA #REQUIRED&gt;
 * &lt;!ELEMENT label (#PCDATA)&gt;
 * &lt;!ELEMENT tip (#PCDATA)&gt;
 * &lt;!ELEMENT strrange (item+)&gt;
 * &lt;!ELEMENT intrange EMPTY&gt;
 * &lt;!ATTLIST intrange min CDATA #REQUIRED&gt; 
 * &lt;!ATTLIST intrange max CDATA #REQUIRED&gt; 
 * &lt;!ELEMENT item (#PCDATA)&gt;
 * &lt;!ATTLIST item val CDATA #REQUIRED&gt;
 * &lt;!ELEMENT nrti EMPTY&gt;
 * &lt;!ATTLIST nrti id CDATA #REQUIRED&gt;

  
 </code></pre></p>
 */
public class ParamDescSet {
    
    private Map<String,ParameterDescription> params = new HashMap<String,ParameterDescription>();
    
    public ParamDescSet() {
        super();
    }
    public Iterator<ParameterDescription> getParams() {
        return params.values().iterator();
    }
    public Iterator<String> getParamNames() {
        return params.keySet().iterator();
    }
    
    /**
     * Adds a new description.
     * @param name name of the parameter it describes
     * @param fw the currently used firmware id 
     * @param datatype type of value e.g. "integer or "String"
     * @return the description which was added.
     */
    public ParameterDescription addParam(String name, int fw, String datatype) {
        
        // The one-argument addParam already puts the description into the map; the put below
        // stores the same object again.
        ParameterDescription pd = addParam(name,datatype);
        pd.setRuntime(fw);
        params.put(name, pd);
        return pd;
    }
    public ParameterDescription addParam(String name, String datatype) {
        ParameterDescription pd = new ParameterDescription(name, datatype);
        // An existing description with the same name is replaced.
        params.put(name, pd);
        return pd;
    }
    
    public ParameterDescription addFw2Param(String name, int fw) {
        ParameterDescription pd = params.get(name);
        if(pd==null) {
            pd = new ParameterDescription(name);
            params.put(name, pd);
        }
        pd.setRuntime(fw);
        return pd;
    }
    public void addAll(ParamDescSet otherSet) {
        
        // Entries of otherSet overwrite entries here that have the same name, and both sets then
        // share those description objects.
        params.putAll(otherSet.params);
    }

    public ParameterDescription getParamDesc(String name) {
        return params.get(name);
    }
    
    public void toXml(XmlStr out) {
        
        Iterator<ParameterDescription> paramItr = getParams();
        // HashMap order is used, so parameters appear in the XML in no fixed order.
        while(paramItr.hasNext()) {
            ParameterDescription pd = paramItr.next();
            out.startTagN("parameter","name",pd.getName());
            out.tag("type",pd.getType());
            Iterator<Integer> i = pd.getFWIds();
            while(i.hasNext()) {
                int fwid = ((Integer)i.next()).intValue();
                String label = pd.getLabelServerSide(fwid);
                String tip = pd.getToolTipServerSide(fwid);
                List<StringrangeItem> range = pd.getStringRangesServerSide(fwid);
                IntRange intrange = pd.getIntRangeServerSide(fwid);
                List<Integer> nrti = pd.getNRTIs(fwid);
                // A firmware id with no details still gets an empty fw tag so it stays listed.
                if ((label == null) && (tip == null) && (range == null) && (intrange == null) && (nrti == null)) {
                    // no details for this firmware; write an empty fw tag
                    out.tag("fw","id",String.valueOf(fwid));
                    continue;
                }
                out.startTagN("fw","id",String.valueOf(fwid));
                if (label != null) {
                    out.tag("label", label);
                }
                if (tip != null) {
                    out.tag("tip", tip);
                }
                // strrange and intrange exclude each other; if both are present only strrange is
                // written.
                if (range != null) {
                    out.startTagN("strrange");
	                    Iterator<StringrangeItem> j = range.iterator();
	                    while(j.hasNext()) {
	                        StringrangeItem item = ((StringrangeItem)j.next());
							// A missing service id is written as an empty attribute value rather
							// than left out.
							String service = (item.getServiceID() == null)?("") :(item.getServiceID());
	                        String[] labNVal = {item.getLabel(),item.getValue(), service}; 
	                        out.tag("item", IgelXMLTags.ITEMATTRS,labNVal);
	                    }
	                out.endTag("strrange");
                } else if (intrange != null) {
                    String[] vals = {intrange.minStr(),intrange.maxStr(), intrange.stepStr()};
                	out.tag("intrange",IgelXMLTags.IRATTRS,vals);
                }
                if (nrti!=null) {
                    Iterator<Integer> j = nrti.iterator();
                    while(j.hasNext()) {
                        out.tag("nrti","id",((Integer)j.next()).toString());
                    }
                }
                out.endTag("fw");
            }
            addServicesOfTheParameter(out, pd);
            
            out.endTag("parameter");
        }
    }
    
    private void addServicesOfTheParameter(XmlStr out, ParameterDescription pd) {
    	List<ConfDlgDSAService> dsaServices = pd.getDsaServices();
    	// The list of services is iterated directly, so getDsaServices must not return null.
    	for (ConfDlgDSAService dsaService : dsaServices) {
    		out.tag("dsaservices", "id", dsaService.getServiceID());
    	}
    }

}
