/*
 * Builds the block of quick-link buttons leading from the current configuration page to related
 * pages. init walks the page descriptor's link definitions, drops links excluded by their
 * absent-OS codes and asks addListEntry for a button. addListEntry returns null unless the enabler
 * page has an available parameter, the target page is visible and all necessary parameters hold.
 * Accepted buttons fill a grid, in one row when the link list sits at the bottom and in one column
 * otherwise. The heading and the grid are added through the ParamPanelBuilder only if at least one
 * button was placed.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.initialpage.AbstractInitialPageDefinition;
import de.zalrono.rm.confdlg.initialpage.SessionInitialPageDefinition;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.NecessaryParameter;
import de.zalrono.rm.confdlg.param.core.ConfDlgParameter;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LinkPanel extends AbstractConfDlgPanel {
    private static final Log log = LogFactory.getLog(LinkPanel.class);
    private static IConfDlgMessageSource res = new ConfDlgMessages("de.zalrono.rm.confdlg.Res_confdlgcore");

    private ParamPanelBuilder ppb;
    private ConfDlgPageDescriptor pageDescriptor;
    
    /**
     * Becomes true once init places the first button; also read through isAddedEntry.
     */
    boolean addedEntry = false;
    
    public LinkPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor)
        throws Exception {
        super();
        this.pageDescriptor = pageDescriptor; 
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor)
        throws Exception {
        super.init(ps, pageDescriptor);
        ppb = new ParamPanelBuilder(this, true);
        List<AbstractInitialPageDefinition> linkList = pageDescriptor.getLinkList();
        // Insets are (top, left, bottom, right): a column of links gets 2 pixels above and below
        // each entry, while a bottom row gets 2 pixels left and right.
        Insets ins = new Insets(2, 0, 2, 0);
        if (pageDescriptor.isLinkListBottom()){
        	ins.set(0, 2,0, 2);
        }
        // This one constraints object is reused for all entries; the layout copies it on each add,
        // so moving gridx or gridy afterwards only affects the next entry.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, 
        												GridBagConstraints.BOTH, ins, 1, 1);
        
        
        if (linkList.size() > 0) {
        	
        	JPanel jPLinksPanel = new JPanel(new GridBagLayout());
        	for (int i = 0; i < linkList.size(); i++) {
        		boolean insert = true;
        		// A null absent-OS list excludes nothing. Each code is matched exactly against the
        		// corresponding flag of ps.getPropObj(), and a single match drops the link.
        		if (linkList.get(i).getNecessaryAbsentOS() != null) {
	        		for (int j = 0; j < linkList.get(i).getNecessaryAbsentOS().toArray().length; j++ ){
	        			if (linkList.get(i).getNecessaryAbsentOS().toArray()[j].toString().equals("XP") && ps.getPropObj().isWinXP()) {
	        				insert = false;   		
	        			}
						if (linkList.get(i).getNecessaryAbsentOS().toArray()[j].toString().equals("LX") && ps.getPropObj().isLinux()) {
							insert = false;   		
						}
						if (linkList.get(i).getNecessaryAbsentOS().toArray()[j].toString().equals("RM") && ps.getPropObj().isRM()) {
							insert = false;   		
						}
						if (linkList.get(i).getNecessaryAbsentOS().toArray()[j].toString().equals("CE") && ps.getPropObj().isCE()) {
							insert = false;   		
						}
					
	        		}
        		}
	            // addListEntry runs even for links the OS check dropped, so its effects on ps,
	            // such as adding enabler page parameters, still happen.
	            JComponent listEntry = addListEntry(ps, linkList.get(i));
	
	            if (null != listEntry && insert == true) {
	                jPLinksPanel.add(listEntry, gbc);
	                // Three accepted links at the bottom land in cells (0,0), (1,0), (2,0); in a
	                // column they land in (0,0), (0,1), (0,2).
	                if (pageDescriptor.isLinkListBottom()){
	                	gbc.gridx++;
	                }else{
	                	gbc.gridy++;
	                }
	                addedEntry = true;
	            }
	        }
        	// With no accepted link, or an empty list, neither heading nor grid is added and
        	// addedEntry stays false.
        	if (addedEntry == true){
				if (pageDescriptor.isLinkListBottom()){
					ppb.addPanel(true);
				}
	        	ppb.addLabel(res.getString("relatedConfigurations.label"));
	        	ppb.addComponent(jPLinksPanel);
			}

        }
    }

    /**
     * Returns the button for one link definition, or null when the link is filtered out or any
     * step throws, since exceptions are only logged.
     */
    protected JComponent addListEntry(ParameterSet ps, AbstractInitialPageDefinition pageDef) {
        LinkPanelListEntry listEntry = null;
        try {
            String title = null;
            String tooltip = null;
            if (null != pageDef.getParamDisplayNameKey()) {
                Parameter parameter = ps.getParameter(pageDef.getParamDisplayNameKey());

                if (null != parameter && parameter.isParamAvailable()) {
                    title = parameter.getDisplayName();
                }
            }
            // Title fallbacks run only while the title is still null or empty: parameter display
            // name, then CDD label, then default-key message, then page description. A failing CDD
            // tooltip lookup is logged without losing the label.
            if ((null == title || title.isEmpty()) && null != pageDef.getCddDisplayNameKey()) {
                title = ps.getCdd().getLabel(pageDef.getCddDisplayNameKey());
                try {
                    tooltip = ps.getCdd().getTooltip(pageDef.getCddDisplayNameKey());
                }
                catch (Exception e) {
                    log.error(e.getLocalizedMessage(), e);
                }
            }
            if ((null == title || title.isEmpty()) && null != pageDef.getDefaultDisplayNameKey()) {
                title = SpringContextWrapper.getMessage(pageDef.getDefaultDisplayNameKey());
            }
            if (null == title || title.isEmpty()) {
                title = pageDef.getPageDescription();
            }

            
            boolean doAdd = false;

            // init tooltip
            if (null == tooltip || tooltip.isEmpty()) {
                // The tooltip falls back to the resolved title, so only the CDD step supplies a
                // distinct one.
                tooltip = title;
            }

            // add link only, if enabler parameter page (and parameters) are available
            boolean enablerPageParamAvailable = false;
            // Without an enabler page ID the link counts as enabled. With one, its parameter sets
            // are added to ps one by one and searched, stopping at the first available parameter.
            // A missing bean only logs a warning and keeps the link hidden.
            if (pageDef.getEnablerPageID() != null) {
                ConfDlgPageDescriptor enablerPageDef = 
                        (ConfDlgPageDescriptor) SpringContextWrapper.getBean(pageDef.getEnablerPageID());
                if (null != enablerPageDef) {
                    List<IParamSetDefinition> definitions = enablerPageDef.getParamSetDefinitions();

                    if (null != definitions && !definitions.isEmpty()) {
                        for (IParamSetDefinition definition : definitions) {
                            ps.addParams(definition);
                            for (ConfDlgParameter pid : definition.getParams()) {
                                Parameter parameter;
                                // Session links look parameters up with their own instance ID;
                                // other links pass -1.
                                if (pageDef instanceof SessionInitialPageDefinition) {
                                    int instId = ((SessionInitialPageDefinition) pageDef).getInstanceID();

                                    parameter = ps.getParameter(pid.getPClassname(), instId);
                                }
                                else {
                                    parameter = ps.getParameter(pid.getPClassname(), -1);
                                }

                                if (null != parameter && parameter.isParamAvailable()) {
                                    enablerPageParamAvailable = true;
                                    break;
                                }
                            }
                            
                            if(enablerPageParamAvailable) {
                                break;
                            }
                        }
                    }
                }
                else {
                    log.warn(MessageFormat.format(
                            "Enabler page (ID={0}) for link entry {1} not found in spring context",
                            pageDef.getEnablerPageID(),
                            pageDef.getPageDescription()));
                }
            }
            else {
                enablerPageParamAvailable = true;
            }

            // add link only, if target page is visible
            ConfDlgPageDescriptor targetPageDesc;
            boolean targetPageVisible = false;
            targetPageDesc = pageDef.setTargetPageDescriptor();
            
            // The target page's parameters are initialised only when the enabler check passed;
            // otherwise targetPageVisible stays false.
            if (null != targetPageDesc && enablerPageParamAvailable) {

                // init target page parameters if necessary
                targetPageDesc.initParameter();

                targetPageVisible = targetPageDesc.isPageVisible();
            }
            
            //if some necessary param absent target page not visible
			boolean linkConditionsFulfilled = false;
			// Necessary parameters are checked against this panel's parameters and its page's
			// fixed instance ID. One unmet condition hides the link; a null list hides nothing.
			if (pageDef.getNecessaryParameters() != null) {
				boolean allAvailable = true;
				for (NecessaryParameter necParam : pageDef
						.getNecessaryParameters()) {
					if (!necParam.conditionFulfilled(getParams(),
							getPageDescriptor().getFixInstanceID())) {
						allAvailable = false;
						break;
					}
				}
				if (allAvailable) {
					linkConditionsFulfilled = true;
				}
			} else {
				linkConditionsFulfilled = true;
			}

            doAdd = (false != enablerPageParamAvailable && false != targetPageVisible && linkConditionsFulfilled);
            if (doAdd) {
                // The host page descriptor, not the target one, is passed so the entry can follow
                // this panel's layout.
                listEntry = getLinkPanelListEntry(pageDef, title, tooltip, pageDescriptor);

            }
        }
        catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return listEntry;
    }

    /**
     * Protected factory for the entry, so a subclass can return its own LinkPanelListEntry
     * subclass.
     */
    protected LinkPanelListEntry getLinkPanelListEntry(AbstractInitialPageDefinition pageDef,
            String title,
            String tooltip, ConfDlgPageDescriptor pageDescriptor) {
        LinkPanelListEntry listEntry = new LinkPanelListEntry(title, tooltip, pageDef, pageDescriptor);
        return listEntry;
    }

    public boolean isAddedEntry(){
    	return addedEntry;
    }
}
