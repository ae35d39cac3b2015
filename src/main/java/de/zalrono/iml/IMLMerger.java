/*
 * Copies selected attributes from a source tree into a target document. Only leaves are copied:
 * for each leaf and each listed attribute name, the leaf's path without its root component is
 * created under the target root if missing, and then the raw value is set there. A leaf that lacks
 * an attribute is logged at FINE and skipped, although its path has already been created in the
 * target.
 */
package de.zalrono.iml;

import java.util.Iterator;
import java.util.logging.Logger;

public class IMLMerger {
  private static final Logger log = Logger.getLogger(IMLMerger.class.getName());
  private Element documentRoot;
  private IMLDocument document;
  private String[] attrNames;


  public IMLMerger(IMLDocument document, String[] attrNames) {
    this.document = document;
    this.attrNames = attrNames;
    documentRoot = getVlistElem();
  }


  public void mergeUserSettings(Element root) {
    try {
      mergeElements(root);

    } catch (DocumentException e) {
      log.fine(e.getMessage());
    }

  }

  private Element getVlistElem() {
    return document.getRoot();
  }


  private void mergeElements(Element source) throws DocumentException {
    if (source.isLeaf()) {
      for (String attrName : attrNames) {
        mergeElementAttributes(source, attrName);
      }
    } else {
      Iterator<Element> children = source.getChildren();
      while (children.hasNext()) {
        Element sourceElement = children.next();
        mergeElements(sourceElement);
      }
    }
  }

  private void mergeElementAttributes(Element source, String attrName) {
    try {
      TreePath path = source.getPathToRoot();
      Element target = documentRoot.addElement(path.subPath());
      AttributeValue value = source.getAttrValue(attrName);
      target.setAttribute(attrName, value.getValue());
    } catch (DocumentException e) {
      log.fine(e.getMessage());
    }
  }
}
