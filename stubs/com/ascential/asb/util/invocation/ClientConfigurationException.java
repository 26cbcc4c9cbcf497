// Stand-in for the invocation framework's ClientConfigurationException, which no registry serves.
package com.ascential.asb.util.invocation;

public class ClientConfigurationException
	extends Exception
{
	public ClientConfigurationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
