// Stand-in for the invocation framework's NoImplementationClassException, which no registry serves.
package com.ascential.asb.util.invocation;

public class NoImplementationClassException
	extends Exception
{
	public NoImplementationClassException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
