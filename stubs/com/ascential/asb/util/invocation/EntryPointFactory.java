// Stand-in for the invocation framework's EntryPointFactory, which no registry serves.
package com.ascential.asb.util.invocation;

import com.ascential.acs.registration.client.Context;

/**
 * A factory that creates the binding of its entry point with the locator that the subclass makes
 * from the client configuration.
 */
public abstract class EntryPointFactory
{
	private ClientConfiguration configuration;

	public EntryPointFactory(String configurationClassName, Context context)
		throws ClientConfigurationException
	{
		try
		{
			configuration = (ClientConfiguration) Class.forName(configurationClassName).getConstructor().newInstance();
		}
		catch (ReflectiveOperationException | ClassCastException e)
		{
			throw new ClientConfigurationException("Cannot create the configuration " + configurationClassName, e);
		}
	}

	public EntryPointFactory(ClientConfiguration configuration)
	{
		this.configuration = configuration;
	}

	public EntryPointFactory(ClientConfiguration configuration, Context context)
	{
		this(configuration);
	}

	protected abstract ServiceLocator createLocator()
		throws ClientConfigurationException;

	protected abstract String getClientName();

	protected abstract String getEntryPoint();

	protected ClientConfiguration getClientConfiguration()
	{
		return configuration;
	}

	protected Object createImplementation()
		throws EntryPointInstantiationException
	{
		try
		{
			return createLocator().createBinding(getEntryPoint());
		}
		catch (Exception e)
		{
			throw new EntryPointInstantiationException("Cannot create the implementation of " + getEntryPoint(), e);
		}
	}
}
