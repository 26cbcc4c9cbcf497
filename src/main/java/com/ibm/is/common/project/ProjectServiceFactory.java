package com.ibm.is.common.project;

import com.ascential.acs.registration.client.Context;
import com.ascential.asb.util.invocation.CannotBindEntryPointException;
import com.ascential.asb.util.invocation.CannotLoadPropertiesException;
import com.ascential.asb.util.invocation.ClientConfiguration;
import com.ascential.asb.util.invocation.ClientConfigurationException;
import com.ascential.asb.util.invocation.DoesNotImplementEntryPointException;
import com.ascential.asb.util.invocation.EntryPointClientNotFoundException;
import com.ascential.asb.util.invocation.EntryPointFactory;
import com.ascential.asb.util.invocation.EntryPointInstantiationException;
import com.ascential.asb.util.invocation.NoImplementationClassException;
import com.ascential.asb.util.invocation.ServiceLocator;

/**
 * Factory for the WebSphere IS Project Service Client.
 *
 */
public final class ProjectServiceFactory
	extends EntryPointFactory 
{
	//
	// Static Data
	//
	
	/** The name of the client. */
	private final static String CLIENT_NAME = "ProjectServiceApp";
	
	/** The name of the entry point. */
	private final static String ENTRY_POINT = "ProjectService";
	
	/** Lazily loaded ProjectService interface class. */
	static Class projectServiceClass;
	
	//
	// Constructors
	//
	
	/**
	 * Constructor.
	 */
	public ProjectServiceFactory() throws EntryPointClientNotFoundException, NoImplementationClassException, CannotBindEntryPointException, DoesNotImplementEntryPointException, ClientConfigurationException, CannotLoadPropertiesException
	{
		// A null context still selects DefaultConfiguration through the Context constructor.
		this((Context)null);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param context The context.
	 */
	public ProjectServiceFactory(
		Context context)
		throws EntryPointClientNotFoundException, NoImplementationClassException, CannotBindEntryPointException, DoesNotImplementEntryPointException, ClientConfigurationException, CannotLoadPropertiesException
	{
		// The configuration class is named by string, so renaming or moving DefaultConfiguration
		// breaks this only at run time.
		super("com.ibm.is.common.project.DefaultConfiguration", context);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param config The client configuration.
	 */
	public ProjectServiceFactory(
		ClientConfiguration config) throws EntryPointClientNotFoundException, NoImplementationClassException, CannotBindEntryPointException, DoesNotImplementEntryPointException, ClientConfigurationException
	{
	super(config);
	}

	/**
	 * Constructor.
	 * 
	 * @param config The client configuration.
	 * @param context The Context.
	 */
	public ProjectServiceFactory(
		ClientConfiguration config,
		Context context) throws EntryPointClientNotFoundException, NoImplementationClassException, CannotBindEntryPointException, DoesNotImplementEntryPointException, ClientConfigurationException
	{
	super(config, context);
	}
	
	
	
	
	//
	// Implementation of the abstract methods defined in EntryPointFactory
	//
	
	/**
	 * {@inheritDoc}
	 */
	protected ServiceLocator createLocator()
		throws ClientConfigurationException
	{
		// The interface class is loaded on the first call and kept in the static field; later
		// calls reuse it.
		return new ServiceLocator(
			getClientConfiguration(), 
			(projectServiceClass == null) ? projectServiceClass = loadClass("com.ibm.is.common.project.ProjectService") : projectServiceClass);
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getClientName()
	{
		return CLIENT_NAME;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getEntryPoint()
	{
		return ENTRY_POINT;
	}
	
	//
	// Implementation of the EntryPointFactory methods
	//
	
	/**
	 * Returns the implementation for the entry point.
	 * 
	 * @return an instance of {@link ProjectService} 
	 */
	public ProjectService getImplementation()
		throws EntryPointInstantiationException
	{
		// Assumes the created implementation implements ProjectService; otherwise the cast throws
		// ClassCastException.
		return (ProjectService)createImplementation();
	}	
	
	// Loads classes used in this component on demand, so that they are not
	// loaded when this class is initialized.
	static Class loadClass(String name)
	{
		try
		{
			// Class.forName resolves the name with the class loader that defined this class.
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			// Turns the checked ClassNotFoundException into an unchecked error, so callers such as
			// createLocator need not declare it. Only the message is kept, and no cause is
			// chained.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
