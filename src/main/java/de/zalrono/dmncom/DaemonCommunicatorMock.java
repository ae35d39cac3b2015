/*
 * Simulates the daemon communicator from local files: a parameter definition (setup.def, plus an
 * optional extra file) is parsed into an in-memory vlist document, and saved settings (setup.ini)
 * are parsed into a separate settings document whose values are copied onto the vlist. The
 * constructor loads in a fixed order: find the work directory, build vlist and record each node's
 * value as its default, read setup.ini, drop nodes whose service IDs are not activated, then
 * record the highest instance number seen for each template. Reads try setup.ini first and fall
 * back to vlist defaults, while setValueTA, delAttribute and delInstanceTA change only the
 * settings document, which commitTransaction writes back to setup.ini. A single transaction with
 * ID "1" brackets changes, with a copy of the settings document kept for discard. Most other
 * communicator operations throw UnsupportedOperationException.
 */
package de.zalrono.dmncom;

import de.zalrono.iml.Attribute;
import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.DocumentException;
import de.zalrono.iml.Element;
import de.zalrono.iml.IMLDocument;
import de.zalrono.iml.IMLDocumentBuilder;
import de.zalrono.iml.IMLServiceIDFinder;
import de.zalrono.iml.TreePath;
import de.zalrono.parser.Parser;
import de.zalrono.parser.ParserException;
import de.zalrono.parser.ParserFactory;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Subclasses supply the OS name and the two property keys, and may override checkConfigPath; the
 * constructor calls checkConfigPath before any file is read, so an override must set confPathDef
 * and confPathIni itself.
 */
public abstract class DaemonCommunicatorMock extends DaemonCommunicator implements IDaemonCommunicatorMock {

    private static final Log log = LogFactory.getLog(DaemonCommunicatorMock.class);

    /**
     * Separator between bracketed service IDs: a ']' followed by any run of non-'[' characters and
     * then a '['. After parseRange strips the outer brackets, "[A][B]" becomes "A][B" and splits
     * into "A" and "B"; "[A],[B]" splits the same way.
     */
    private static Pattern REGEXP_NORMAL = Pattern.compile("\\][.[^\\[]]*\\[");
    /**
     * Attribute of vlist nodes that receives setup.ini values: "value", or "groupvalue" when the
     * as_profile system property is "true".
     */
    private String attributeName;
    
    public static enum OS {
        lx, es
    }

    /**
     * Directory holding setup.def; filled by checkConfigPath (or the setters) before the
     * constructor reads any file.
     */
    protected String confPathDef = null;
    /**
     * Directory holding setup.ini; checkConfigPath sets it to the same directory as confPathDef.
     */
    protected String confPathIni = null;
    /**
     * Optional extra definition file appended into vlist when it exists; null or empty means none.
     */
    protected String additionalConfigFile = null;

    /**
     * Parameter tree from the definition files under a vlist root; nodes with a value also carry a
     * defaultvalue copy, and setup.ini values are written onto it at load.
     */
    private IMLDocument vlist;

    /**
     * Saved settings under a settings root; setValueTA, delAttribute and delInstanceTA change it
     * and writeSetupIni saves it.
     */
    private IMLDocument setupIni;

    /**
     * Copy of setupIni taken by startTransaction; non-null marks an open transaction, and commit
     * or discard clears it.
     */
    private IMLDocument setupIniBackup;
    
    /**
     * Scratch holder for the stored count read in createTemplateHashMap.
     */
    private int max = 0;
    /**
     * Maps a template path without its trailing '%' to the highest instance number found or handed
     * out; seeded by findLastNodesRecursive and advanced by createNewInstanceTA.
     */
    private HashMap<String,Integer> templatePathCount;

