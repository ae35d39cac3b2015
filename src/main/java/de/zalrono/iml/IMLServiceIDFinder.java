/*
 * Looks up the "serviceid" attribute, which Element matches case-insensitively. findServiceID
 * returns the value from the element itself or from its nearest ancestor that has one, or null if
 * none does; getServiceID checks only the given element.
 */
package de.zalrono.iml;

public abstract class IMLServiceIDFinder {
  private static final String IML_TAG_SERVICEID = "serviceid";


  public static AttributeValue findServiceID(Element element) {
    AttributeValue av = element.getAttrValueOrNull(IML_TAG_SERVICEID);
    if (av == null) {
      av = findServiceIDRecursive(element.getParent());
    }
    return av;
  }

  private static AttributeValue findServiceIDRecursive(Element element) {
    AttributeValue av = null;
    if (element != null) {
      av = element.getAttrValueOrNull(IML_TAG_SERVICEID);
      if (av == null) {
        av = findServiceIDRecursive(element.getParent());
      }
    }
    return av;
  }

  public static AttributeValue getServiceID(Element element) {
    AttributeValue av = element.getAttrValueOrNull(IML_TAG_SERVICEID);
    return av;
  }

}
