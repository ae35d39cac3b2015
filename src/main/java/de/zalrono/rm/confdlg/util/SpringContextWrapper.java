/*
 * Static access point to a Spring-backed context handler. initContext stores the options and the
 * handler. Every other accessor except getConfDlgOptions goes through the handler, so initContext
 * must run before them. Named beans such as the main form, button panel, history manager and
 * message source are fetched with getBean and cast. Messages are resolved in the default locale.
 */
package de.zalrono.rm.confdlg.util;

import de.zalrono.rm.confdlg.core.SpringContextHandler;
import de.zalrono.rm.confdlg.core.upp.UserPagePermissionHandler;
import de.zalrono.rm.confdlg.icons.ConfDlgIconMappings;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinition;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinitionSet;
import de.zalrono.rm.confdlg.model.history.ConfDlgNavigationHistoryManager;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.ui.buttons.ConfDlgSvgButtonPanel;

import java.util.Locale;

import org.springframework.context.ApplicationContext;
import org.springframework.context.MessageSource;

public class SpringContextWrapper {

	/**
	 * Empty argument array for messages without parameters.
	 */
	private static final Object[] EMPTY_STRING_ARRAY = new String[] {};

	private static SpringContextHandler contextHandler;

	private static ConfDlgOptions confDlgOptions;

	private SpringContextWrapper() {
	}

	/**
	 * Options are stored before doInitialize, so the getConfDlgOptions() passed to it already
	 * returns them. A second call replaces both the options and the handler.
	 */
	public static void initContext(ConfDlgOptions options, SpringContextHandler contextHandlerImpl) {
		confDlgOptions = options;
		contextHandler = contextHandlerImpl;
		contextHandler.doInitialize(getConfDlgOptions());
	}

	public static ConfDlgPageDescriptor getRootDescriptor() {
	    return contextHandler.getRootDescriptor();
	}

	public static ConfDlgTreeDefinitionSet getTreeDefinitionSet() {
	    return contextHandler.getTreeDefinitionSet();
	}

	public static ConfDlgOptions getConfDlgOptions() {
		return confDlgOptions;
	}

	public static ConfDlgIconMappings getIconMappings() {
    	return contextHandler.getIconMappings();
	}

	public static IConfDlgIcons getConfDlgIcons() {
		return contextHandler.getConfDlgIcons();
	}

	public static void initConfDlgIcons() {
		getConfDlgIcons().init();
	}

	public static ConfDlgSvgButtonPanel getConfDlgButtonPanel() {
		return (ConfDlgSvgButtonPanel) getBean("confdlg.buttonpanel");
	}

	public static Object getBean(String name) {
		return contextHandler.getBean(name);
	}

    public static ConfDlgPageDescriptor getPageDescriptor(String descriptorID) {
    	return contextHandler.getPageDescriptor(descriptorID);
    }

	public static ApplicationContext getPluginContext() {
		return contextHandler.getPluginContext();
	}

	/**
	 * Returns defaultMessage when the code is unknown.
	 */
	public static String getMessage(String code, Object[] args, String defaultMessage) {
		return getMessageSource().getMessage(code, args, defaultMessage, Locale.getDefault());
	}

	public static String getMessage(String code) {
		// An Object[] argument matches the varargs overload directly, so it receives an empty
		// argument list.
		return getMessage(code, EMPTY_STRING_ARRAY);
	}

	public static String getMessage(String code, Object... args) {
		// Fetches the confdlg.invalid_msg_code.error text, with the code as its argument, and uses
		// it as the default for the real lookup. Spring's getMessage without a default throws
		// NoSuchMessageException if that error text is missing.
		String error = getMessageSource().getMessage("confdlg.invalid_msg_code.error", new String[]{ code } , Locale.getDefault() );
		return getMessageSource().getMessage(code, args, error, Locale.getDefault());
	}

	private static MessageSource getMessageSource() {
		return (MessageSource) getBean("messageSource");
	}

	public static ConfDlgPageDescriptor getDescriptor(ConfDlgTreeDefinition treeDefinition, boolean loadContext) {
	    return contextHandler.getDescriptor(treeDefinition, loadContext);
	}

    public static ConfDlgPageDescriptor getDescriptor(ConfDlgTreeDefinition treeDefinition) {
    	// Loads the context by default.
    	return getDescriptor(treeDefinition, true);
    }

	public static IConfDlgUIController getConfDlgUIController() {
		return (IConfDlgUIController) getBean("confdlgMainForm");
	}

	public static ConfDlgNavigationHistoryManager getConfDlgHistoryManager() {
		return (ConfDlgNavigationHistoryManager) getBean("confdlg.historyManager");
	}

	public static UserPagePermissionHandler getUserPagePermissionHandler() {
		return (UserPagePermissionHandler) getBean("userPagePermissionHandler");
	}

}
