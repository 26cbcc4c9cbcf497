// Stand-in for the invocation framework's ClientConfiguration, which no registry serves.
package com.ascential.asb.util.invocation;

/**
 * Names the classes that serve an entry point.
 */
public interface ClientConfiguration
{
	public String getClientClassName(String entryPoint, String factoryName);

	public String getBindingClassName(String epName, String bindingName);
}
