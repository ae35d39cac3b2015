/*
 * Builds the Ekiga phonebook page with two editable instance lists stacked vertically: LDAP
 * address book servers on top and roster contacts below. The nested factory constructs the panel
 * with its parent window, which sets the GridBagLayout, and then calls init, which does all the
 * building once. Both lists share the parameter description set fetched for the phonebook session.
 * Each list has its own key templates, column keys with headers, and add/edit dialog factory.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

public class EkigaPhonebookPanel extends AbstractConfDlgPanel {
	protected Window parent;
	/**
	 * Guards init; a second call returns without adding the two lists again.
	 */
	protected boolean isInit = false;
	protected ParameterSet  paramSet;

	/**
	 * Key templates for every field of one address book server; the % marker is passed unchanged
	 * to Instances.
	 */
	public static final String[] EkigaAddressBooksParams = {
		//AddressBook
        "voip.ekiga.contacts.ldap_servers%.name",//0
        "voip.ekiga.contacts.ldap_servers%.hostname",//1
        "voip.ekiga.contacts.ldap_servers%.port",//2
        "voip.ekiga.contacts.ldap_servers%.base",//3
        "voip.ekiga.contacts.ldap_servers%.scope",//4
        "voip.ekiga.contacts.ldap_servers%.displayname_attribute",//5
        "voip.ekiga.contacts.ldap_servers%.call_attribute",//6
        "voip.ekiga.contacts.ldap_servers%.filter_template",//7
        "voip.ekiga.contacts.ldap_servers%.bind_id",//8
        "voip.ekiga.contacts.ldap_servers%.password",//9
	};
    /**
     * Columns of the address book list, name then hostname; the trailing numbers are the positions
     * of the same keys in EkigaAddressBooksParams.
     */
    private final static String[] EkigaAddressBooksColParams = 
    {
         "voip.ekiga.contacts.ldap_servers%.name",//0
         "voip.ekiga.contacts.ldap_servers%.hostname",//1
    };
    //Contacts
    public static final String[] EkigaContactsParams = {
        "voip.ekiga.contacts.roster.contact%.name",//0
        "voip.ekiga.contacts.roster.contact%.uri",//1
        "voip.ekiga.contacts.roster.contact%.group"
    };
    /**
     * Contact columns are name and uri only; the group template in EkigaContactsParams gets no
     * column.
     */
    private final static String[] EkigaContactsColParams = 
    {
         "voip.ekiga.contacts.roster.contact%.name",//0
         "voip.ekiga.contacts.roster.contact%.uri",//1
    };
	
    public EkigaPhonebookPanel(Window parent) {
        this.parent = parent;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void init(ParameterSet ps,ConfDlgPageDescriptor descriptor ) {
    	if (isInit)
    		return;
        isInit = true;
        this.paramSet = ps;
    	ConfDlgData cdd = ps.getCdd();
        ParamDescSet pds = null;
        // On failure the error is shown over the parent window and pds stays null; both Instances
        // objects below then receive null.
        try {
            pds = cdd.getParamDesc(ParamSetDefinition.sessionsEkigaPhonebook);
        }catch (Exception ex){
            ConfDlgErrorHandler.showError(ex, parent);
        }
        List<String> colNamesAddressBook =  new Vector<String>();
        // Headers are the display names of the column keys looked up with index -1, so their order
        // matches EkigaAddressBooksColParams.
        colNamesAddressBook.add(ps.getParameter(EkigaAddressBooksColParams[0],-1).getDisplayName());
        colNamesAddressBook.add(ps.getParameter(EkigaAddressBooksColParams[1],-1).getDisplayName());
        Instances ekigaInstsAddressBook = new Instances(EkigaAddressBooksParams,EkigaAddressBooksColParams,colNamesAddressBook,ps,pds,descriptor);
        // Dialogs zum Hinzufügen und Editieren einer Vorbelegung
        DialogFactory addressBookDF = new AddEkigaPhonebookDlg.DialogFactory(ps, parent, EkigaAddressBooksColParams[1]);
        // The address book dialog factory was given the hostname key,
        // EkigaAddressBooksColParams[1].
        InstanceListPanel instListAddressBook = new InstanceListPanel(addressBookDF, cdd.getLabel("voip.ldaplist"), ekigaInstsAddressBook, false);
        
        List<String> colNamesContacts =  new Vector<String>();
        colNamesContacts.add(ps.getParameter(EkigaContactsColParams[0],-1).getDisplayName());
        colNamesContacts.add(ps.getParameter(EkigaContactsColParams[1],-1).getDisplayName());
        Instances ekigaInstsContacts = new Instances(EkigaContactsParams,EkigaContactsColParams,colNamesContacts,ps,pds,descriptor);
        // Dialogs zum Hinzufügen und Editieren einer Vorbelegung
        DialogFactory cupsDF = new AddEkigaContactsDlg.DialogFactory(ps, parent, EkigaContactsColParams[1]);
        // The contact dialog factory was given the uri key, EkigaContactsColParams[1].
        InstanceListPanel instListContacts = new InstanceListPanel(cupsDF, cdd.getLabel("voip.contactlist"), ekigaInstsContacts, false);

        
        // The address book list takes grid rows 0 to 2 with weighty 0 and keeps its preferred
        // height; the contact list starts at row 3 with weighty 1.0 and fill BOTH, so it absorbs
        // all extra space.
        add(instListAddressBook, new GridBagConstraints(0, 0, 1, 3, 1.0, 0.0
                                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        add(instListContacts, new GridBagConstraints(0, 3, 1, 3, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        
    }
    /**
     * Runs from the constructor, so the GridBagLayout is in place before init adds children with
     * GridBagConstraints.
     */
    void jbInit() throws Exception {
        this.setLayout(new GridBagLayout());
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

	@Override
	protected JComponent doCreatePage(ParameterSet params, Object[] args)
			throws Exception {
		// Construction and init are separate steps, so the layout exists before init adds the
		// lists.
		EkigaPhonebookPanel epp = new EkigaPhonebookPanel(getParentWindow());
		epp.init(params, getPageDescriptor());
		return epp;
	}

    	
    }
    
    
}
