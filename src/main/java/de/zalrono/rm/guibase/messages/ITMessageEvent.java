/*
 * Event that carries one message from a source, together with a value, a java.util.logging level
 * and a time value. The shorter constructors chain to the four-argument form with INFO and 0 as
 * defaults. The value may be any object. getMessage returns a Throwable's own message, otherwise
 * the value's toString, and an empty string when the value is null.
 */
package de.zalrono.rm.guibase.messages;

import java.util.EventObject;
import java.util.logging.Level;

/**
 * result for an running task of a WorkerThread organized in a MessageList.
 * 
 */
public class ITMessageEvent extends EventObject 
{
	private Level level = Level.INFO;
	private long when;
	private Object value;

	/**
	 * Leaves value null and when at 0, and keeps the level at INFO from the field initializer.
	 */
	public ITMessageEvent(Object source) 
	{
		super(source);
	}

	public ITMessageEvent(Object source, Object message) 
	{
		this(source, message, Level.INFO);
	}
	
	public ITMessageEvent(Object source, Object value, Level level) 
	{
		this(source, value, level, 0L);
	}

	public ITMessageEvent(Object source, Object value, Level level, long when) 
	{
		super(source);
		this.value = value;
		this.level = level;
		this.when = when;
	}

	public String getMessage() 
	{
		if (value != null) 
		{
			Throwable t = getThrowable();
			if (t != null) 
			{
				return t.getMessage();
			} 
			else 
			{
				return (value.toString());
			}
		} 
		else
			return ("");
	}

	public Throwable getThrowable() 
	{
		if ((value != null) && (value instanceof Throwable)) 
		{
			return ((Throwable) value);
		} 
		else
			return (null);
	}

	public Object getValue() 
	{
		return value;
	}

	public long getWhen() 
	{
		return when;
	}

	public Level getLevel() 
	{
        if (level == null)
        { 
        	// A null level passed to the constructor is replaced by INFO on the first read and
        	// kept from then on.
        	level = Level.INFO;
        }
		return level;
	}

	@Override
	public String toString() 
	{
		String message = "value=" + getMessage();
		message += (", level=" + getLevel());
		message += (", when=" + getWhen());
		return (message);
	}
}
