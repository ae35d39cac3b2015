package de.zalrono.dmncom;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * liest eine IML-Liste, auf die aktiven Dienste, aus dem Socket.
 */
public class ListResultCommand extends Command<List<String>> {
	private static final String VLIST = "vlist";

	/**
	 * Constructor.
	 * 
	 * @param cmdString see super class
	 * @param cmdArgs see super class
	 */
	protected ListResultCommand(String cmdString, String... cmdArgs) {
		super(cmdString, cmdArgs);
	}

	/**
	 *  Read a IML-List from the stream.
	 *  
	 *  @see de.zalrono.dmncom.Command#readResult(java.io.Reader)
	 */
	protected List<String> readResult(Reader in) throws IOException, ProtocolException {
		BufferedReader br = new BufferedReader(in);
		String line ="";
		String activatedServices = "";
		
		// Only one line is read, and only if data is already buffered; otherwise the string stays
		// empty and the missing-tag error below is thrown.
		if(br.ready()){
			line = br.readLine();
			activatedServices = line.trim();
		}		

		// extract substring <vlist>...</vlist>
		int vlist_startindex = activatedServices.indexOf("<" + VLIST + ">");
		if (vlist_startindex < 0)
			throw new ProtocolException("Missing \"" + "<" + VLIST + ">" + "\" in input stream!");
		// The end tag is searched from the start of the line, not after the start tag.
		int vlist_endindex = activatedServices.indexOf("</" + VLIST + ">");
		if (vlist_endindex < 0)
			throw new ProtocolException("Missing \"" + "</" + VLIST + ">" + "\" in input stream!");			
		// Keeps only the text between the tags, for example "<vlist> [1][2] </vlist>" gives
		// "[1][2]".
		activatedServices = activatedServices.substring(vlist_startindex + ("<" +  VLIST + ">").length(),
				                                        vlist_endindex).trim(); // get substr <vlist>...</vlist>
		
		// parse activated services
		List<String> listString = parseActivatedServices(activatedServices);
		return listString;
	}

	/**
	 * Parse activated Services.
	 * @param actServString list of strings, e.g. ([120][122][123]) describing activated services 
	 * @return list of strings; one element for each service identifier, e.g. 120,122, and 123
	 * if the activated services, e.g. ([120][122][123]), are provided as string.
	 */
	public List<String> parseActivatedServices(String actServString) {

		ArrayList<String> actServList = new ArrayList<String>();
		int index_lb = 0;
		int index_rb = 0;
		String nextActiveService = "";
		
		// Each pass takes the text from one '[' to the next ']', so "[120][122]" gives "120" and
		// "122"; an empty input gives an empty list.
		while(index_lb >= 0){
			index_lb = actServString.indexOf('[', index_lb);
			if(index_lb < 0) break;
			index_rb = actServString.indexOf(']', index_lb);
			nextActiveService = actServString.substring(index_lb + 1, index_rb);				          
			// Searching resumes one character after the last '[', so a nested '[' would start
			// another entry.
			index_lb++;
			actServList.add(nextActiveService);
		}
		
		return actServList;
	}
}
