/*
 * Checks the names DefaultConfiguration gives the ProjectService entry point, which are a remote
 * and an implementation JNDI name, no local name, and the EJB binding class that ServiceLocator
 * loads, and checks that an unknown entry point gets no names.
 */
package com.ibm.is.common.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DefaultConfigurationTest
{
	private final DefaultConfiguration configuration = new DefaultConfiguration();

	@Test
	public void knownEntryPointHasItsNamesAndBinding()
	{
		assertEquals("ibm/wsis/isf/ejb/ProjectService", configuration.getJndiName("ProjectService"));
		assertEquals("ibm/wsis/isf/ejb/impl/ProjectService", configuration.getImplJndiName("ProjectService"));
		// The local JNDI name is null even for the known entry point.
		assertNull(configuration.getLocalJndiName("ProjectService"));
		assertEquals("com.ibm.is.common.project.ejb.EJBProjectService",
			configuration.getBindingClassName("ProjectService", "ProjectService"));
	}

	@Test
	public void unknownEntryPointHasNoNames()
	{
		assertNull(configuration.getJndiName("AssetService"));
		assertNull(configuration.getImplJndiName("AssetService"));
		assertNull(configuration.getLocalJndiName("AssetService"));
	}
}