    /**
     * Any exception during loading is only logged as fatal, so the object is still returned with
     * every field set after the failing step left as it was, for example templatePathCount stays
     * null if reading setup.ini fails.
     */
    protected DaemonCommunicatorMock() {
        try {
            // check if config and ini path parameters are be determined by the interface automatically or must be set manually
            checkConfigPath();
            
            // only profiles change behaviour in this mock
            attributeName = "value";
            
            if ("true".equals(System.getProperty("as_profile", "false"))){
                attributeName = "groupvalue";
            }

            // read the parameter definition from the work directory
            {
                // The definition text is wrapped in a single <vlist> root so setup.def and the
                // optional extra file parse as one document under it.
                StringBuffer buf = new StringBuffer();
                buf.append("<vlist>");
                File f = new File(confPathDef + File.separator + "setup.def");
                // A missing setup.def makes FileInputStream throw here, which ends the whole load
                // in the constructor's catch.
                addFile2Buffer(f, buf);

                if (additionalConfigFile != null && !additionalConfigFile.isEmpty()){
                    f = new File(additionalConfigFile);
                    if (f.exists()) {
                        addFile2Buffer(f, buf);
                    }
                }
                buf.append("</vlist>");

                IMLDocumentBuilder b = new IMLDocumentBuilder();
                Parser p = ParserFactory.getFastImlParser(b);
                p.parse(new StringReader(buf.toString()));
                vlist = b.getResult();

                // Runs before setup.ini is applied, so defaultvalue keeps the definition's value
                // rather than the saved one.
                createDefaultValueRecursive(vlist.getRoot());
            }

            // now try to find the value settings in the workdir ini path
            {
                // setup.ini is stored without its root, so a <settings> wrapper is added; a
                // missing file yields an empty settings document.
                StringBuffer bufIni = new StringBuffer();
                File fi = new File(confPathIni + File.separator + "setup.ini");

                bufIni.append("<settings>");
                if (new File(confPathIni + File.separator + "setup.ini").exists()) {
                    addFile2Buffer(fi, bufIni);
                }
                bufIni.append("</settings>");

                // A file that already begins with its own <settings> root gives a doubled opening
                // tag; such a file is parsed as it is by readeOldVersionSaveNew and saved back
                // without the root.
                if (bufIni.toString().contains("<settings><settings>")) {
                    readeOldVersionSaveNew();
                } else {
                    IMLDocumentBuilder b2 = new IMLDocumentBuilder();
                    Parser p2 = ParserFactory.getFastImlParser(b2);
                    p2.parse(new StringReader(bufIni.toString()));
                    setupIni = b2.getResult();
                    applySetupIniChilds(setupIni.getRoot());
                }
            }

            // The active service list is read from vlist's services node before any removal
            // starts, so removing nodes cannot change which services count.
            removeUnlicensedValuesRecursive(vlist.getRoot(), getActivatedServices());
            templatePathCount= new HashMap<>() ;
            // Counts are taken after unlicensed nodes are gone, so removed instances do not raise
            // a template's highest number.
            findLastNodesRecursive(vlist.getRoot());
        } catch (Exception e) {
            log.fatal(e.getLocalizedMessage(), e);
        }
    }
    
    /**
     * Walks vlist looking for template nodes, whose path string ends in '%'. For each one,
     * siblings whose names with trailing digits cut equal the template path without '%' count as
     * its instances, and their numbers go to createTemplateHashMap. Example: siblings
     * sessions.session%, sessions.session1 and sessions.session3 leave 3 stored for
     * sessions.session. Templates are not descended into; every other node is.
     */
    private void findLastNodesRecursive(Element parent) throws Exception {

        Iterator<Element> elementIterator = parent.getChildren();

        while (elementIterator.hasNext()) {
            Element element = elementIterator.next();
            element.getChildren();
            String path = element.toString();
            if (path.endsWith("%")) {
                int n = path.length();
                String templatePath = path.substring(0, n - 1);

                Iterator<Element> elIt = parent.getChildren();

                while (elIt.hasNext()) {
                    Element ele = elIt.next();
                    ele.getChildren();
                    String test = ele.toString();
                    int i = test.length();
                    // Compares the sibling name with its trailing digits cut off, so "sessions1"
                    // and "sessions12" both reduce to "sessions" and match.
                    String stripped = skipTrailingNumbers(test);
                    if (stripped != null && stripped.equals(templatePath)) {
                        // Digits come from the last path component only, with every non-digit
                        // removed, so sessions.session12 gives 12 and digits earlier in the path
                        // do not leak in.
                        String su = test.substring(test.lastIndexOf(".") + 1);
                        String sessionNumbers = su.replaceAll("\\D+", "");
                        createTemplateHashMap(templatePath,sessionNumbers);
                    }
                }
            } else {
                findLastNodesRecursive(element);
            }
 
        }

    }
    
