package com.ibm.is.common.project;

import com.ascential.asb.util.invocation.ejb.EJBClientConfiguration;

import java.util.Hashtable;

/**
 * Encapsulates the configuration information for the ProjectService entry points.
 * 
 */
public class DefaultConfiguration 
	implements EJBClientConfiguration
{
	//
	// Static Data
	//
	
	/** Names of entry points. */
	private final static String[] entryPoints = { "ProjectService" };
	
	/** Names of JNDI binding names. */
	private final static String[] jndiNames = { "ibm/wsis/isf/ejb/ProjectService" };
	/**
	 * Parallel to entryPoints: the lookups below reuse the index found in entryPoints, so element
	 * i here must belong to entry point i.
	 */
	private final static String[] implJndiNames = { "ibm/wsis/isf/ejb/impl/ProjectService" };
		
	/** Names of local JNDI binding names. */
	private final static String[] localJndiNames = null;
	
	//
	// Implementation of the EJBClientConfiguration interface
	//
	
	/**
	 * Client factories are not supported. Returns null.
	 */
	public String getClientClassName(
			String entryPoint,
			String factoryName)
	{
		return null;
	}
	
	/**
	 * Returns a default binding class name for the entry point.
	 * 
	 * @param epName the name of the entry point. This parameter is ignored.
	 * @param bindingName the name of the binding
	 * @return the name of the binding class, which will be <code>com.ibm.is.common.project.ejb.EJB%1$s </code>
	 * where <code>%1$s</code> is the specified binding name.
	 */
	public String getBindingClassName(
			String epName,
			String bindingName)
	{
		// For binding name "ProjectService" this gives
		// "com.ibm.is.common.project.ejb.EJBProjectService", the class in the ejb package.
		return new StringBuffer()
				.append("com.ibm.is.common.project.ejb.EJB")
				.append(bindingName)
				.toString();
	}
	
	/**
	 * Returns the JNDI name for the given entry point.
	 * 
	 * @param epName the name of the entry point (ex. AssetService)
	 * @return a JNDI name, or <code>null</code> if the entry point is not known
	 */
	public String getJndiName(
			String epName)
	{
		// Find the index of the entry point.
		int cnt = entryPoints == null ? 0 : entryPoints.length;
		for (int i=0 ; i<cnt ; ++i)
		{
			// epName must not be null, because equals is called on it; an unknown name falls
			// through to null.
			if (epName.equals(entryPoints[i]))
			{
				return jndiNames == null ? null : jndiNames[i];
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the implementation JNDI name for the given entry point.
	 * 
	 * @param epName the name of the entry point (ex. AssetService)
	 * @return a JNDI name, or <code>null</code> if the entry point is not known
	 */
	public String getImplJndiName(
			String epName)
	{
		// Find the index of the entry point.
		int cnt = entryPoints == null ? 0 : entryPoints.length;
		for (int i=0 ; i<cnt ; ++i)
		{
			if (epName.equals(entryPoints[i]))
			{
				return implJndiNames == null ? null : implJndiNames[i];
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the Local JNDI name for the given entry point.
	 * 
	 * @param epName the name of the entry point (ex. AssetService)
	 * @return a JNDI name, or <code>null</code> if the entry point is not known
	 */
	public String getLocalJndiName(
			String epName)
	{
		// Find the index of the entry point.
		int cnt = entryPoints == null ? 0 : entryPoints.length;
		for (int i=0 ; i<cnt ; ++i)
		{
			if (epName.equals(entryPoints[i]))
			{
				// localJndiNames is null, so this returns null even for a known entry point.
				return localJndiNames == null ? null : localJndiNames[i];
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the {@link javax.naming.InitialContext} environment that should be used when
	 * creating an {@link javax.naming.InitialContext}.
	 *
	 * @return <code>null</code>
	 */
	public Hashtable getEnvironment()
	{
		return null;
	}
}
