package com.ibm.is.common.project;

import com.ascential.asb.util.invocation.CannotBindEntryPointException;
import com.ascential.asb.util.invocation.DoesNotImplementEntryPointException;
import com.ascential.asb.util.invocation.EntryPointClient;
import com.ascential.asb.util.invocation.NoImplementationClassException;
import com.ascential.asb.util.invocation.ServiceLocator;

/**
 * Client for the WebSphere IS Project Service.
 */
public abstract class ProjectServiceClient 
	extends EntryPointClient 
{

	//
	// Static Data
	//
	
	/** The name of the client. */
	private final static String CLIENT_NAME = "ProjectServiceApp";
	
	/** The name of the entry point. */
	private final static String ENTRY_POINT = "ProjectService";
	
	//
	// Constructors
	//
	
	/**
	 * Creates a new client using the specified service locator.
	 * 
	 * @param locator the <code>ServiceLocator</code> used to obtain the entry point binding.
	 * @throws DoesNotImplementEntryPointException if the implementation or binding does 
	 * not implement the entry point interface required by the client
	 * @throws NoImplementationClassException 
	 * @throws CannotBindEntryPointException 
	 */
	public ProjectServiceClient(
			ServiceLocator locator) 
		throws DoesNotImplementEntryPointException, NoImplementationClassException, CannotBindEntryPointException
	{
		super(locator);
	}
	
	//
	// Implementation of the abstract methods defined in EntryPointClient
	//
	
    protected String getClientName()
    {
    	// Kept equal to CLIENT_NAME in ProjectServiceFactory and the "ProjectServiceApp" prefix of
    	// the property names in EJBProjectService.
    	return CLIENT_NAME;
    }
    
	protected String getEntryPoint()
	{
		// Must match "ProjectService" in DefaultConfiguration.entryPoints, because those lookups
		// compare names exactly.
		return ENTRY_POINT;
	}
	
	/**
	 * Returns the entry point binding.
	 * 
	 * @return a {@link ProjectService} 
	 */
    protected ProjectService getBinding()
    {
        // Throws ClassCastException if the bound object does not implement ProjectService.
        return (ProjectService)getBindingObject();
    }			
}
