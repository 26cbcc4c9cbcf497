// Stand-in for the invocation framework's ServiceLocator, which no registry serves.
package com.ascential.asb.util.invocation;

import java.lang.reflect.InvocationTargetException;

/**
 * Makes the binding of an entry point: the class that the configuration names for the
 * entry-point interface, constructed with this locator.
 */
public class ServiceLocator
{
	private ClientConfiguration configuration;

	private Class entryPointInterface;

	public ServiceLocator(ClientConfiguration configuration, Class entryPointInterface)
	{
		this.configuration = configuration;
		this.entryPointInterface = entryPointInterface;
	}

	public ClientConfiguration getClientConfiguration()
	{
		return configuration;
	}

	/**
	 * Creates the binding of the entry point. The binding name is the unqualified name of the
	 * entry-point interface.
	 */
	public Object createBinding(String entryPoint)
		throws NoImplementationClassException, DoesNotImplementEntryPointException, CannotBindEntryPointException
	{
		String className = configuration.getBindingClassName(entryPoint, entryPointInterface.getSimpleName());
		Class bindingClass;
		try
		{
			bindingClass = Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoImplementationClassException("No binding class " + className + " for " + entryPoint, e);
		}
		if (!entryPointInterface.isAssignableFrom(bindingClass))
		{
			throw new DoesNotImplementEntryPointException(className + " does not implement " + entryPointInterface.getName(), null);
		}
		try
		{
			return bindingClass.getConstructor(new Class[] { ServiceLocator.class }).newInstance(new Object[] { this });
		}
		catch (InvocationTargetException e)
		{
			throw new CannotBindEntryPointException("Cannot bind " + entryPoint + " to " + className, e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new CannotBindEntryPointException("Cannot bind " + entryPoint + " to " + className, e);
		}
	}
}
