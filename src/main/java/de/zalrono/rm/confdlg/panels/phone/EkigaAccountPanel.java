/*
 * Builds the Ekiga accounts page. It has a top row with the full-name parameter and, below it, a
 * list of account instances that the user adds and edits through dialogs. The nested factory
 * creates the panel with its parent window and then calls init, which does all the building. The
 * constructor only sets the GridBagLayout that init's constraints depend on. Each account row is
 * described by the per-account key templates, and a smaller set of column keys picks what the list
 * shows.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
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
import javax.swing.JPanel;

public class EkigaAccountPanel extends AbstractConfDlgPanel {
	/**
	 * Parent window used for error messages and handed to the account dialog factory.
	 */
	protected Window parent;
	/**
	 * Set by the first init call; any later call returns at once, so the components are not added
	 * a second time.
	 */
	protected boolean isInit = false;
	protected ParameterSet  paramSet;

	/**
	 * Key templates for every field of one account; the % marker is passed unchanged to Instances.
	 */
	public static final String[] EkigaAccountParams = {
        "voip.ekiga.protocols.account%.name",//0
        "voip.ekiga.protocols.account%.enable",//1
        "voip.ekiga.protocols.account%.protocol",//2
        "voip.ekiga.protocols.account%.sip_registrar",//3
        "voip.ekiga.protocols.account%.h323_gatekeeper",//4
        "voip.ekiga.protocols.account%.user",//5
        "voip.ekiga.protocols.account%.authentication_user",//6
        "voip.ekiga.protocols.account%.password",//7
        "voip.ekiga.protocols.account%.timeout",//8
	};
    /**
     * Columns of the account list in display order; the trailing numbers are the positions of the
     * same keys in EkigaAccountParams, so the table shows enable, protocol, name.
     */
    private final static String[] EkigaAccountColParams = 
    {
         "voip.ekiga.protocols.account%.enable",//1
         "voip.ekiga.protocols.account%.protocol",//2
         "voip.ekiga.protocols.account%.name",//0
    };
	
    public EkigaAccountPanel(Window parent) {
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
        // If the description lookup fails, the error is shown over the parent window and pds stays
        // null, which is still handed to Instances below.
        try {
            pds = cdd.getParamDesc(ParamSetDefinition.sessionsEkigaAccount);
        }catch (Exception ex){
            ConfDlgErrorHandler.showError(ex, parent);
        }
        List<String> colNames =  new Vector<String>();
        // Column headers are the display names of the column keys looked up with index -1, in the
        // same order as EkigaAccountColParams.
        colNames.add(ps.getParameter(EkigaAccountColParams[0],-1).getDisplayName());
        colNames.add(ps.getParameter(EkigaAccountColParams[1],-1).getDisplayName());
        colNames.add(ps.getParameter(EkigaAccountColParams[2],-1).getDisplayName());
        Instances ekigaInsts = new Instances(EkigaAccountParams,EkigaAccountColParams,colNames,ps,pds,descriptor);
        // Dialogs zum Hinzufügen und Editieren einer Vorbelegung
        DialogFactory cupsDF = new AddEkigaAccountDlg.DialogFactory(ps, parent, EkigaAccountColParams[1]);
        // The list uses the dialog factory built just above, which was given the protocol key
        // EkigaAccountColParams[1], and a label taken from the dialog data.
        InstanceListPanel instListAccounts = new InstanceListPanel(cupsDF, cdd.getLabel("voip.accountlist"), ekigaInsts, false);

        JPanel jPTop = new JPanel();
        ParamPanelBuilder ppbTop = new ParamPanelBuilder(jPTop, true);
        ppbTop.addParam(ps.getParameter("voip.ekiga.general.personal_data.full_name"));
        
        // Row 0 has weighty 0, so the name field keeps its height; the list in row 1 spans three
        // rows with weighty 1.0 and takes all spare vertical space.
        add(jPTop, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        add(instListAccounts, new GridBagConstraints(0, 1, 1, 3, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

        
    }
    /**
     * Called from the constructor; init adds children with GridBagConstraints, so this layout must
     * already be set.
     */
    void jbInit() throws Exception {
        this.setLayout(new GridBagLayout());
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

	@Override
	protected JComponent doCreatePage(ParameterSet params, Object[] args)
			throws Exception {
		// Construction and init are separate steps; init runs once here with the factory's page
		// descriptor.
		EkigaAccountPanel eap = new EkigaAccountPanel(getParentWindow());
		eap.init(params, getPageDescriptor());
		return eap;
	}

    	
    }
    
    
}
