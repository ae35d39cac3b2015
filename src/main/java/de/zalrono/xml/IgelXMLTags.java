/*
 * Names shared by the XML handling for tags, attributes and values; the arrays group the names of
 * attributes that appear together.
 */
package de.zalrono.xml;

public interface IgelXMLTags {

    String MODELINE_FREQ = "freq";
    String MODELINE_HRES = "hres";
    String MODELINE_VRES = "vres";
    String MODELINE_COLDEPTH = "coldepth";
    String PARAMETER = "parameter";
    String FIRMWARE = "fw";
    String PNAME = "name";
    String TYPE = "type";
    String LABEL = "label";
    String ID = "id";
    String TIP = "tip";
    String STRRANGE = "strrange";
    String INTRANGE = "intrange";
    String ITEM = "item";
    String VALUE = "value";
    String SERVICE = "service";
    String MAX = "max";
    String STEP = "step";
    String NOTRTINSTANCE = "nrti";
    /**
     * The attribute lists reuse the single-name constants, so renaming one constant also changes
     * the list.
     */
    String[] IRATTRS = { "min", MAX, STEP };
    String[] ITEMATTRS = { LABEL, VALUE, SERVICE };
    String INSTANCE_ID = "instanceid";
    String VALUES_NOT_SET = "no";
    String VALUES_DEFAULT = "default";
    String VALUES_PROFILE = "profile";
    String VALUES_USER = "user";
    String VALUES_TC = "tc";
    String DSA_SERVICES = "dsaservices";
    String DSA_SERVICE_DEFINITIONS = "dsaservicedefinitions";
    String[] DSA_SERVICE_ATTRS = { ID, FIRMWARE, INSTANCE_ID };
}
