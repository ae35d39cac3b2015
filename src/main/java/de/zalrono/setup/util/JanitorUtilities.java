/*
 * Prints, for a parameter name, the navigation paths from "root.page" down to visible pages that
 * show it. It collects the names of the sets where the parameter's value is visible, walks the
 * page tree recursively, and appends matching paths to the static poiPrinter buffer. Both public
 * entry points print that buffer and then end the JVM.
 */
package de.zalrono.setup.util;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class JanitorUtilities {

	/**
	 * Shared by all instances and never cleared, so the output of every searched name builds up
	 * until it is printed.
	 */
	final static StringBuilder poiPrinter = new StringBuilder();

	/* searches throug the tree for paths to one parameter */
	public void listPagesBySingleParam(final String poi) {
		listPagesByParam(poi);
		poiPrinter.append("\n###\n");
		System.out.println(poiPrinter);
		System.exit(0);
	}

	/* listPagesBySingleParam .. but with List from File */
	public void listPagesByParamList(final String poi) {

		// Each line of the file is one parameter name, and "###" follows each search. A missing or
		// unreadable file prints a stack trace, and whatever was collected so far is still printed
		// before exit.
		final File file = new File(poi);

		BufferedReader br;
		try {
			br = new BufferedReader(new FileReader(file));
			String line;
			while ((line = br.readLine()) != null) {
				listPagesByParam(line);
				poiPrinter.append("\n###\n");
			}
			br.close();
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

		System.out.println(poiPrinter);
		System.exit(0);
	}

	/* does the real search */
	public void listPagesByParam(final String poi) {
		// These are the set names holding the parameter with a visible value. If the list is
		// empty, the tree walk is skipped and the output gets only the header line.
		final LinkedList<String> pagesWithParameter = new LinkedList<String>();

		for (final ParamSetDefinition oneDef : ParamSetDefinition.values()) {
			if (oneDef.containsParamName(poi)) {
				if (oneDef.getParameter(poi).isValueVisible()) {
					pagesWithParameter.add(oneDef.name());
				}
			}
		}
		poiPrinter.append("\n### searching for Parameter: \"" + poi + "\" ###");

		final ConfDlgPageDescriptor startDesriptor = SpringContextWrapper.getPageDescriptor("root.page");

		if (pagesWithParameter.size() > 0 && startDesriptor != null) {
			final StringBuilder pathprinter = new StringBuilder();
			pathprinter.append("\n[]");

			// Each top-level page takes the root's params before its subtree is walked, starting
			// from the "[]" prefix.
			final List<ConfDlgPageDescriptor> newList = startDesriptor.getCompletePageList();
			for (final ConfDlgPageDescriptor nl : newList) {
				nl.setParams(startDesriptor.getParams());
				paramTreeWalker(nl, pathprinter, pagesWithParameter);
			}
		}
	}

	/* Used by methode listPagesByParam - walks through the tree recursive */
	public void paramTreeWalker(final ConfDlgPageDescriptor pageDescriptor, final StringBuilder pathprinter, final LinkedList<String> pagesWithParameter) {
		// The incoming prefix is copied so that sibling subtrees don't see each other's path
		// segments.
		final StringBuilder currentPath = new StringBuilder();
		currentPath.append(pathprinter);

		if (pageDescriptor.getParamSetDefinitions() != null) {
			for (final IParamSetDefinition psd : pageDescriptor.getParamSetDefinitions()) {
				currentPath.append(" -> " + pageDescriptor.getDisplayName());
				for (final String ptlf : pagesWithParameter) {
					if (psd.name().equals(ptlf)) {
						if (pageDescriptor.isPageVisible()) {
							poiPrinter.append(currentPath);
						}
					}
				}
			}
		} else {
			currentPath.append(" -> " + pageDescriptor.getDisplayName());
		}
		// Recursion stops at pages flagged as link-list bottom. Otherwise each child takes this
		// page's params first.
		if (!pageDescriptor.isLinkListBottom()) {
			final List<ConfDlgPageDescriptor> newList = pageDescriptor.getPageList();
			for (final ConfDlgPageDescriptor nl : newList) {
				nl.setParams(pageDescriptor.getParams());
				paramTreeWalker(nl, currentPath, pagesWithParameter);
			}
		}
	}

}