    /**
     * Keeps the largest number per template path; an empty number string is ignored, and digits
     * too large for an int make parseInt throw NumberFormatException.
     */
    private void createTemplateHashMap(String templatePath, String sessionNumber){
         if (!sessionNumber.equals("")) {
                    int countTA = Integer.parseInt(sessionNumber);
                    if (!templatePathCount.containsKey(templatePath)) {
                        templatePathCount.put(templatePath, countTA);
                    } else if (templatePathCount.containsKey(templatePath)) {
                        max = templatePathCount.get(templatePath);
                        if (countTA > max) {
                            templatePathCount.put(templatePath, countTA);
                        }
                    }
                }
    }

    /**
     * Copies each node's value attribute into defaultvalue, depth first; a node without a value
     * throws DocumentException from getValueAttrValue, gets no default, but is still descended
     * into.
     */
    private void createDefaultValueRecursive(Element parent) {
        Iterator<Element> children = parent.getChildren();
        while (children.hasNext()) {
            Element child = children.next();
            try {
                AttributeValue value = child.getValueAttrValue();
                child.setAttribute("defaultvalue", value.getValue());
            } catch (DocumentException ex) {
                // element has no value, so no default value either
            }
            createDefaultValueRecursive(child);
        }
    }

    /**
     * Removes, through the iterator, every node whose service ID names no activated service,
     * together with its whole subtree; nodes without a service ID are kept and searched further.
     * An ID without brackets parses to no services, so its node is always removed, as is every
     * node with an ID when the active list is empty.
     */
    private void removeUnlicensedValuesRecursive(Element parent, List<String> activatedServices) {
        Iterator<Element> children = parent.getChildren();
        while (children.hasNext()) {
            Element child = children.next();
            AttributeValue value = IMLServiceIDFinder.getServiceID(child);
            if (null != value) {
                String serviceIDString = value.getDecodedValue();
                String[] services = parseRange(serviceIDString);
                boolean oneServiceActive = false;
                for (String oneService : services) {
                    if (activatedServices.contains(oneService)) {
                        oneServiceActive = true;
                        break;
                    }
                }
                if (!oneServiceActive) {
                    // continue skips descending into the subtree just removed.
                    children.remove();
                    continue;
                }
            }
            removeUnlicensedValuesRecursive(child, activatedServices);
        }
    }

    /**
     * Returns the entries between the first '[' and the last ']', or an empty array when either
     * bracket is missing or they are out of order.
     */
    private String[] parseRange(String range) {
        int startIndex = range.indexOf('[');
        int endIndex = range.lastIndexOf(']');
        if ((startIndex == -1) || (endIndex < startIndex)) {
            return new String[0];
        }
        return REGEXP_NORMAL.split(range.substring(startIndex + 1, endIndex), -1);
    }

    /**
     * For every attribute of every setup.ini element, ensures the matching parent path exists in
     * vlist, adds a child named after the attribute there, and writes the attribute's value onto
     * that vlist node through addValue2VList; recursion covers the whole settings tree.
     */
    private void applySetupIniChilds(Element parent) throws DocumentException {

        Iterator<Element> childIter = parent.getChildren();
        while (childIter.hasNext()) {
            Element child = childIter.next();

            // get attributes
            Collection<Attribute> attributes = child.getAttributes();
            if (attributes != null) {
                // add attribute to attributelist
                for (Iterator<Attribute> iterator = attributes.iterator(); iterator.hasNext();) {
                    Attribute attribute = iterator.next();

                    // The same getPathToRoot().subPath() form is used again in addValue2VList, so
                    // the node created here is the one looked up there.
                    TreePath parentPath = child.getPathToRoot();

                    // remove value node from path - then you have the path to the vlist parent
                    parentPath = parentPath.subPath();

                    Element parentElementInVList = createElementPathInVList(parentPath);

                    Element parentElementInVListVarName = parentElementInVList;

                    // add a child named after the attribute to the vlist parent
                    Element newElement = new Element(attribute.getName());
                    parentElementInVListVarName.addChild(newElement);

                    addValue2VList(child, attribute.getName());

                }
            }
            applySetupIniChilds(child);
        }
    }

    /**
     * Walks the path from the vlist root, taking each existing child and creating any missing one,
     * and returns the last node; an empty path returns the root itself.
     */
    private Element createElementPathInVList(TreePath parentPath) {

        Iterator<String> iterator = parentPath.iterator();
        Element parent = vlist.getRoot();

        while (iterator.hasNext()) {

            String subElementName = iterator.next();

            try {
                parent = parent.getChild(subElementName);
            } catch (DocumentException ex) {
                parent = parent.addChild(subElementName);
            }
        }

        return parent;
    }

