/*
 * Checked exception carrying a message, an optional cause and optional arguments exposed through
 * getArgs; the two constructors without arguments leave getArgs returning null.
 */
package de.zalrono.exceptions;

public class ITLocalizedExceptionResourceKey extends Exception implements MessageArgumentException {
	
	private Object[] args;
	
	public ITLocalizedExceptionResourceKey(String msg) {
		super(msg);
	}
	public ITLocalizedExceptionResourceKey(String msg, Throwable cause){
		super(msg, cause);
	}
	/**
	 * A call with a message and a single Throwable binds to the cause constructor instead, because
	 * a fixed-arity overload is chosen before varargs.
	 */
	public ITLocalizedExceptionResourceKey(String msg, Object... args){
		super(msg);
		this.args = args;
	}
	public ITLocalizedExceptionResourceKey(String msg, Throwable cause,
			Object... args) {
		super(msg, cause);
		this.args = args;
	}
	@Override
	public Object[] getArgs() {
		return args;
	}
	
	

}
