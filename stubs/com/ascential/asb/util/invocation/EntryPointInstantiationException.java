// Stand-in for the invocation framework's EntryPointInstantiationException, which no registry serves.
package com.ascential.asb.util.invocation;

public class EntryPointInstantiationException
	extends Exception
{
	public EntryPointInstantiationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
