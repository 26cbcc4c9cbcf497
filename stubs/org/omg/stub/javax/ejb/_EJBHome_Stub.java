// Stand-in for the application server's stub of javax.ejb.EJBHome, which can't be had here. The
// client's ORB picks it by the declared type when getEJBHome() returns; only its type ids are used.
package org.omg.stub.javax.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.rmi.CORBA.Stub;

public class _EJBHome_Stub
	extends Stub
	implements EJBHome
{
	private static final String[] _type_ids = { "RMI:javax.ejb.EJBHome:0000000000000000" };

	public String[] _ids()
	{
		return _type_ids;
	}

	public EJBMetaData getEJBMetaData()
		throws RemoteException
	{
		throw new RemoteException("not carried by this stand-in stub");
	}

	public HomeHandle getHomeHandle()
		throws RemoteException
	{
		throw new RemoteException("not carried by this stand-in stub");
	}

	public void remove(Handle handle)
		throws RemoteException
	{
		throw new RemoteException("not carried by this stand-in stub");
	}

	public void remove(Object primaryKey)
		throws RemoteException
	{
		throw new RemoteException("not carried by this stand-in stub");
	}
}
