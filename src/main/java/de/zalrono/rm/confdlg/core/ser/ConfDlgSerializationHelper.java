package de.zalrono.rm.confdlg.core.ser;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * {@link ConfDlgSerializationHelper} übernimmt die Verwaltung der einzelnen SubPage
 * Descriptors bei einer mehrfachen Verwendung von einem Descriptor innerhalb einer
 * Baumstruktur.
 */
public abstract class ConfDlgSerializationHelper
{
  /**
   * Log Objekt
   */
  private static final Logger log= Logger.getLogger(ConfDlgSerializationHelper.class.getName());

  
  /**
   * Method to assemble many Page descriptors if one common descriptor, like
   * firewall, is declared by many other DescriptorPages.
   * 
   * @param rootDescriptor
   * @param sb
   * @throws Exception
   */
  public static void assemblePages(ConfDlgPageDescriptor rootDescriptor, StringBuilder sb)
      throws Exception
  {
    // Same logic as MultiplePageAssembler, but logging uses java.util.logging; keep both in step
    // when changing either.
    List<ConfDlgPageDescriptor> descriptorList = rootDescriptor.getPageList();
    Set<ConfDlgPageDescriptor> descriptors = new LinkedHashSet<ConfDlgPageDescriptor>(descriptorList);
   
    final ParameterSet params = rootDescriptor.getParams();

    // Dashes are added only when FINE is loggable, otherwise every line is just a newline and a
    // bar before the id.
    StringBuilder indent = new StringBuilder("\n|");
    if (log.isLoggable(Level.FINE))
    {
      List<ConfDlgPageDescriptor> path = getPagePath(rootDescriptor);
      for (int i = 0; i < path.size(); i++)
      {
        indent.append("---");
      }
    }
    
    sb.append(indent);
    sb.append(rootDescriptor.getId());

    // Children get the parent's ParameterSet and parent link before their own subtree is
    // assembled.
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
    // Root first after the reverse; its size is the depth used for the indent.
    List<ConfDlgPageDescriptor> pages= new LinkedList<ConfDlgPageDescriptor>();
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
    // A null parent marks the root and ends the recursion.
    if (pageDescriptor!= null)
    {
      pages.add(pageDescriptor);

      ConfDlgPageDescriptor p= pageDescriptor.getParentDescriptor();
      getPagePath(p, pages);
    }
  }

}
