// Stand-in for the invocation framework's EJBClientConfiguration, which no registry serves.
package com.ascential.asb.util.invocation.ejb;

import com.ascential.asb.util.invocation.ClientConfiguration;

import java.util.Hashtable;

/**
 * The JNDI names and InitialContext environment of EJB entry points.
 */
public interface EJBClientConfiguration
	extends ClientConfiguration
{
	public String getJndiName(String epName);

	public String getImplJndiName(String epName);

	public String getLocalJndiName(String epName);

	public Hashtable getEnvironment();
}
