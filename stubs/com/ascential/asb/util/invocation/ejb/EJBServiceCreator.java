// Stand-in for the invocation framework's EJBServiceCreator, which no registry serves.
package com.ascential.asb.util.invocation.ejb;

import com.ascential.asb.util.invocation.EntryPointInstantiationException;
import com.ascential.asb.util.invocation.ServiceLocator;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.rmi.PortableRemoteObject;

/**
 * An EJB binding: finds the remote home of its entry point through JNDI and creates the remote
 * object that the binding's calls go to.
 */
public abstract class EJBServiceCreator
{
	/** The remote object. */
	protected Object _service;

	public EJBServiceCreator(ServiceLocator locator, String entryPoint)
		throws EntryPointInstantiationException
	{
		EJBClientConfiguration configuration = (EJBClientConfiguration) locator.getClientConfiguration();
		try
		{
			InitialContext context = new InitialContext(configuration.getEnvironment());
			Object home;
			try
			{
				home = context.lookup(jndiName(getJndiLookupNameProperty(), configuration.getJndiName(entryPoint)));
			}
			catch (NameNotFoundException e)
			{
				home = context.lookup(jndiName(getImplJndiLookupNameProperty(), configuration.getImplJndiName(entryPoint)));
			}
			_service = createRemoteObject((EJBHome) PortableRemoteObject.narrow(home, getRemoteHomeClass()));
		}
		catch (Exception e)
		{
			throw new EntryPointInstantiationException("Cannot create the EJB service " + entryPoint, e);
		}
	}

	/** The system property named by property when it is set, else the configured name. */
	private static String jndiName(String property, String configured)
	{
		return System.getProperty(property, configured);
	}

	protected abstract Class getRemoteHomeClass();

	protected abstract String getJndiLookupNameProperty();

	protected abstract String getImplJndiLookupNameProperty();

	protected abstract EJBObject createRemoteObject(EJBHome home)
		throws CreateException, RemoteException;
}
