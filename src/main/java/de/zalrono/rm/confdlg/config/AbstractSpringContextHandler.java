/*
 * Holds the Spring contexts for the configuration dialog and hands out beans from them. The base
 * context is built lazily through doInitialize on first bean request, and a plugin context is
 * layered on it as a child, built once from classpath XML. A failed base initialization is kept in
 * initException, after which getPluginContext refuses to build. getDescriptor loads a tree's own
 * XML into the base context on demand, then fetches that tree's descriptor bean.
 */
package de.zalrono.rm.confdlg.config;

import de.zalrono.rm.confdlg.core.SpringContextHandler;
import de.zalrono.rm.confdlg.icons.ConfDlgIconMappings;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinition;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinitionSet;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.BeanDefinitionStoreException;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.io.ClassPathResource;

/**
 * Abstract SpringContextHandler
 */
public abstract class AbstractSpringContextHandler implements SpringContextHandler {

  private static final Log log = LogFactory.getLog(AbstractSpringContextHandler.class);

  protected static final String[] EMPTY_STRING_ARRAY = new String[0];

  protected ApplicationContext pluginContext;

  /**
   * Set by doInitialize when the base context fails to load; once set, getPluginContext throws
   * instead of building.
   */
  protected Exception initException;
  /**
   * Milliseconds spent loading contexts, summed over every load by the subclass.
   */
  protected long loadingTime = 0;
  protected ConfDlgPageDescriptor rootDescriptor;
  protected ConfDlgTreeDefinitionSet treeDefinitions;
  protected ConfDlgIconMappings iconMappings;
  /**
   * Base context; null until doInitialize succeeds, and parent of pluginContext.
   */
  protected GenericApplicationContext applicationContext;

  public ApplicationContext getPluginContext() {
    if (initException != null) {
      throw new IllegalStateException("Internal Error !!! The configuration file is not valid.", initException);
    }

    initPluginContext();

    return pluginContext;
  }

  private void initPluginContext() {
    // Built at most once; if the XML cannot be read the exception is only logged, pluginContext
    // stays null, and the next call tries again.
    if (pluginContext == null) {
      try {
        // Init the plugin context from configuration resources
        GenericApplicationContext pluginCtx = new GenericApplicationContext(applicationContext);
        // The parent link lets plugin bean definitions refer to beans of the base context.
        XmlBeanDefinitionReader pluginReader = new XmlBeanDefinitionReader(pluginCtx);
        pluginReader.setValidationMode(XmlBeanDefinitionReader.VALIDATION_NONE);
        pluginReader.loadBeanDefinitions(getPluginConfigurationResources());
        // The field is assigned only after refresh, so callers never receive an unrefreshed
        // context.
        pluginCtx.refresh();
        pluginContext = pluginCtx;
      } catch (BeanDefinitionStoreException e) {
        log.warn(e.getMessage(), e);
      }
    }
  }

  /** return all available plugin configuration xml */
  protected ClassPathResource[] getPluginConfigurationResources() {
    return new ClassPathResource[] { new ClassPathResource("/de/zalrono/rm/confdlgplugins/config/confdlg_plugin_context.xml") };
  }

  public ConfDlgOptions getConfDlgOptions() {
    return SpringContextWrapper.getConfDlgOptions();
  }

  public ConfDlgTreeDefinitionSet getTreeDefinitionSet() {
    return (ConfDlgTreeDefinitionSet) getBean("confdlg.treedefinitions");
  }

  public ConfDlgIconMappings getIconMappings() {
    // Read through SpringContextWrapper rather than this handler's getBean.
    return (ConfDlgIconMappings) SpringContextWrapper.getBean("iconMappings");
  }

  public Object getBean(String name) {
    try {
      // If doInitialize fails and leaves the context null, the following call fails and is
      // rethrown as IllegalStateException naming the bean.
      if (applicationContext == null) {
        doInitialize(getConfDlgOptions());
      }
      return applicationContext.getBean(name);
    } catch (Exception e) {
      log.error(e.getLocalizedMessage(), e);
      throw new IllegalStateException("unable to get bean " + name, e);
    }
  }

  /**
   * {@inheritDoc}
   */
  public ConfDlgPageDescriptor getDescriptor(ConfDlgTreeDefinition treeDefinition, boolean loadContext) {
    // Locks on the same class as SpringContextFileHandler.getBean and loadContext, so a thread
    // that initializes under that lock and reaches this method cannot block on a second lock.
    synchronized (SpringContextWrapper.class) {
      ConfDlgPageDescriptor retVal = null;
      if (loadContext) {
        loadContext(treeDefinition);
      }
      // Returns null rather than throwing when no bean is defined under the tree's id.
      if (applicationContext.containsBeanDefinition(treeDefinition.getId())) {
        retVal = (ConfDlgPageDescriptor) getBean(treeDefinition.getId());
      }
      return retVal;
    }
  }

  public IConfDlgIcons getConfDlgIcons() {
    return (IConfDlgIcons) getBean("confdlg.icons");
  }

}
