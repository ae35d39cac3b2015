/*
 * Holds the outcome of a native call: a command state, a message and a result object. The state
 * can be set from the enum or from an integer code; findCommandState maps 0 to SUCCESS and -1 to
 * FAILURE and throws for any other code. getResult returns the result object on success and the
 * message otherwise.
 */
package de.zalrono.rm.confdlgplugins.jni;

public class JniResult
{
	enum CommandState
	{
		SUCCESS(0),
		FAILURE(-1);

		int commandID;

		CommandState(int stateID)
		{
			this.commandID = stateID;
		}

		/**
		 * Searches the values in a linear scan; for example, code 1 matches nothing and throws
		 * "Illegal command state".
		 */
		public static CommandState findCommandState(int id) throws Exception
		{
			for (CommandState commandState:CommandState.values())
			{
				if(commandState.commandID == id)
				{
					return commandState;
				}
			}
			throw new Exception("Illegal command state");
		}
	}

	private CommandState commandState;
	private String       message;
	private Object       result;

	public JniResult()
	{

	}

	public JniResult(CommandState commandState, String errorMessage)
	{
		this.commandState = commandState;
		this.message = errorMessage;
	}

	public JniResult(int commandState, String errorMessage) throws Exception
	{
		this.commandState = CommandState.findCommandState(commandState);
		this.message = errorMessage;
	}

	/**
	 * This constructor and the next one leave commandState null until setCommandState is called.
	 */
	public JniResult(String errorMessage)
	{
		this.message = errorMessage;
	}

	public JniResult(String errorMessage, Object result)
	{
		this.message = errorMessage;
		this.result = result;
	}

	public Object getResult()
	{
		// On failure the message string is returned in place of the result object.
		if(isSuccess())
		{
			return result;
		}
		else
		{
			return message;
		}
	}

	public boolean isSuccess()
	{
		return commandState.equals(CommandState.SUCCESS);
	}

	public void setResult(Object result)
	{
		this.result = result;
	}

	public CommandState getCommandState()
	{
		return commandState;
	}

	public void setCommandState(CommandState commandState)
	{
		this.commandState = commandState;
	}

	public void setCommandState(int commandState) throws Exception
	{
		this.commandState = CommandState.findCommandState(commandState);
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}
}
