/*
 * Dotted path of element names, stored as an array of components plus a start offset. subPath and
 * the copy constructor share the array and only move the offset, so dropping the first component
 * copies nothing. Iteration, length, firstComponent and toString all start at the offset. The
 * empty path, whose firstComponent is null, ends the recursive walks in Element and IMLDocument.
 */
package de.zalrono.iml;

import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Pattern;

public class TreePath implements Iterable<String> {

  private static Pattern splitPattern = Pattern.compile("\\.");

  private String[] pathComponents;
  private int pos = 0;

  public TreePath(String dotSeparetedPath) {
    // Splits on every dot; adjacent dots give an empty component.
    pathComponents = splitPattern.split(dotSeparetedPath);
  }

  public TreePath(Collection<String> components) {
    pathComponents = new String[components.size()];
    components.toArray(pathComponents);
  }

  public TreePath(TreePath p) {
    // The array is shared, so replacePathComponent on either path also changes the other.
    pathComponents = p.pathComponents;
    pos = p.pos;
  }

  public TreePath(TreePath p1, TreePath p2) {
    pathComponents = new String[p1.length() + p2.length()];
    int cnt = 0;
    for (String comp : p1) {
      pathComponents[cnt++] = comp;
    }
    for (String comp : p2) {
      pathComponents[cnt++] = comp;
    }
  }

  public TreePath(String firstComponent, String secondComponent) {
    pathComponents = new String[2];
    pathComponents[0] = firstComponent;
    pathComponents[1] = secondComponent;
  }

  public TreePath(String firstComponent, String secondComponent, String thirdComponent) {
    pathComponents = new String[3];
    pathComponents[0] = firstComponent;
    pathComponents[1] = secondComponent;
    pathComponents[2] = thirdComponent;
  }

  public TreePath(String firstComponent, String secondComponent, String thirdComponent, String forthComponent) {
    pathComponents = new String[4];
    pathComponents[0] = firstComponent;
    pathComponents[1] = secondComponent;
    pathComponents[2] = thirdComponent;
    pathComponents[3] = forthComponent;
  }

  public TreePath(String pathComponents[]) {
    this.pathComponents = pathComponents;
  }

  public String firstComponent() {
    if (isEmpty()) {
      return null;
    }
    return pathComponents[pos];
  }

  public void replacePathComponent(int compIndex, String newComp) {
    // The index counts from the offset: after one subPath, index 0 is the original second
    // component.
    pathComponents[pos + compIndex] = newComp;
  }

  public String lastComponent() {
    if (isEmpty()) {
      return null;
    }
    // Reads from the end of the array, so the offset does not affect it.
    return (pathComponents[pathComponents.length - 1]);
  }

  public TreePath subPath() {
    TreePath ret = new TreePath(this);
    ret.pos += 1;
    return ret;
  }

  public int length() {
    // Repeated subPath calls can move the offset past the end; the max keeps the length at 0 in
    // that case.
    return Math.max(0, pathComponents.length - pos);
  }

  public boolean isEmpty() {
    return pos >= pathComponents.length;
  }

  @Override
  public Iterator<String> iterator() {
    return new TPIterator();
  }

  public boolean equals(TreePath other, int skipLeading) {
    if (length() != other.length()) {
      return false;
    }
    // Both arrays are read at the same absolute index, starting from this path's offset plus
    // skipLeading; the other path's own offset is not applied.
    for (int i = pos + skipLeading; i < pathComponents.length; i++) {
      if (!pathComponents[i].equals(other.pathComponents[i])) {
        return false;
      }
    }
    return true;
  }


  private class TPIterator implements Iterator<String> {
    private int current;

    private TPIterator() {
      current = pos;
    }

    @Override
    public boolean hasNext() {
      return current < pathComponents.length;
    }

    @Override
    public String next() {
      return pathComponents[current++];
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public String toString() {
    if (isEmpty()) {
      return "";
    }
    StringBuilder buff = new StringBuilder(200);
    for (int i = pos; i < pathComponents.length; i++) {
      buff.append(pathComponents[i]);
      // Adds a separator only between components, e.g. "a.b.c" with no trailing dot.
      if (i < pathComponents.length - 1) {
        buff.append('.');
      }
    }
    return buff.toString();
  }
}