    /**
     * Writes the setup.ini attribute's raw value onto the attributeName attribute of the matching
     * vlist node; does nothing if the attribute is absent, and a failed lookup becomes an
     * UnsupportedOperationException.
     */
    private void addValue2VList(Element child, String attributTab) {

        AttributeValue valueAttr = child.getAttrValueOrNull(attributTab);
        if (valueAttr != null) {
            try {
                Element defNode = vlist.getRoot().getSubElement(child.getPathToRoot().subPath());
                defNode.getChild(attributTab).setAttribute(attributeName, valueAttr.getValue());
            } catch (DocumentException ex) {
                throw new UnsupportedOperationException(ex.getLocalizedMessage(), ex);
            }
        }
    }

    /**
     * Reads confPathDef and additionalConfigFile from tcsetup.properties in the .igel folder of
     * the user's home; confPathIni always equals confPathDef here. When no directory is known,
     * asks for one with a Swing directory chooser, then for an optional extra file, and stores
     * both keys so the dialogs are skipped on the next start.
     */
    protected void checkConfigPath() throws IOException {

        String confPathKey = this.getConfigPathKey();
        String additionalFileKey = this.getAdditionalFileKey();

        String propFile = System.getProperty("user.home") + File.separator + ".igel" + File.separator + "tcsetup.properties";
        File f = new File(propFile);
        Properties prop = new Properties();
        if (f.exists()) {
            prop.load(new FileReader(propFile));
            confPathDef = prop.getProperty(confPathKey, null);
            confPathIni = confPathDef;
            additionalConfigFile = prop.getProperty(additionalFileKey);

        }
        if (null == confPathDef) {
            JFileChooser fc = new JFileChooser();
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            fc.setDialogTitle(MessageFormat.format("Define deamon work directory for {0} setup (where 'setup.def' is located)", getOSName()));

            int ret = fc.showOpenDialog(null);
            // Without a work directory nothing can be loaded, so cancelling ends the process with
            // exit code -1.
            if (ret != JFileChooser.APPROVE_OPTION) {
                JOptionPane.showMessageDialog(null, "Cannot start application without daemon work direktory!", "Error", JOptionPane.ERROR_MESSAGE);
                System.exit(-1);
            }
            confPathDef = fc.getSelectedFile().getAbsolutePath();
            confPathIni = confPathDef;

            fc.setDialogTitle(MessageFormat.format("Define path to additional config file for {0} setup (e.g. 'config.param' with displaynames)", getOSName()));
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
            ret = fc.showOpenDialog(null);
            if (ret == JFileChooser.APPROVE_OPTION) {
                additionalConfigFile = fc.getSelectedFile().getAbsolutePath();
            }

            // remember the chosen paths for the next start
            prop.put(confPathKey, confPathDef);
            if (null != additionalConfigFile) {
                prop.put(additionalFileKey, additionalConfigFile);
            }

            // Creates the .igel folder if needed before the properties file is written.
            f.getParentFile().mkdirs();
            prop.store(new FileWriter(f), null);
        }
    }

    /**
     * Name shown in the chooser dialog titles.
     */
    protected abstract String getOSName();
    
    /**
     * Property key under which the extra file path is stored.
     */
    protected abstract String getAdditionalFileKey();

    /**
     * Property key under which the work directory is stored.
     */
    protected abstract String getConfigPathKey();

    /**
     * Appends the file as UTF-8 text line by line, ending each line with '\n' whatever the file's
     * own line endings are.
     */
    private void addFile2Buffer(File f, StringBuffer buf) throws IOException {
        InputStreamReader isr = new InputStreamReader(new FileInputStream(f), "UTF-8");
        BufferedReader br = new BufferedReader(isr);
        String str;
        while ((str = br.readLine()) != null) {
            buf.append(str);
            buf.append('\n');
        }
    }

    @Override
    public void close() {
        // nothing to do 
    }

    /**
     * Deletes the file and then writes every child of the <settings> root, so the root tag itself
     * is not written. The writer uses UTF-8, as reading does.
     */
    private void writeSetupIni() throws IOException {
        if (null != setupIni) {
            File f = new File(confPathIni + File.separator + "setup.ini");
            if (f.exists()) {
                f.delete();
            }

            OutputStreamWriter wri = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
            Iterator<Element> sub = setupIni.getRoot().getChildren();
            while (sub.hasNext()) {
                sub.next().write2Stream(wri, 0);
            }
            wri.close();
        }
    }

