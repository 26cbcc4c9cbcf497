// Stand-in for the invocation framework's CannotBindEntryPointException, which no registry serves.
package com.ascential.asb.util.invocation;

public class CannotBindEntryPointException
	extends Exception
{
	public CannotBindEntryPointException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
