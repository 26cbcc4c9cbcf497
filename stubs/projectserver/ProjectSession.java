// Part of the stand-in project server (see ProjectServer): a session object, exported by
// ProjectHome.create(), whose project calls go to the shared store.
package projectserver;

import com.ibm.is.common.project.model.ProjectModel;
import com.ibm.is.common.project.model.ProjectScope;
import com.ibm.is.common.project.server.ProjectServiceRemote;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.rmi.PortableRemoteObject;

public class ProjectSession
	extends PortableRemoteObject
	implements ProjectServiceRemote
{
	private final ProjectHome home;

	private final ProjectStore store;

	private final String id;

	public ProjectSession(ProjectHome home, ProjectStore store, String id)
		throws RemoteException
	{
		this.home = home;
		this.store = store;
		this.id = id;
	}

	public ProjectModel[] getProjectList()
	{
		return store.getProjectList();
	}

	public void deleteProject(String projectRid)
	{
		store.deleteProject(projectRid);
	}

	public String createProject(ProjectModel project)
	{
		return store.createProject(project);
	}

	public void updateProject(ProjectModel project)
	{
		store.updateProject(project);
	}

	public void addToProjectScope(List projectRids, List assetRids)
	{
		store.addToProjectScope(projectRids, assetRids);
	}

	public ProjectScope getScope(String rid)
	{
		return store.getScope(rid);
	}

	public void updateProjectScope(String rid, Collection rids)
	{
		store.updateProjectScope(rid, rids);
	}

	public EJBHome getEJBHome()
	{
		return home;
	}

	public Handle getHandle()
	{
		return new SessionHandle(this);
	}

	public Object getPrimaryKey()
	{
		return id;
	}

	public boolean isIdentical(EJBObject obj)
		throws RemoteException
	{
		return obj != null && ((org.omg.CORBA.Object) toStub(this))._is_equivalent((org.omg.CORBA.Object) obj);
	}

	/**
	 * Unexports this session, so that the next call on it fails.
	 */
	public void remove()
		throws RemoteException
	{
		unexportObject(this);
	}

	/**
	 * A handle that holds the session object; it travels as a value, the session in it as a
	 * reference.
	 */
	static class SessionHandle
		implements Handle, Serializable
	{
		private static final long serialVersionUID = 1L;

		private final EJBObject session;

		SessionHandle(EJBObject session)
		{
			this.session = session;
		}

		public EJBObject getEJBObject()
		{
			return session;
		}
	}
}
