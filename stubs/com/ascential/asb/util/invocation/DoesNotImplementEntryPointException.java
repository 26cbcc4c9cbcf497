// Stand-in for the invocation framework's DoesNotImplementEntryPointException, which no registry serves.
package com.ascential.asb.util.invocation;

public class DoesNotImplementEntryPointException
	extends Exception
{
	public DoesNotImplementEntryPointException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
