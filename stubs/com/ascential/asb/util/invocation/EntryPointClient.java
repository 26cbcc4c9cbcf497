// Stand-in for the invocation framework's EntryPointClient, which no registry serves.
package com.ascential.asb.util.invocation;

/**
 * A client whose constructor binds its entry point through the locator it is given.
 */
public abstract class EntryPointClient
{
	private Object binding;

	public EntryPointClient(ServiceLocator locator)
		throws DoesNotImplementEntryPointException, NoImplementationClassException, CannotBindEntryPointException
	{
		binding = locator.createBinding(getEntryPoint());
	}

	protected abstract String getClientName();

	protected abstract String getEntryPoint();

	protected Object getBindingObject()
	{
		return binding;
	}
}
