/*
 * Calls the remote ProjectServiceHome. create() either calls a servant in the same ORB directly,
 * or sends a "create" request and reads the session reference from the reply. Both paths sit in
 * one loop that repeats until a call returns or throws. The Class fields are filled in on first
 * use and shared by every instance.
 */
package com.ibm.is.common.project.server;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side RMI-IIOP proxy for ProjectServiceHome. create() runs the same loop as the methods of
 * _ProjectServiceRemote_Stub. EJBHome's own methods are not carried by this stub.
 */
public class _ProjectServiceHome_Stub extends Stub implements ProjectServiceHome {

    /**
     * Returned by _ids(). The ORB matches these repository ids against the remote object's type.
     */
    private static final String[] _type_ids = {
            "RMI:com.ibm.is.common.project.server.ProjectServiceHome:0000000000000000",
            "RMI:javax.ejb.EJBHome:0000000000000000" };

    // Classes used for marshalling, resolved lazily on first use
    static Class projectServiceHomeClass;
    /**
     * Each of these starts as null and is resolved through classForName by the first call that
     * needs it, then reused.
     */
    static Class projectServiceRemoteClass;
    static Class createExceptionClass;

    @Override
    public String[] _ids() {
        return _type_ids;
    }

    @Override
    public ProjectServiceRemote create() throws CreateException, RemoteException {
        while (true) {
            // When the target lives in this ORB, the call goes straight to the servant and skips
            // marshalling.
            if (Util.isLocal(this)) {
                // _servant_preinvoke returns null when local dispatch can't be used. The loop then
                // continues and checks again whether the target is local.
                ServantObject localServant = _servant_preinvoke("create", projectServiceHomeClass != null ? projectServiceHomeClass : (projectServiceHomeClass = _ProjectServiceRemote_Stub.classForName("com.ibm.is.common.project.server.ProjectServiceHome")));
                if (localServant != null) {
                    try {
                        // The result is copied through the ORB, so the caller gets a value
                        // detached from the servant's, as a remote call would give.
                        return (ProjectServiceRemote) Util.copyObject(((ProjectServiceHome) localServant.servant).create(), _orb());

                    } catch (Throwable throwable) {
                        // CreateException, which create declares, is rethrown as is, and anything
                        // else is wrapped into a RemoteException.
                        Throwable ex = (Throwable) Util.copyObject(throwable, _orb());
                        if (ex instanceof CreateException) {
                            throw (CreateException) ex;
                        } else {
                            throw Util.wrapException(ex);
                        }

                    } finally {
                        // Every preinvoke must be paired with a postinvoke, including when create
                        // throws.
                        _servant_postinvoke(localServant);
                    }
                }
                continue;
            }

            org.omg.CORBA_2_3.portable.InputStream inputStream = null;
            try {
                try {
                    // The second argument asks for a reply, which _invoke waits for and returns as
                    // the input stream.
                    org.omg.CORBA.portable.OutputStream outputStream = _request("create", true);
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputStream);
                    // The remote object arrives as an object reference, read with the declared
                    // type so that the ORB hands back its stub.
                    return (ProjectServiceRemote) inputStream.read_Object(projectServiceRemoteClass != null ? projectServiceRemoteClass : (projectServiceRemoteClass = _ProjectServiceRemote_Stub.classForName("com.ibm.is.common.project.server.ProjectServiceRemote")));

                } catch (ApplicationException ex) {
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // The reply of an application exception starts with the exception's repository
                    // id. Only the id of CreateException is read back as that type, and any other
                    // id becomes an UnexpectedException.
                    String id = inputStream.read_string();
                    if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (CreateException) inputStream.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = _ProjectServiceRemote_Stub.classForName("javax.ejb.CreateException")));
                    } else {
                        throw new UnexpectedException(id);
                    }

                } catch (RemarshalException e) {
                    // The ORB asks for the request to be sent again, so the loop retries from the
                    // local check.
                    continue;
                }

            } catch (SystemException ex) {
                // CORBA system exceptions reach the caller as the matching RemoteException.
                throw Util.mapSystemException(ex);

            } finally {
                // Runs on every exit from the try, including the retry, so each reply stream is
                // released before the next attempt.
                _releaseReply(inputStream);

            }
        }
    }

    @Override
    public EJBMetaData getEJBMetaData() throws RemoteException {
        // These four EJBHome methods always fail with a RemoteException naming the method.
        throw new RemoteException("getEJBMetaData is not carried by this stub");
    }

    @Override
    public HomeHandle getHomeHandle() throws RemoteException {
        throw new RemoteException("getHomeHandle is not carried by this stub");
    }

    @Override
    public void remove(Handle handle) throws RemoteException {
        throw new RemoteException("remove(Handle) is not carried by this stub");
    }

    @Override
    public void remove(Object primaryKey) throws RemoteException {
        throw new RemoteException("remove(Object) is not carried by this stub");
    }
}
