/*
 * Gathers, for each tree node whose page has parameter sets, a text block with the node's path and
 * the class name of each parameter whose label or value is visible, and writes every block to one
 * file. createJCTWOutputCache may be called for many nodes and only appends to the in-memory
 * cache. printOutput must come afterwards, and it creates or overwrites the file with the whole
 * cache.
 */
package de.zalrono.setup.util;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.core.ConfDlgParameter;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeNode;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

public class JitCreateTreeWalkerOutputUtilities {
	private final String navigatorDevider = " -> ";
	private BufferedWriter output = null;
	private StringBuffer cache = new StringBuffer("");
	private File file;

	int sss = 0;

	public JitCreateTreeWalkerOutputUtilities(final String jctwoPath) throws FileNotFoundException, UnsupportedEncodingException {
		// A path containing ".txt" anywhere is used as given, so "a.txt.bak" stays unchanged. Any
		// other path gets ".txt" appended, so "conf" becomes "conf.txt".
		if (jctwoPath.contains(".txt")) {
			file = new File(jctwoPath);
		} else {
			file = new File(jctwoPath + ".txt");
		}
	}

	public void createJCTWOutputCache(final ConfDlgTreeNode confDlgTreeNode, final ConfDlgPageDescriptor page) {

		final List<IParamSetDefinition> paramSetDefinitions = page.getParamSetDefinitions();
		// Pages whose set list is null or empty add nothing to the cache.
		if (paramSetDefinitions != null && !paramSetDefinitions.isEmpty()) {
			final StringBuilder path = spitoutPath(confDlgTreeNode);

			final Vector<ConfDlgParameter> paramList = new Vector<ConfDlgParameter>();
			for (final IParamSetDefinition set : paramSetDefinitions) {
				final Collection<ConfDlgParameter> params = set.getParams();
				set.name();
				for (final ConfDlgParameter pr : params) {
					if (pr.isValueVisible() || pr.isLabelVisible()) {
						paramList.add(pr);
					}
				}
			}
			addEntryToCache(path, paramList);

		}

	}

	public void printOutput() throws IOException {

		output = new BufferedWriter(new FileWriter(file));
		output.write(cache.toString());
		if (output != null) {
			output.close();
		}
	}

	private void addEntryToCache(final StringBuilder path, final Vector<ConfDlgParameter> paramList) {
		// Each block is a separator, the path, a dashed line, then one line per parameter: the
		// path, two tabs and the class name.
		cache.append("##########\n\n");
		cache.append(path);
		cache.append("\n--------------");
		for (final ConfDlgParameter param : paramList) {
			cache.append("\n" + path + "\t\t" + param.getPClassname());
		}
		cache.append("\n\n");
	}

	private StringBuilder spitoutPath(final ConfDlgTreeNode confDlgTreeNode) {

		// Names arrive ordered from the node upward. Each round appends the last remaining name,
		// joined by " -> ", with no divider after the final one.
		final Vector<String> pathParts = collectPath(confDlgTreeNode, new Vector<String>());
		final StringBuilder path = new StringBuilder();
		while (pathParts.size() > 0) {
			if (pathParts.size() > 1) {
				path.append(pathParts.lastElement() + navigatorDevider);
				pathParts.remove(pathParts.lastElement());
			} else {
				path.append(pathParts.lastElement());
				pathParts.remove(pathParts.lastElement());
			}
		}
		return path;

	}

	private Vector<String> collectPath(final ConfDlgTreeNode node, final Vector<String> vc) {
		vc.add(node.getDisplayName());
		// Collection stops below the root: for root > A > B, node B yields [B, A] and the path "A
		// -> B".
		if (node.getParent() != null && node.getParent() != node.getRoot()) {
			return collectPath((ConfDlgTreeNode) node.getParent(), vc);
		}
		return vc;
	}

}
