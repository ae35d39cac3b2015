package de.zalrono.rm.confdlg.core;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * {@link MultiplePageAssembler} übernimmt die Verwaltung der einzelnen SubPage
 * Descriptors bei einer mehrfachen Verwendung von einem Descriptor innerhalb einer
 * Baumstruktur.
 */
public class MultiplePageAssembler
{
  /**
   * Shared by the static methods; the indentation path is only built when debug is enabled.
   */
  private static final Log      log        = LogFactory.getLog(MultiplePageAssembler.class);

  /**
   * Created eagerly when the class loads; the private constructor keeps this the only instance.
   */
  private static MultiplePageAssembler instance   = new MultiplePageAssembler(); 
  
  public static MultiplePageAssembler getInstance() {
    return instance;
  }

  
  /**
   * Default Contructor
   */
  private MultiplePageAssembler()
  {
    super();
  }

  public ConfDlgPageDescriptor createMultiplePages(){
    // Returns the root descriptor held by SpringContextWrapper without assembling its subpages.
    return SpringContextWrapper.getRootDescriptor();
  }
  
  /**
   * Method to assemble many Page descriptors if one common descriptor, like
   * firewall, is declared by many other DescriptorPages.
   * 
   * @param rootDescriptor
   * @param sb
   * @throws Exception
   */
  @SuppressWarnings("boxing")
  public static void assemblePages(ConfDlgPageDescriptor rootDescriptor, StringBuilder sb)
      throws Exception
  {
    // The LinkedHashSet drops duplicate child entries but keeps their declared order, so a page
    // listed twice is assembled only once per parent.
    List<ConfDlgPageDescriptor> descriptorList = rootDescriptor.getPageList();
    Set<ConfDlgPageDescriptor> descriptors = new LinkedHashSet<ConfDlgPageDescriptor>(descriptorList);
   
    final ParameterSet params = rootDescriptor.getParams();

    // Each line in sb starts with a newline and a bar; with debug on, three dashes are added per
    // level, e.g. a child of the root gets 6 dashes because the path holds 2 entries.
    StringBuilder indent = new StringBuilder("\n|");
    if (log.isDebugEnabled())
    {
      List<ConfDlgPageDescriptor> path = getPagePath(rootDescriptor);
      for (int i = 0; i < path.size(); i++)
      {
        indent.append("---");
      }
    }
    
    sb.append(indent);
    sb.append(rootDescriptor.getId());

    // Parameters and parent are set before recursing, so a child sees the final ParameterSet when
    // its own children copy it. A descriptor shared by several parents ends with the last parent
    // visited, and a cycle in the page lists would recurse without end.
    for (ConfDlgPageDescriptor descriptor : descriptors)
    {
      descriptor.setParams(params); // Cur-Values
      descriptor.initParameter();
      descriptor.setParentDescriptor(rootDescriptor);
      assemblePages(descriptor, sb);
    }
  }

  /**
   * Method to get a list of path from the current descriptor up to the root
   * 
   * @param pageDescriptor the current descriptor
   * @return list of path
   */
  private static List<ConfDlgPageDescriptor> getPagePath(ConfDlgPageDescriptor pageDescriptor)
  {
    // Collected from the current descriptor up to the root, then reversed so the root comes first.
    List<ConfDlgPageDescriptor> pages = new LinkedList<ConfDlgPageDescriptor>();
    getPagePath(pageDescriptor, pages);
    Collections.reverse(pages);

    return pages;
  }

  /**
   * Method returns a List of descriptors from the deepest descriptor up to the
   * rootDescriptor. The List behaves as a stack.
   * 
   * @param pageDescriptor
   * @param pages
   */
  private static void getPagePath(ConfDlgPageDescriptor pageDescriptor,
      List<ConfDlgPageDescriptor> pages)
  {
    // Recursion ends at the first null parent; a cycle in parent links would not terminate.
    if (pageDescriptor != null)
    {
      pages.add(pageDescriptor);

      ConfDlgPageDescriptor p = pageDescriptor.getParentDescriptor();
      getPagePath(p, pages);
    }
  }

}
