package de.zalrono.rm.confdlg.config;

import de.zalrono.rm.confdlg.core.SpringContextHandler;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinition;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinitionSet;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

/**
 * SpringContextHandler which initializes the spring repository from file
 */
public class SpringContextFileHandler extends AbstractSpringContextHandler implements SpringContextHandler {

  private static final Log log = LogFactory.getLog(SpringContextFileHandler.class);

  /**
   * true loads the three base contexts in one call and logs a single time; false loads and times
   * each one separately.
   */
  private boolean loadBaseContextsInOneStep = true;

  /**
   * the spring-context for core, trees and icons is loaded with just one call, the confdlg context will be loaded subsequently tree node by tree node
   */
  public void doInitialize(ConfDlgOptions confDlgOptions) {
    try {
      // Does nothing once a context exists, so repeated calls are cheap.
      if (applicationContext == null) {
        // the appcontext has not yet set
        StringBuilder sb = new StringBuilder();
        long start = System.currentTimeMillis();
        // create the context fresh and add bean definitions
        GenericApplicationContext ctx = new GenericApplicationContext();
        XmlBeanDefinitionReader xmlReader = new XmlBeanDefinitionReader(ctx);
        xmlReader.setValidationMode(XmlBeanDefinitionReader.VALIDATION_NONE);
        long end = 0;
        long duration = 0;
        if (this.loadBaseContextsInOneStep) {
          Resource[] resources = {
              new ClassPathResource("/de/zalrono/rm/confdlg/config/confdlg_base_context.xml"),
              new ClassPathResource("/de/zalrono/rm/confdlg/config/confdlg_treedefinition_context.xml"),
              new ClassPathResource("/de/zalrono/rm/confdlg/config/confdlg_iconmapping_context.xml") };

          xmlReader.loadBeanDefinitions(resources);
          end = System.currentTimeMillis();
          duration = end - start;
          // Example: a 120 ms load appends "base contexts loaded in 120 ms".
          sb.append("\nbase contexts loaded in ").append(duration).append(" ms");

        }
        else {
          // load base context
          xmlReader.loadBeanDefinitions(new ClassPathResource("/de/zalrono/rm/confdlg/config/confdlg_base_context.xml"));
          end = System.currentTimeMillis();
          duration = end - start;
          sb.append("base context loaded in ").append(duration).append(" ms");

          long tmp = System.currentTimeMillis();
          xmlReader.loadBeanDefinitions(new ClassPathResource("/de/zalrono/rm/confdlg/config/confdlg_treedefinition_context.xml"));
          end = System.currentTimeMillis();
          duration = end - tmp;
          sb.append("\ntree definitions loaded in ").append(duration).append(" ms");

          tmp = System.currentTimeMillis();
          xmlReader.loadBeanDefinitions(new ClassPathResource("/de/zalrono/rm/confdlg/config/confdlg_iconmapping_context.xml"));
          end = System.currentTimeMillis();
          duration = end - tmp;
          sb.append("\nicon mapping loaded in ").append(duration).append(" ms");
        }
        // Refresh must come before assigning the field, so other callers never see a context that
        // is not yet refreshed.
        ctx.refresh();
        applicationContext = ctx;
        long tmp = System.currentTimeMillis();
        // Runs after the assignment because initTree reaches getBean, which would otherwise call
        // doInitialize again.
        initTree();
        end = System.currentTimeMillis();
        duration = end - tmp;
        sb.append("\ntree loaded in ").append(duration).append(" ms");
        duration = end - start;
        sb.append("\nspring context initialization done in ").append(duration).append(" ms");
        // loadingTime also gains each tree context load made by loadContext, so it sums all
        // context load times.
        loadingTime += duration;
        log.info(sb.toString());
      }
    } catch (Exception e) {
      log.error(e.getLocalizedMessage(), e);
      // The error is stored instead of thrown; getBean and getPluginContext throw it on later
      // calls.
      initException = e;
    }
  }

  private void initTree() {
    ConfDlgTreeDefinitionSet tds = getTreeDefinitionSet();
    Set<ConfDlgTreeDefinition> defintions = tds.getTreeDefinitions();

    for (ConfDlgTreeDefinition defintion : defintions) {
      if (defintion.isEnabled()) {
        // Loads each enabled tree's sub context; disabled trees stay unloaded until requested.
        getDescriptor(defintion, true); // load subcontexts
      }
    }
  }

  /**
   * Get the ConfDlgPageDescriptor from spring context or initialize the tree and return the context
   */
  public ConfDlgPageDescriptor getRootDescriptor() {
    ConfDlgPageDescriptor retVal = getPageDescriptor("root.page");
    // Marks the descriptor as root on every call, not only the first.
    retVal.setRootDescriptor(true);
    return retVal;
  }

  /**
   * Get a bean from application context by name
   */
  public Object getBean(String name) {
    if (initException != null) {
      throw new IllegalStateException("Internal Error !!! The configuration file is not valid.", initException);
    }

    // Uses the same lock as loadContext, so no bean is read while tree contexts are being added.
    synchronized (SpringContextWrapper.class) {
      // ensure that the bean repository is not null while a bean is requested. This could happen, if two or more threads are
      // catching the recreation of the bean repository while a bean is requested.
      if (applicationContext == null) {
        doInitialize(getConfDlgOptions());
      }
      Object retVal = applicationContext.getBean(name);
      return retVal;
    }
  }

  /** load the spring context for the given tree definition */
  public void loadContext(ConfDlgTreeDefinition treeDefinition) {
    synchronized (SpringContextWrapper.class) {
      // A tree context counts as loaded once its definition ID names a bean, so it is read only
      // once.
      if (!applicationContext.containsBeanDefinition(treeDefinition.getId())) {
        StringBuilder sb = new StringBuilder();
        long start = System.currentTimeMillis();
        sb.append("loading context ").append(treeDefinition.getContext());
        XmlBeanDefinitionReader xmlReader = new XmlBeanDefinitionReader(applicationContext);
        xmlReader.setValidationMode(XmlBeanDefinitionReader.VALIDATION_NONE);
        // The context name is resolved relative to the config package on the classpath.
        xmlReader.loadBeanDefinitions(new ClassPathResource("/de/zalrono/rm/confdlg/config/" + treeDefinition.getContext()));
        long end = System.currentTimeMillis();
        long duration = end - start;
        loadingTime += duration;
        // Example: a 40 ms load after 200 ms total logs "in 40 ms ( sum = 240 ms)".
        sb.append(" in ").append(duration).append(" ms ( sum = ").append(loadingTime).append(" ms)");
        log.info(sb.toString());
      }
    }
  }

  public ConfDlgPageDescriptor getPageDescriptor(String descriptorID) {
    return (ConfDlgPageDescriptor) getBean(descriptorID);
  }

}
