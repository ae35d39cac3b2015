package de.zalrono.rm.confdlgplugins;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PluginTools {
	private static final Log log = LogFactory.getLog(PluginTools.class);

		
	/**
	 * executes system command and waits for return string
	 * failures will be logged but not thrown
	 * @param command command line to execute
	 * @return the command's output, one line per entry, or null on failure
	 */
	public static String executeSystemCommandAndGetAnswer(String command){
		try {
			// The command string is split on whitespace, not by a shell, so quoting and pipes are
			// not interpreted.
			Process p= Runtime.getRuntime().exec(command);
			InputStream is=p.getInputStream();
			InputStreamReader isr=new InputStreamReader(is);
			BufferedReader br=new BufferedReader(isr);
			String answer="";
			String line;
			// Each line read is kept with a trailing newline, so output "a" and "b" gives
			// "a\nb\n"; no output gives an empty string, not null.
			while ((line = br.readLine()) != null){
				answer=answer+line+"\n";
			}
			return answer;
		} catch (IOException ioe) {
			log.warn(ioe.getLocalizedMessage(),ioe);
			return null;
		}
	}	
	
	
	/**
	 * executes system command without waiting for it
	 * failures will be logged but not thrown
	 * @param command command line to execute
	 */
	public static void executeSystemCommand(String command){
		try {
			// The process is started and left running; its output is never read.
			Runtime.getRuntime().exec(command);
		} catch (IOException ioe) {
			log.warn(ioe.getLocalizedMessage(),ioe);
		}
	}	
		
	
}
