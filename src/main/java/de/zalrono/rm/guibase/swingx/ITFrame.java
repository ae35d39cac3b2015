/*
 * Abstract frame with a fixed init order of data, components, bindings and then layout, each step
 * an overridable hook. The component step installs a WindowBlocker as the glass pane, and
 * blockWindow and unblockWindow drive it. Messages come from an ITMessages source that
 * setResourceBundle builds.
 */
package de.zalrono.rm.guibase.swingx;

import de.zalrono.gui.WindowBlocker;
import de.zalrono.gui.util.BlockableWindow;
import de.zalrono.resources.ITMessageSource;
import de.zalrono.rm.guibase.resources.ITMessages;

import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;

import javax.swing.JFrame;

public abstract class ITFrame extends JFrame implements BlockableWindow {
    private ITMessageSource res;
    private WindowBlocker windowBlocker;

    
	protected ITFrame() throws HeadlessException {
		super();
	}

	protected ITFrame(String title) throws HeadlessException {
		super(title);
	}

	protected ITFrame(GraphicsConfiguration gc) {
		super(gc);
	}

	protected ITFrame(String title, GraphicsConfiguration gc) {
		super(title, gc);
	}

	/**
	 * The constructors do not call this, so nothing is built until it runs.
	 */
	public void init() {
        initData();
        initComponents();
        initBindings();
        initLayout();
    }

    protected void initLayout() {

    }

    protected void initBindings() {

    }

    /**
     * blockWindow and unblockWindow use the blocker created only here, so an override must call
     * super before either of them is used.
     */
    protected void initComponents() {
       		windowBlocker = new WindowBlocker();
		setGlassPane(windowBlocker);
    }

    protected void initData() {

    }

    protected void setResourceBundle(String... resourceBundle) {
        res = new ITMessages(resourceBundle);
    }

    /**
     * Both getString overloads throw NullPointerException until setResourceBundle has created the
     * message source.
     */
    public String getString(String key) {
        if (res != null) {
            return res.getMessage(key);
        }

        throw new NullPointerException("resource bundle not initialized");
    }

    public String getString(String key, Object... arguments) {
        if (res != null) {
            return res.getMessage(key, arguments);
        }

        throw new NullPointerException("resource bundle not initialized");
    }

    public ITMessageSource getMessageSource() {
        return res;
    }

	public void blockWindow() {
		windowBlocker.block();
		
	}

	public void unblockWindow() {
		windowBlocker.unBlock();
		
	}

    

}
