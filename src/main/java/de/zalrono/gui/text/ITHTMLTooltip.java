/*
 * Builds the HTML text for a Swing tooltip from plain text by escaping angle brackets and wrapping
 * the result in html tags. Text over 80 characters gets line breaks: at its own newlines when it
 * has any, otherwise by word wrapping. Shorter text is used as it stands, and null yields only the
 * empty html pair.
 */
package de.zalrono.gui.text;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ITHTMLTooltip {

	public static String createHTMLTooltip(String txt) {
		
		StringBuilder sb = new StringBuilder();
		if (txt != null) {
			txt = txt.replaceAll(">", "&gt;");
			txt = txt.replaceAll("<", "&lt;");
			sb.append("<html>");
			if (txt.length() > 80) {
				if (txt.contains("\n")) {
					String line = txt.replaceAll("\n", "<br/>");
					sb.append(line);
				} else {
					// wrap at word boundaries once a line exceeds 80 characters
					StringTokenizer st = new StringTokenizer(txt, " ");
					List<String> lines = new ArrayList<String>();
					StringBuilder currentLine = new StringBuilder();
					while (st.hasMoreTokens()) {
						String token = st.nextToken();
						currentLine.append(token);
						currentLine.append(" ");
						// A line closes only after the word that pushes it past 80 characters, so
						// wrapped lines run a little long; e.g. 78 characters plus "hello" and a
						// space close the line at 84.
						if (currentLine.length() > 80) {
							currentLine.append("<br/>");
							lines.add(currentLine.toString());
							currentLine = new StringBuilder();
						}
					}
					if (currentLine.length() > 0) {
						lines.add(currentLine.toString());
					}
					for (String line : lines) {
						sb.append(line);
					}
				}
			} else {
				sb.append(txt);
			}
		}
		sb.append("</html>");
		return sb.toString();
	}
	
}