    /**
     * Only ID "1", as returned by startTransaction, is accepted; committing saves the settings
     * document to setup.ini and closes the transaction, and it also works when no transaction was
     * started.
     */
    @Override
    public void commitTransaction(String transId) throws Exception {
        if (transId.equals("1")) {
            writeSetupIni();
            setupIniBackup = null;
        } else {
            throw new Exception("invalid transaction ID");
        }
    }

    /**
     * Only the TA variant of instance creation has an implementation in this mock; this method and
     * createNewInstance always throw.
     */
    @Override
    public int createNewGroupInstance(String templatePath) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public int createNewInstance(String templatePath) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the next instance number for a template path ending in '%': the last character is
     * cut and "vlist." prepended to form the key. Example: with 3 stored for
     * vlist.sessions.session, "sessions.session%" returns 4 and stores 4; an unknown template
     * stores and returns 0, then 1 on the next call. Neither document is changed.
     */
    @Override
    public int createNewInstanceTA(String templatePath, String taId) throws Exception {
    	int counter = 0;
    	
    	templatePath = "vlist." + templatePath.substring(0, templatePath.length() -1);
    	if (templatePathCount.containsKey(templatePath)) {
    		counter = templatePathCount.get(templatePath) + 1;
    		templatePathCount.put(templatePath, counter);
    	} else {
    		templatePathCount.put(templatePath, counter);
    	}
        return counter;
    }

    @Override
    public int createNewUserGroupInstance(String templatePath) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public int createNewUserInstance(String templatePath) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void delInstance(String instancePath) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Removes the element at settings.<instancePath> from the settings document, so it drops out
     * of setup.ini at the next commit, and comes back if the transaction is discarded.
     */
    @Override
    public void delInstanceTA(String instancePath, String taId) throws Exception {
        Element iniElement = setupIni.getElement(new TreePath("settings." + instancePath));
        iniElement.removeFromParent();
    }
    
    /**
     * Clears one attribute of an element in the settings document, with '%' in both path and name
     * replaced as shown below.
     */
    public void delAttribute(String path, String attrName, int instID) throws Exception {
    	// "%" in the path and in the attribute name is replaced by the instance number, e.g.
    	// "sessions.%.name" with 2 gives "sessions.2.name", and "nameserver%" gives "nameserver2".
    	path = path.replace("%", Integer.toString(instID));
    	attrName = attrName.replace("%", Integer.toString(instID));
    	Element iniElement = setupIni.getElement(new TreePath("settings." + path));
    	iniElement.setAttribute(attrName, null);
    }

