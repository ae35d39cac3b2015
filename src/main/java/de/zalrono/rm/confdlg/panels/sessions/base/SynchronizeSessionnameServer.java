/*
 * Keeps a session name in step with a server address. The constructor stores both parameters and
 * registers itself as a change listener on the address. Each address change snapshots both current
 * values. If the session name still holds its localized default and differs from the address, it
 * is replaced with the host part cut out of the address. When an instance list page is given and
 * the dialog options ask for it, that instance's display name in the tree is refreshed as well.
 */
package de.zalrono.rm.confdlg.panels.sessions.base;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterChangeEvent;
import de.zalrono.rm.confdlg.guiparam.param.ParameterChangeListener;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

/**
 * Passt den Sessionnamen an die Server Adresse an.
 */
public class SynchronizeSessionnameServer implements ParameterChangeListener {
    private Parameter sessionName;
    private Parameter serverAdress;
    private ConfDlgPageDescriptor instanceListPage;
    private int instance;
    /**
     * Snapshots taken in parameterChanged. getNewSessionName reads only contentServerAdress, so
     * before the first change it returns an empty name.
     */
    private String contentServerAdress;
    private String contentSessionName;
    
    public SynchronizeSessionnameServer(Parameter sessionName,Parameter serverAdress,ConfDlgPageDescriptor instanceListPage,int instance) {
        this.sessionName = sessionName;
        this.serverAdress = serverAdress;
        this.instanceListPage = instanceListPage;
        this.instance = instance;
        this.contentServerAdress = "";
        this.contentSessionName = "";
        init();
    }
    
    public void init() {
        serverAdress.addParameterChangeListener(this);
    }
    
    public String getNewSessionName() {
        String sessionNameString = "";        
        int lengthServerAdress = contentServerAdress.length();
        int countSlash = 0;
        int indexSlash1 = 0;
        int indexStartSessionName = 0;
        int indexEndSessionName = 0;
        
        // A lone '/' only moves indexSlash1, so the first two adjacent slashes win; if there are
        // none, the start stays 0.
        for (int i=0;i<lengthServerAdress;i++)  {
            if (contentServerAdress.charAt(i)=='/') {
                if (countSlash==0) {
                    indexSlash1 = i;
                    countSlash++;
                } else if (countSlash==1) {
                    if ((indexSlash1+1)==i) {
                        indexStartSessionName = i;
                        break;
                    } else {
                        indexSlash1 = i;
                    }
                }
            }
        }
        for (int i=0;i<lengthServerAdress;i++)  {
            // There is no break, so the last ':' behind the start is kept, and a ':' at index 0
            // never counts.
            if ((contentServerAdress.charAt(i)==':')&&(i>indexStartSessionName)) {
                indexEndSessionName = i;
            }
        }
        
        if (indexEndSessionName==0) {
            //Wenn kein ':' vorhanden,
            //  Suche nach '/', das über den Index vor dem gesuchten '/' das Ende des Sessionsnamens markiert
            for (int i=(indexStartSessionName+1);i<lengthServerAdress;i++)  {
                if (contentServerAdress.charAt(i)=='/') {
                    indexEndSessionName = i;
                    break;
                }
            }
            if (indexEndSessionName==0) {
                //Wenn kein abschließendes '/' vorhanden ist,
                //  reicht der Sessionname bis zum Ende der Server Adresse
                indexEndSessionName = lengthServerAdress;
            }
        }
        
        // A start of 0 means no "//" was found, so the name begins at the first character;
        // otherwise the second slash itself is skipped.
        if (indexStartSessionName==0) {
            sessionNameString = contentServerAdress.substring(indexStartSessionName,(indexEndSessionName));
        } else {
            sessionNameString = contentServerAdress.substring((indexStartSessionName+1),(indexEndSessionName));
        }
        return sessionNameString;
    }

    @Override
    public void parameterChanged(ParameterChangeEvent evt) {
        contentServerAdress = serverAdress.getCurContent().toString();
        contentSessionName = sessionName.getCurContent().toString();
        
        if (hasToBeSynchronized()) {
            String newSessionName = getNewSessionName();
            sessionName.setCurrentContent(newSessionName);
            
            // The tree refresh needs both a list page and the option; without a page only the
            // parameter value changes.
            if (instanceListPage!=null) {
                ConfDlgOptions options = SpringContextWrapper.getConfDlgOptions();
                if (options.isUpdateTreeAfterParameterValueSynchronisation()) {
                    instanceListPage.updateInstanceDisplayName(instance);
                }
            }
        }
        
    }
    
    /**
     * Der Sessionname wird angepasst,
     * wenn er der Defaultwert ist und sich von der Server Adresse unterscheidet.
     */
    private boolean hasToBeSynchronized() {
        boolean isLocalizedDefaultValue = sessionName.isLocalizedDefaultValue();
        // Compares the whole address, not the extracted name, so a default name that equals the
        // full address is kept.
        boolean servernameEqualsSessionname = contentServerAdress.equals(contentSessionName);
        boolean synchronizeValues = false;
        if (isLocalizedDefaultValue) {
            synchronizeValues = !servernameEqualsSessionname;
        }
        return synchronizeValues;
    }
}
