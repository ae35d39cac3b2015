/*
 * Wraps the root Element of a parsed document, resolves dotted paths that begin with the root's
 * name, and serialises the tree either compact or tab-indented. The byte-stream variants wrap the
 * stream in an OutputStreamWriter using the given Encoding, or the Encoding.ISO_8859_1 constant
 * when none is given. Every write ends with a flush.
 */
package de.zalrono.iml;

import de.zalrono.constants.Encoding;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class IMLDocument {
  private Element root;

  public IMLDocument(Element root) {
    this.root = root;
  }

  public Element getElement(TreePath path) throws DocumentException {
    String rootName = path.firstComponent();
    // An empty path gives null; a path such as "root.a.b" is resolved below the root as "a.b".
    if (rootName == null) {
      return null;
    }
    if (rootName.equals(root.getName())) {
      return root.getSubElement(path.subPath());
    } else {
      throw new DocumentException.MissingElement(path);
    }
  }

  public Element getRoot() {
    return root;
  }

  public void write2Stream(OutputStream out) throws IOException {
    write2Stream(new OutputStreamWriter(out, Encoding.ISO_8859_1.getName()));
  }

  public void write2Stream(OutputStream out, Encoding encoding) throws IOException {
    write2Stream(new OutputStreamWriter(out, encoding.getName()));
  }


  public void write2Stream(Writer out) throws IOException {
    root.write2Stream(out);
    out.flush();
  }

  public void write2StreamFormatted(OutputStream out) throws IOException {
    write2StreamFormatted(new OutputStreamWriter(out, Encoding.ISO_8859_1.getName()));
  }

  public void write2StreamFormated(OutputStream out, Encoding encoding) throws IOException {
    write2StreamFormatted(new OutputStreamWriter(out, encoding.getName()));
  }


  public void write2StreamFormatted(Writer out) throws IOException {
    root.write2Stream(out, 0);
    out.flush();
  }

}
