/*
 * Provides an abstract Swing dialog base that hands every constructor form straight to JDialog and
 * adds a fixed setup sequence plus message lookup. init calls four empty hooks in a set order:
 * initData, initComponents, initBindings, initLayout. Subclasses override the hooks they need.
 * Message lookup goes through the res field, which stays null until setResourceBundle is called,
 * so getString may only be used after that call.
 */
package de.zalrono.rm.guibase.dialog;

import de.zalrono.resources.ITMessageSource;
import de.zalrono.rm.guibase.resources.ITMessages;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.Window;

import javax.swing.JDialog;

/**
 * Basis Dialog zur Realisierung von Dialogelementen innerhalb einer Jave Swing
 * Anwendung.
 * 
 * Die Klasse initialisiert das Resource Bundle und stell einen Message Source
 * für Messages zu Verfuege.
 * 
 * 
 */
public abstract class ITDialog extends JDialog
{
    /**
     * Null until setResourceBundle runs. Before then getString throws and getMessageSource returns
     * null.
     */
    private ITMessageSource res;

    protected ITDialog()
    {
        super();
    }
    
    protected ITDialog(Frame owner)
    {
        super(owner);
    }

    protected ITDialog(Frame owner, boolean modal)
    {
        super(owner, modal);
    }

    protected ITDialog(Frame owner, String title)
    {
        super(owner, title);
    }

    protected ITDialog(Frame owner, String title, boolean modal)
    {
        super(owner, title, modal);
    }

    protected ITDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc)
    {
        super(owner, title, modal, gc);
    }

    protected ITDialog(Dialog owner)
    {
        super(owner);
    }

    protected ITDialog(Dialog owner, boolean modal)
    {
        super(owner, modal);
    }

    protected ITDialog(Dialog owner, String title)
    {
        super(owner, title);
    }

    protected ITDialog(Dialog owner, String title, boolean modal)
    {
        super(owner, title, modal);
    }

    protected ITDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc)
    {
        super(owner, title, modal, gc);
    }

    protected ITDialog(Window owner)
    {
        super(owner);
    }

    protected ITDialog(Window owner, ModalityType modalityType)
    {
        super(owner, modalityType);
    }

    protected ITDialog(Window owner, String title)
    {
        super(owner, title);
    }

    protected ITDialog(Window owner, String title, ModalityType modalityType)
    {
        super(owner, title, modalityType);
    }

    protected ITDialog(Window owner, String title, ModalityType modalityState, GraphicsConfiguration gc)
    {
        super(owner, title, modalityState, gc);
    }
    
    
    /**
     * initialize the dialog	
     */
	public void init() 
	{
        // Subclasses can rely on this order: data before components, components before bindings,
        // and layout last, once every control exists.
        initData();
        initComponents();
        initBindings();
        initLayout();
	}

    /**
     * method to initialize layout constraints for dialog controls
     */
    protected void initLayout()
    {
    }

    /**
     * initialize binding of dialog controls
     */
    protected void initBindings()
    {
    }

    /**
     * method invoked to initialize dialog views
     */
    protected void initComponents()
    {
    }

	/**
     * method invoked to initialize data
     */
    protected void initData()
    {
    }

    /**
     * sets the resource bundles used to look up messages
     */
    protected void setResourceBundle(String...resourceBundle)
    {
        // Each call replaces the previous message source instead of adding to it. All names given
        // in one call go to a single ITMessages instance.
        res = new ITMessages(resourceBundle);
    }

    public String getString(String key)
    {
        // Throws NullPointerException rather than returning a fallback, so a missing
        // setResourceBundle call shows up at the first lookup.
        if (res != null) {
            return res.getMessage(key);
        }
        throw new NullPointerException("resource bundle not initialized");
    }

    public String getString(String key, Object... arguments)
    {
        // The arguments are passed on with the key to the message source. The same null check as
        // in the one-argument form applies.
        if (res != null) {
            return res.getMessage(key, arguments);
        }
        throw new NullPointerException("resource bundle not initialized");
    }
    
    public ITMessageSource getMessageSource()
    {
    	// Returns null when no bundle has been set, unlike getString, which throws.
    	return (res);
    }
}
