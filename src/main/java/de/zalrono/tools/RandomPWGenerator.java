/*
 * Builds random passwords of ASCII letters and digits from a SecureRandom.
 */
package de.zalrono.tools;

import java.security.SecureRandom;
import java.util.Random;

public class RandomPWGenerator {
	
	private Random randGen = null;
	
	public RandomPWGenerator() {
		randGen = new SecureRandom();
	}
	
	public String generate(int minlength, int maxlength) {
		// For min 8 and max 12 the range is 5 and the offset is 0 to 4, so the length is 8 to 12.
		int range = Math.abs(maxlength - minlength + 1);
		int off = Math.abs(randGen.nextInt()) % range;
		int length = off + minlength;
		
		return generate(length);
	}
	
	public String generate(int length) {
		char [] ret = new char[length];
		
		for (int i=0; i<length; i++) {
			// 0x41 plus 0 to 57 gives 'A' to 'z'. The six codes between 'Z' and 'a' are redrawn as
			// a digit from 0x30 to 0x39.
			byte value = (byte) ( 0x41 + (Math.abs(randGen.nextInt()) % 0x3a) );
			
			if ( value >= 0x5B && value <= 0x60 ) {
				value = (byte) (0x30 + (Math.abs(randGen.nextInt()) % 0x0a));
			}
			
			ret[i] = (char)value;
		}
		
		return new String(ret);
	}

}
