package de.zalrono.dmncom;

import de.zalrono.iml.IMLDocument;
import de.zalrono.iml.IMLDocumentBuilder;
import de.zalrono.parser.Parser;
import de.zalrono.parser.ParserException;
import de.zalrono.parser.ParserFactory;

import java.io.IOException;
import java.io.Reader;

/**
 * Read the socket response to result in an IML model.
 */
public class IMLResultCommand extends Command<IMLDocument> {

	/**
	 * If set to <code>true</code> the fast IML parser will be used,
	 * otherwise the regular one (default).
	 */
	private boolean fastParser = false;

	/**
	 * Regular Constructor. 
	 * @param cmdString
	 * @param cmdArgs
	 */
	public IMLResultCommand(String cmdString, String...cmdArgs) {
		
		super(cmdString, cmdArgs);
	}	

	/**
	 * Extended Constructor to switch the parser mode.  
	 * @param fastParser If set to <code>true</code> the fast IML parser will be used,
	 * otherwise the regular one.
	 * @param cmdString see super class
	 * @param cmdArgs see super class
	 */
	public IMLResultCommand(boolean fastParser, String cmdString, String...cmdArgs) {
		
		super(cmdString, cmdArgs);
		// Only this constructor can select the fast parser; the other keeps the regular one.
		this.fastParser = fastParser;
	}
	
	/* (non-Javadoc)
	 * @see de.zalrono.dmncom.Command#readResult(java.io.Reader)
	 */
	protected IMLDocument readResult(Reader in) throws IOException, ProtocolException {
		// The builder collects parser events, so the document is read from it only after parse
		// returns.
		IMLDocumentBuilder builder = new IMLDocumentBuilder();
		try {
			Parser p;
			if(fastParser)
				p = ParserFactory.getFastImlParser(builder);
			else
				p = ParserFactory.getImlParser(builder);
			p.parse(in);
			return builder.getResult();
		} catch (ParserException e) {
			// Parser failures are rethrown as protocol errors, keeping the parser exception as
			// cause.
			throw new ProtocolException(e);
		}
	}
}
