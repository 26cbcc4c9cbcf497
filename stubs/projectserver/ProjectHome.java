// Part of the stand-in project server (see ProjectServer): the ProjectServiceHome implementation.
package projectserver;

import com.ibm.is.common.project.server.ProjectServiceHome;
import com.ibm.is.common.project.server.ProjectServiceRemote;

import java.rmi.RemoteException;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;

public class ProjectHome
	extends PortableRemoteObject
	implements ProjectServiceHome
{
	/** The store that every session of this home shares. */
	private final ProjectStore store = new ProjectStore();

	private int sessions;

	public ProjectHome()
		throws RemoteException
	{
	}

	/**
	 * Exports and returns a new session object.
	 */
	public synchronized ProjectServiceRemote create()
		throws RemoteException
	{
		return new ProjectSession(this, store, "session-" + ++sessions);
	}

	// EJBHome's own methods: the project's code calls none of them.

	public EJBMetaData getEJBMetaData()
		throws RemoteException
	{
		throw new RemoteException("not supported by the stand-in server");
	}

	public HomeHandle getHomeHandle()
		throws RemoteException
	{
		throw new RemoteException("not supported by the stand-in server");
	}

	public void remove(Handle handle)
		throws RemoteException, RemoveException
	{
		throw new RemoteException("not supported by the stand-in server");
	}

	public void remove(Object primaryKey)
		throws RemoteException, RemoveException
	{
		throw new RemoteException("not supported by the stand-in server");
	}
}
