package de.zalrono.dmncom;

import de.zalrono.iml.AttributeValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class StringResultCommandExtension extends StringResultCommand {

	/**
	 * Constructor String Commando.
	 * 
	 * @param cmdString see super class
	 * @param cmdArgs see super class
	 */
	public StringResultCommandExtension(String cmdString, String... cmdArgs) {
		super(cmdString, cmdArgs);
	}

   /* (non-Javadoc)
    * @see de.zalrono.dmncom.Command#readToken(java.io.Reader)
    * 
    * This method reads the whole available input from the stream and removes
    * the angle brackets.
    * If the brackets are missing, a ProtocolException is thrown.
    */
	protected String readToken(Reader in) throws IOException, ProtocolException {
		BufferedReader br = new BufferedReader(in);
		// Reads every line already buffered; data that has not arrived yet is not waited for.
		String line = null;
		int firstCharPosNotWhitespace = 0;
		StringBuilder buffer = new StringBuilder();
		
		// reads characters until bufer is an IML-token, whose beginning and ending tag are at 
		// different lines in the input stream.
		while(br.ready()){
			line = br.readLine();
			
			line = line.trim(); // trim line
			// Every line, including the last, ends in a newline after trimming.
			line+='\n'; // add new-line-sign
			
			// add all characters to the buffer, then continue
			for(int i = firstCharPosNotWhitespace; i < line.length(); i++){
				char c = line.charAt(i);
				buffer.append(c);					
			}
		}
		
		// new-line-signs removal
		if(buffer.length() > 0 && buffer.charAt(0) == '\n')
			buffer.deleteCharAt(0);
		// When the buffer ends in a newline, that last character is removed.
		if(buffer.length() > 0 && buffer.charAt(buffer.length()-1) == '\n')
			buffer.deleteCharAt(buffer.length()-1);
		
		// valid inner token-value procurement
		if(buffer.length() > 0 && buffer.charAt(0) == '<'){
			// After the opening '<' is removed, the closing '>' is expected as the last
			// character.
			buffer.deleteCharAt(0);
			if(buffer.length() > 0 && buffer.charAt(buffer.length()-1) == '>')
				buffer.deleteCharAt(buffer.length()-1);
			else
				throw new ProtocolException("Missing \">\" in token \"<" + buffer.toString() + "\"");
		}else
			throw new ProtocolException("Missing \"<\" in token \"" + buffer.toString() + "\"");
		
		// An empty stream leaves the buffer empty, which is reported as a missing bracket.
		return buffer.toString();
	}
	
	
	
	/* (non-Javadoc)
	 * @see de.zalrono.dmncom.StringResultCommand#readResult(java.io.Reader)
	 */
	public String readResult(Reader in) throws IOException, ProtocolException {
		String res = readToken(in);
		return AttributeValue.decode(res);
	}	
}
