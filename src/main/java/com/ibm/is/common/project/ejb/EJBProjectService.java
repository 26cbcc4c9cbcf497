package com.ibm.is.common.project.ejb;

import com.ascential.asb.util.invocation.EntryPointInstantiationException;
import com.ascential.asb.util.invocation.ServiceLocator;
import com.ascential.asb.util.invocation.ejb.EJBServiceCreator;
import com.ibm.is.common.project.ProjectService;
import com.ibm.is.common.project.model.ProjectModel;
import com.ibm.is.common.project.model.ProjectScope;
import com.ibm.is.common.project.server.ProjectServiceHome;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

/**
 * The service implementation to be used by the remote EJB client.
 *
 */
public class EJBProjectService 
	extends EJBServiceCreator
	implements 	ProjectService,
				EJBObject
{
	
	/** Lazily loaded ProjectServiceHome class. */
	static Class projectServiceHomeClass;
	
	//
	// Constructors
	//
	
	/**
	 * Constructor.
	 * 
	 * @param locator the <code>ServiceLocator</code> to use to get the EJB client. The 
	 * client class name and entry point name are obtained from the locator.
	 * @throws EntryPointInstantiationException if the service cannot be created
	 */
	public EJBProjectService(
		ServiceLocator locator) throws EntryPointInstantiationException
	{
		// The entry point name must match ENTRY_POINT in the factory and client.
		super(locator, "ProjectService");
	}
    
    //
    // Implementation of javax.ejb.EJBObject
    //
    
	public EJBHome getEJBHome() throws RemoteException
	{
		// Each EJBObject method forwards to _service; _service must implement EJBObject or these
		// casts throw ClassCastException.
		return ((EJBObject)_service).getEJBHome();
	}

	public Handle getHandle() throws RemoteException
	{
		return ((EJBObject)_service).getHandle();
	}

	public Object getPrimaryKey() throws RemoteException
	{
		return ((EJBObject)_service).getPrimaryKey();
	}

	public boolean isIdentical(EJBObject obj) throws RemoteException
	{
		return ((EJBObject)_service).isIdentical(obj);
	}
	
	public void remove() throws RemoveException, RemoteException
	{
		((EJBObject)_service).remove();
	}

	//
	// Implementation of the abstract methods defined in EJBServiceCreator
	//
	
	/**
	 * {@inheritDoc}
	 */
	protected Class getRemoteHomeClass()
	{
		// Loaded by name on the first call and cached in the static field.
		return (projectServiceHomeClass == null) ? projectServiceHomeClass = loadClass("com.ibm.is.common.project.server.ProjectServiceHome") : projectServiceHomeClass;
	}
	
	/**
	 * {@inheritDoc}
	 */	
	protected String getJndiLookupNameProperty()
	{
		// The key has the form "<client name>.<entry point>.binding.ejb.jndiName"; it must stay in
		// step with CLIENT_NAME and ENTRY_POINT.
		return "ProjectServiceApp.ProjectService.binding.ejb.jndiName";
	}
	
	protected String getImplJndiLookupNameProperty()
	{
		return "ProjectServiceApp.ProjectService.binding.ejb.implJndiName";
	}
	
	protected String getLocalJndiLookupNameProperty()
	{
		// There is no local JNDI property, and createLocalObject returns null, so only the remote
		// home is configured here.
		return null;
	}
	
    /**
     * {@inheritDoc}
     */
    protected EJBObject createRemoteObject(
    	EJBHome home)
    	throws CreateException, RemoteException
    {
    	// The home must be a ProjectServiceHome; its create() supplies the remote object.
    	return ((ProjectServiceHome)home).create();
    }
    
    protected EJBLocalObject createLocalObject(
        EJBLocalHome home)
		throws CreateException
    {
    	return null;
    }
    
    
	/** 
	 * {@inheritDoc}
	 */
	public ProjectModel[] getProjectList()
		throws java.rmi.RemoteException
	{
		// Business methods pass arguments through unchanged, and RemoteException propagates to the
		// caller.
		return ((ProjectService)_service).getProjectList();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void deleteProject(String projectRid)
		throws java.rmi.RemoteException, SecurityException
	{
		((ProjectService)_service).deleteProject(projectRid);
	}

	/**
	 * {@inheritDoc}
	 */
	public String createProject(ProjectModel project)
		throws java.rmi.RemoteException
	{
		return ((ProjectService)_service).createProject(project);
	}

	/**
	 * {@inheritDoc}
	 */
	public void updateProject(ProjectModel project)
		throws java.rmi.RemoteException
	{
		((ProjectService)_service).updateProject(project);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addToProjectScope(List projectRids, List assetRids) throws java.rmi.RemoteException
	{
		((ProjectService)_service).addToProjectScope(projectRids, assetRids);
	}

	/**
	 * {@inheritDoc}
	 */
	public ProjectScope getScope(String rid) throws java.rmi.RemoteException
	{
		return ((ProjectService)_service).getScope(rid);
	}

	/**
	 * {@inheritDoc}
	 */
	public void updateProjectScope(String rid, Collection rids) throws java.rmi.RemoteException
	{
		((ProjectService)_service).updateProjectScope(rid, rids);
	}

	// Loads classes used in this component on demand, so that they are not
	// loaded when this class is initialized.
	static Class loadClass(String name)
	{
		try
		{
			// Same loader and error conversion as in ProjectServiceFactory.loadClass.
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