    /**
     * Restores the setupIni copy saved at start, so changes made inside the transaction are
     * dropped.
     */
    @Override
    public void discardTransaction(String transId) throws Exception {
        // Throws for any other ID; with ID "1" but no open transaction nothing changes.
        if (transId.equals("1")) {
            if (setupIniBackup != null) {
                setupIni = setupIniBackup;
                setupIniBackup = null;
            }
        } else {
            throw new Exception("invalid transaction ID");
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Collects the id values of services children whose names begin with serviceidentifier. The
     * system property no_license=true returns an empty list, so at load every node with a service
     * ID is removed; enabled_features_only=true also drops services whose services.<lower-case
     * id>.enabled value is not true, keeping those with no such node and only logging a warning.
     */
    @Override
    public List<String> getActivatedServices() throws Exception {
        List<String> activeServices = new ArrayList<>();

        String noLic = System.getProperty("no_license", "false");
        if ("true".equalsIgnoreCase(noLic)) {
            return activeServices;
        }

        Element services = vlist.getElement(new TreePath("vlist", "services"));
        Iterator<Element> children = services.getChildren();
        while (children.hasNext()) {
            Element oneService = children.next();
            if (oneService.getName().startsWith("serviceidentifier")) {
                activeServices.add(oneService.getChild("id").getValueAttrValue().getValue());
            }
        }

        String enabledFeature = System.getProperty("enabled_features_only", "false");
        if ("true".equalsIgnoreCase(enabledFeature)) {
            Iterator<String> serviceIter = activeServices.iterator();
            while (serviceIter.hasNext()) {
                String service = serviceIter.next();
                try {
                    String enabled = services.getChild(service.toLowerCase()).getChild("enabled").getValueAttrValue().getValue();
                    if (!"true".equalsIgnoreCase(enabled)) {
                        serviceIter.remove();
                    }
                } catch (DocumentException ex) {
                    log.warn("service anabler not found for " + service, ex);
                }
            }
        }

        return activeServices;
    }

    /**
     * Searches the children of the element at templatePath minus its last component, taken below
     * the settings root, for one whose decoded uuid equals uuid, and returns the digits of its
     * name, or -1 when none matches. Example: "sessions.session%" searches sessions, and a child
     * session2 with the matching uuid gives 2.
     */
    @Override
    public int getInstanceNumber(String templatePath, String uuid) throws Exception {
        String searchRootPath = templatePath.substring(0, templatePath.lastIndexOf('.'));
        Element searchRoot = setupIni.getRoot().getSubElement(new TreePath(searchRootPath));
        Iterator<Element> setupIniIterator = searchRoot.getChildren();

        // Iterate over setup.ini, note that the class does NOT provide 
        // a function that handles interation for instances specific to the given template-path.
        // Accordingly, root objects for e.g. "sessionsettings" and "x86settings" 
        // (etc.) are also included.
        while (setupIniIterator.hasNext()){
            Element currentElement = setupIniIterator.next();
            // Check if attributes exists
            if (currentElement.getAttributes().size() > 0){
                AttributeValue currentUuid = currentElement.getAttrValueOrNull("uuid");
                if (currentUuid != null && currentUuid.getDecodedValue().equals(uuid)){
                    String currentElementName = currentElement.getName();
                    // Every non-digit is removed from the whole name, so x86session2 gives 862,
                    // and a name without digits makes parseInt throw NumberFormatException.
                    String instanceNumber = currentElementName.replaceAll("\\D", "");
                    return Integer.parseInt(instanceNumber);
                }
            }
        }
        
        return -1;
    }

    /**
     * The value from setup.ini comes first (an attribute of the parent element there); if that
     * lookup throws, the vlist default is returned.
     */
    @Override
    public String getParameterValue(String paramName) throws Exception {
        try {
            String iniPath = "settings." + paramName;
            // The last dot splits element path from attribute name: "sessions.session1.name" reads
            // attribute name on settings.sessions.session1. The vlist fallback instead reads
            // defaultvalue on the node vlist.sessions.session1.name itself, and a failure there
            // propagates to the caller.
            int dot = iniPath.lastIndexOf('.');
            AttributeValue iniValue = setupIni.getElement(new TreePath(iniPath.substring(0, dot))).getAttrValue(iniPath.substring(dot + 1));
            return iniValue.getDecodedValue();
        } catch (DocumentException ex) {
            AttributeValue defaultValue = vlist.getElement(new TreePath("vlist." + paramName)).getAttrValue("defaultvalue");
            return defaultValue.getDecodedValue();
        }
    }
    
    /**
     * Same lookup as getParameterValue.
     */
    @Override
    public String getParamValue(String paramName) throws Exception {
        return getParameterValue(paramName);
    }   

    @Override
    public String getRecordValue(String record_path) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public IMLDocument getShortVList() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> getSuperclasses(String classpath) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public IMLDocument getValueList() throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the live document, not a copy, so changes made by the caller change this mock's
     * state.
     */
    @Override
    public IMLDocument getVList() throws Exception {
        return vlist;
    }

    @Override
    public void groupSettingsCleanup() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public int numInstances(String templatePath) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void resetGroupValue(String classpath) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void resetUserValue(String classpath) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void resetValue(String classpath) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setGroupValue(String classpath, String value) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    void setHost(String hostname) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void resetUserGroupValue(String classpath) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setUserGroupValue(String classpath, String value) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setUserValue(String classpath, String value) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setValue(String classpath, String value) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the value as an attribute of the parent path in setup.ini. A value equal to the
     * default is removed instead, except when running as a profile, and now-empty ancestors are
     * pruned up to the root. A missing default never matches, so the value is always written.
     */
    @Override
    public void setValueTA(String classpath, String value, String tranId) throws Exception {
        TreePath treePath = new TreePath(classpath);
        String attName = treePath.lastComponent();
        // The default comes from an instance template when a numbered path component has one in
        // vlist, e.g. sessions.session2.name uses sessions.session%.name.
        AttributeValue defValue = getDefaultValue(classpath);

        String templatePath = treePath.toString();
        // Drops the attribute name, leaving the element path, e.g. sessions.session2.
        templatePath = (templatePath.substring(0, templatePath.lastIndexOf(".")));

        
        // Creates the element path in the settings document even when the value turns out to be
        // the default; the pruning loop below removes it again if it is left empty.
        Element e = setupIni.getRoot().addElement(new TreePath(templatePath));
        
        // check if the path to element is an instance of a template 
        if(null !=  findInstanceTemplate(templatePath))
        {
            //maybe we need to add template entries to setup.ini for example sessions.1. to, sessions.%.
            checkForTemplateEntry(templatePath);
        }         

        // if the default value of the parameter matches the value to be entered,
        // it is not needed and deleted from the setup.ini file
        boolean isProfile = "true".equals(System.getProperty("as_profile", "false"));
        // Equality is exact and case-sensitive (String.equals).
        if (((defValue != null && defValue.getValue().equals(value)) && !isProfile)) {
                // value is default, so the attribute and all parents left without attributes or children are removed
                Element parent = e;
                Iterator<Attribute> attIter = e.getAttributes().iterator();
                while (attIter.hasNext()){
                    // The attribute name is matched case-insensitively, and only the first match
                    // is removed.
                    if (attIter.next().getName().equalsIgnoreCase(attName)){
                        attIter.remove();
                        break;
                    }
                }

                // Climbs from the element toward the root, removing each element left with no
                // children and no attributes; stops at the first non-empty one and never removes
                // the root.
                while ((parent != setupIni.getRoot())
                        && !parent.getChildren().hasNext()
                        && parent.getAttributes().isEmpty()) {
                    Element newparent = parent.getParent();
                    parent.removeFromParent();
                    parent = newparent;
                }
        } else {
            // Stored values go through setAttributeAndEncode, and getParameterValue returns them
            // through getDecodedValue.
            e.setAttributeAndEncode(attName, value);
        }

    }

    /**
     * Reads defaultvalue from the instance template node if findInstanceTemplate finds one, else
     * from the exact vlist path; a missing defaultvalue attribute gives null, and a found value is
     * decoded before it is returned.
     */
    private AttributeValue getDefaultValue(String classpath) throws DocumentException {
        Element defNode = findInstanceTemplate(classpath);
        if (null == defNode) {
            defNode = vlist.getRoot().getSubElement(new TreePath(classpath));
        }
        AttributeValue defValue;
        try {
            defValue = defNode.getAttrValue("defaultvalue");
        } catch (DocumentException ex) {
            return null;
        }
        defValue.decode();
        return defValue;
    }

    /**
     * Builds template paths by replacing one numbered component at a time with its prefix plus
     * '%', trying components left to right, and returns the first such node found in vlist, or
     * null. Example: "a1.b2.c" tries "a%.b2.c", then "a1.b%.c". Only one component is replaced per
     * try, so a path needing two replacements at once finds nothing.
     */
    private Element findInstanceTemplate(String classpath) {
        if (null == classpath || classpath.isEmpty()) {
            return null;
        }
        StringTokenizer tok = new StringTokenizer(classpath, ".");

        List<String> tokens = new ArrayList<>(tok.countTokens());
        while (tok.hasMoreTokens()) {
            tokens.add(tok.nextToken());
        }
        for (int i = 0; i < tokens.size(); i++) {
            String oneToken = tokens.get(i);
            String skip = skipTrailingNumbers(oneToken);

            if (skip != null) {
                StringBuffer templatePath = new StringBuffer();
                for (int j = 0; j < tokens.size(); j++) {
                    if (i == j) {
                        // instance id token in path 
                        templatePath.append(skip);
                        templatePath.append("%");
                    } else {
                        templatePath.append(tokens.get(j));
                    }
                    if (j < tokens.size() -1){
                        templatePath.append(".");
                    }
                }
                try {
                    // An instance's uuid needs no vlist entry: a new element carrying an empty
                    // defaultvalue is returned instead of looking one up.
                    if(templatePath.toString().endsWith("%.uuid")){
                        Element defElement = new Element("uuid");
                        defElement.setAttributeAndEncode("defaultvalue", "");
                        return defElement;
                    }
                    Element templateNode = vlist.getRoot().getSubElement(new TreePath(templatePath.toString()));
                    return templateNode;
                } catch (DocumentException ex) {
                    //we can ignore that.
                    log.debug(ex.getLocalizedMessage());
                }
            }

        }
        return null;
    }

    /**
     * Returns text without its trailing ASCII digits, or null when it does not end in a digit;
     * "session12" gives "session", and an all-digit string gives an empty string.
     */
    private String skipTrailingNumbers(String text) {
        int skip = 0;
        for (int i = text.length() - 1; i >= 0; i--) {
            byte b = (byte) text.charAt(i);
            if (b > 57 || b < 48) {
                break;
            }
            skip++;
        }
        if (skip > 0) {
            return text.substring(0, text.length() - skip);
        }
        return null;
    }

    @Override
    public String startTransaction() throws Exception {
        // Only one transaction may be open. The backup is a copy of setupIni.
        if (null != setupIniBackup) {
            throw new Exception("already in transaction - cannot open a new one");
        }
        // Every transaction gets ID "1", the only value commit and discard accept.
        setupIniBackup = copySetupIni();
        return "1";
    }

    /**
     * Copies the settings document by writing its children inside a <settings> wrapper to UTF-8
     * bytes and parsing them again, so the copy shares no elements with setupIni.
     */
    private IMLDocument copySetupIni() throws Exception {
        if (null == setupIni) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        OutputStreamWriter wri = new OutputStreamWriter(bos, "UTF-8");
        wri.write("<settings>");
        Iterator<Element> sub = setupIni.getRoot().getChildren();
        while (sub.hasNext()) {
            sub.next().write2Stream(wri, 0);
        }
        wri.write("</settings>");
        wri.close();
        IMLDocumentBuilder b = new IMLDocumentBuilder();
        Parser p = ParserFactory.getFastImlParser(b);
        p.parse(new StringReader(bos.toString("UTF-8")));
        return b.getResult();
    }

    @Override
    public void userSettingsCleanup() throws Exception {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Creates the path className below the vlist root and sets type, value and runtime on it;
     * defaultvalue is not set, so getParameterValue's fallback and setValueTA's default check do
     * not see this value.
     */
    @Override
    public Element addParameter(String className, String type, String value, String runtime)
    {
    	TreePath tp = new TreePath(className);
    	
    	Element el = this.vlist.getRoot().addElement(tp);
    	
    	el.setAttribute("type", type);
    	el.setAttribute("value", value);
    	el.setAttribute("runtime", runtime);
    	
    	return el;
    }    
    
    /**
     * Called by subclasses from checkConfigPath, which runs before the constructor reads any file;
     * setting it later does not reload anything.
     */
    public void setConfPathDef(String confPathDef) {
		this.confPathDef = confPathDef;
	}

	public void setConfPathIni(String confPathIni) {
		this.confPathIni = confPathIni;
	}
	
    /**
     * Handles a setup.ini that carries its own <settings> root: a blank file becomes an empty
     * settings document, otherwise the file is parsed directly. Its values are applied to vlist
     * and the file is rewritten at once without the root, so the next start takes the normal path.
     */
    private void readeOldVersionSaveNew() throws IOException, DocumentException, ParserException {

        File f = new File(confPathIni + File.separator + "setup.ini");
        IMLDocumentBuilder b = new IMLDocumentBuilder();
        if (f.exists()) {
            FileInputStream fis = new FileInputStream(f);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            String file = "";
            // Lines are joined only to test whether the file is blank; the parse below opens the
            // file again.
            for (String currentLine; (currentLine = bufferedReader.readLine()) != null;) {
                file += currentLine;
            }

            if (file.trim().isEmpty()) {
                setupIni = new IMLDocument(new Element("settings"));
            } else {
                setupIni = b.buildDocument(new FileInputStream(f));
            }
            
            applySetupIniChilds(setupIni.getRoot());
            writeSetupIni();
        }
    }
    
    /**
     * Derives the template entry for an instance path by replacing each digit run in the last
     * component (with its dot) by '%', then adds that path to the settings document if the root
     * has no child of that name. Example: "sessions.session2" gives "sessions.session%".
     */
    private void checkForTemplateEntry(String templatePath) throws DocumentException {
        int lastDot = templatePath.lastIndexOf(".");
        String ss = templatePath.substring(lastDot);        
        String nss = ss.replaceAll("[0-9]+", "%");
        String tpp = templatePath.replace(ss, nss);
        
        Element doesElementExits = setupIni.getRoot().getChildOrNull(tpp);
        
        if(doesElementExits == null){
            setupIni.getRoot().addElement(new TreePath(tpp));
        }
    }

}
