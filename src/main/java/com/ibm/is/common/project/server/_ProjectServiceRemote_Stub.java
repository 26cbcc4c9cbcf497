/*
 * Acts as the client-side proxy for ProjectServiceRemote over RMI-IIOP. Each method either calls a
 * servant living in the same process or sends a CORBA request and decodes the reply. Every method
 * runs the same loop: it asks Util.isLocal whether the target is collocated, then uses
 * _servant_preinvoke, copied arguments, the servant call and _servant_postinvoke, or else
 * _request, typed writes, _invoke and typed reads. The loop starts over after a RemarshalException
 * or when no local servant is handed out. The static Class fields are shared by all methods and
 * filled through classForName the first time each marshalling type is needed.
 */
package com.ibm.is.common.project.server;

import com.ibm.is.common.project.ProjectService;
import com.ibm.is.common.project.model.ProjectModel;
import com.ibm.is.common.project.model.ProjectScope;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;
import java.util.List;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends the RMI-IIOP Stub base, whose delegate supplies _request, _invoke, _releaseReply and the
 * servant pre and post calls that each remote method below relies on.
 */
public class _ProjectServiceRemote_Stub extends Stub implements ProjectServiceRemote {

    /**
     * Repository ids of the three interfaces this stub answers for, with ProjectServiceRemote
     * first; _ids reports them to the ORB when it checks or narrows the reference.
     */
    private static final String[] _type_ids = {
            "RMI:com.ibm.is.common.project.server.ProjectServiceRemote:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ibm.is.common.project.ProjectService:0000000000000000" };

    // Classes used for marshalling, resolved lazily on first use
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    /**
     * Needed only by remove, to read back a RemoveException sent by the server.
     */
    static Class removeExceptionClass;
    static Class handleClass;
    /**
     * Holds the array class ProjectModel[], looked up by its binary array name because
     * Class.forName needs that form for arrays.
     */
    static Class projectModelArrayClass;
    /**
     * Passed to _servant_preinvoke by the project methods as the type the local servant must
     * implement; the EJBObject methods pass ejbObjectClass instead.
     */
    static Class projectServiceClass;
    static Class stringClass;
    static Class projectModelClass;
    static Class listClass;
    static Class projectScopeClass;
    static Class collectionClass;

    @Override
    public String[] _ids() {
        // Returns the static array itself; the ORB uses these ids to decide whether this reference
        // supports a requested interface.
        return _type_ids;
    }

    @Override
    public void addToProjectScope(List projectRids, List assetRids) throws RemoteException {
        // Loops so that a remarshal request or a refused local call restarts the whole call from
        // the locality check; every finished path leaves through return or throw.
        while (true) {
            // When the target is collocated, the call goes straight to the servant object in this
            // process instead of through the ORB's request path.
            if (Util.isLocal(this)) {
                // Asks the ORB for the servant behind this reference, expecting a ProjectService;
                // the cached class is resolved on the first call.
                ServantObject localServant = _servant_preinvoke("addToProjectScope", projectServiceClass != null ? projectServiceClass : (projectServiceClass = classForName("com.ibm.is.common.project.ProjectService")));
                // A null servant means the ORB does not allow a local call this time, so control
                // drops to the continue below and the locality check runs again.
                if (localServant != null) {
                    try {
                        // Both arguments are copied in one call, so references shared between
                        // projectRids and assetRids stay shared in the copies. The servant sees what
                        // a remote call would give it and cannot change the caller's lists.
                        Object[] args = Util.copyObjects(new Object[] { projectRids, assetRids },
                                _orb());
                        ((ProjectService) localServant.servant).addToProjectScope((List) args[0], (List) args[1]);
                        return;

                    } catch (Throwable throwable) {
                        // The servant's throwable is copied first so the caller never holds the
                        // servant's own object, then Util.wrapException turns it into the
                        // exception a remote caller would receive.
                        throw Util.wrapException(
                                (Throwable) Util.copyObject(throwable, _orb()));

                    } finally {
                        // Every successful _servant_preinvoke must be matched by this call, so it
                        // sits in finally and runs after returns and throws alike.
                        _servant_postinvoke(localServant);
                    }
                }
                continue;
            }

            InputStream inputStream = null;
            try {
                try {
                    // The true flag asks for a reply, so _invoke waits for the server's answer or
                    // exception.
                    OutputStream outputStream = (OutputStream) _request("addToProjectScope", true);
                    // write_value takes a Serializable, so a List whose implementation is not
                    // Serializable fails here with ClassCastException, which none of the catch
                    // blocks below handle, so it reaches the caller unchanged.
                    outputStream.write_value((Serializable) projectRids,
                            listClass != null ? listClass : (listClass = classForName("java.util.List")));
                    outputStream.write_value((Serializable) assetRids,
                            listClass != null ? listClass : (listClass = classForName("java.util.List")));
                    // This is a void operation, so a normal reply carries nothing to read and the
                    // reply stream is not kept.
                    _invoke(outputStream);
                    return;

                } catch (ApplicationException ex) {
                    // Storing the exception's stream in inputStream lets the finally block release
                    // it.
                    inputStream = ex.getInputStream();
                    String id = inputStream.read_string();
                    // This method declares no application exceptions, so any exception id the
                    // server returns is reported as UnexpectedException carrying that id.
                    throw new UnexpectedException(id);

                } catch (RemarshalException e) {
                    // The ORB signals that the request must be built and sent again; continue
                    // restarts from the locality check.
                    continue;
                }

            } catch (SystemException ex) {
                // CORBA system exceptions raised during this attempt become their RemoteException
                // counterparts through Util.mapSystemException.
                throw Util.mapSystemException(ex);

            } finally {
                // Hands the reply stream back to the ORB; it is still null here unless an
                // application exception supplied one.
                _releaseReply(inputStream);
            }
        }
    }

    /**
     * Resolves a class by name for the lazy cache fields, turning the checked
     * ClassNotFoundException into NoClassDefFoundError so the lookup can sit inside the
     * conditional expressions that fill those fields.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);

        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());

        }
    }

    @Override
    public String createProject(ProjectModel project) throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject localServant = _servant_preinvoke("createProject", projectServiceClass != null ? projectServiceClass : (projectServiceClass = classForName("com.ibm.is.common.project.ProjectService")));
                if (localServant != null) {
                    try {
                        // The caller's ProjectModel is copied so changes the servant makes to its
                        // argument never show up in the caller's object, matching pass-by-value
                        // over the wire.
                        ProjectModel arg = (ProjectModel) Util.copyObject(project, _orb());
                        // The result is a String, which cannot be changed, so it is returned
                        // without a copy.
                        return ((ProjectService) localServant.servant).createProject(arg);

                    } catch (Throwable throwable) {
                        throw Util.wrapException(
                                (Throwable) Util.copyObject(throwable, _orb()));

                    } finally {
                        _servant_postinvoke(localServant);
                    }
                }
                continue;
            } // isLocal()

            // Declared as the CORBA 2.3 stream type because the result is read with read_value,
            // which the base InputStream lacks.
            org.omg.CORBA_2_3.portable.InputStream inputStream = null;
            try {
                try {
                    OutputStream outputStream = (OutputStream) _request("createProject", true);
                    outputStream.write_value(project,
                            projectModelClass != null ? projectModelClass : (projectModelClass = classForName("com.ibm.is.common.project.model.ProjectModel")));
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputStream);
                    // The reply body is one String value, decoded with the cached String class.
                    return (String) inputStream.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));

                } catch (ApplicationException ex) {
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String id = inputStream.read_string();
                    throw new UnexpectedException(id);

                } catch (RemarshalException e) {
                    continue;
                }

            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);

            } finally {
                _releaseReply(inputStream);

            }

        }
    }

    @Override
    public void deleteProject(String projectRid) throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject localServant = _servant_preinvoke("deleteProject", projectServiceClass != null ? projectServiceClass : (projectServiceClass = classForName("com.ibm.is.common.project.ProjectService")));
                if (localServant != null) {
                    // projectRid is handed to the servant without a copy because a String is
                    // immutable.
                    try {
                        ((ProjectService) localServant.servant).deleteProject(projectRid);
                        return;

                    } catch (Throwable throwable) {
                        throw Util.wrapException(
                                (Throwable) Util.copyObject(throwable, _orb()));

                    } finally {
                        _servant_postinvoke(localServant);
                    }
                }
                continue;
            }

            InputStream inputStream = null;
            try {
                try {
                    OutputStream outputStream = (OutputStream) _request("deleteProject", true);
                    outputStream.write_value(projectRid,
                            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                    // Nothing is read after _invoke, so inputStream stays null for the finally
                    // block.
                    _invoke(outputStream);
                    return;

                } catch (ApplicationException ex) {
                    inputStream = ex.getInputStream();
                    String id = inputStream.read_string();
                    throw new UnexpectedException(id);

                } catch (RemarshalException e) {
                    continue;
                }

            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);

            } finally {
                _releaseReply(inputStream);
            }
        }
    }

    @Override
    public EJBHome getEJBHome() throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                // A getter travels as an IDL attribute read, hence the _get_ prefix in the
                // operation name; the servant is expected as an EJBObject because getEJBHome is
                // declared there.
                ServantObject localServant = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
                if (localServant != null) {
                    try {
                        // The home returned by the servant is copied before it reaches the caller,
                        // as is every local object result in this class except the String from
                        // createProject and the boolean from isIdentical.
                        return (EJBHome) Util.copyObject(((EJBObject) localServant.servant).getEJBHome(), _orb());

                    } catch (Throwable throwable) {
                        throw Util.wrapException(
                                (Throwable) Util.copyObject(throwable, _orb()));

                    } finally {
                        _servant_postinvoke(localServant);
                    }
                }
                continue;
            }

            InputStream inputStream = null;
            try {
                try {
                    // No arguments are written; the operation name alone selects the attribute
                    // read.
                    org.omg.CORBA.portable.OutputStream outputStream = _request("_get_EJBHome", true);
                    inputStream = _invoke(outputStream);
                    // read_Object with the EJBHome class gives back a reference usable as EJBHome
                    // instead of a plain CORBA object.
                    return (EJBHome) inputStream.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));

                } catch (ApplicationException ex) {
                    inputStream = ex.getInputStream();
                    String id = inputStream.read_string();
                    throw new UnexpectedException(id);

                } catch (RemarshalException e) {
                    continue;
                }

            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);

            } finally {
                _releaseReply(inputStream);

            }
        }
    }

    @Override
    public Handle getHandle() throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject localServant = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
                if (localServant != null) {
                    try {
                        return (Handle) Util.copyObject(((EJBObject) localServant.servant).getHandle(), _orb());

                    } catch (Throwable throwable) {
                        throw Util.wrapException(
                                (Throwable) Util.copyObject(throwable, _orb()));

                    } finally {
                        _servant_postinvoke(localServant);
                    }
                }
                continue;
            }

            org.omg.CORBA_2_3.portable.InputStream inputStream = null;
            try {
                try {
                    // Builds and sends the argument-free request in one step and keeps the reply
                    // stream for reading.
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_handle", true));
                    // Handle is read as an abstract interface, so the reply may carry either an
                    // object reference or a value, and the stream's encoding decides which.
                    return (Handle) inputStream.read_abstract_interface(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));

                } catch (ApplicationException ex) {
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String id = inputStream.read_string();
                    throw new UnexpectedException(id);

                } catch (RemarshalException e) {
                    continue;
                }

            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);

            } finally {
                _releaseReply(inputStream);

            }
        }
    }

    @Override
    public Object getPrimaryKey() throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject localServant = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
                if (localServant != null) {
                    try {
                        // The primary key is copied, so the caller gets its own instance rather
                        // than the servant's.
                        return Util.copyObject(((EJBObject) localServant.servant).getPrimaryKey(), _orb());

                    } catch (Throwable throwable) {
                        throw Util.wrapException(
                                (Throwable) Util.copyObject(throwable, _orb()));

                    } finally {
                        _servant_postinvoke(localServant);
                    }
                }
                continue;
            }

            InputStream inputStream = null;
            try {
                try {
                    inputStream = _invoke(_request("_get_primaryKey", true));
                    // The key travels as a CORBA any because its declared type is only Object;
                    // Util.readAny unpacks it into a Java object.
                    return Util.readAny(inputStream);

                } catch (ApplicationException ex) {
                    inputStream = ex.getInputStream();
                    String id = inputStream.read_string();
                    throw new UnexpectedException(id);

                } catch (RemarshalException e) {
                    continue;
                }

            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);

            } finally {
                _releaseReply(inputStream);

            }
        }
    }

    @Override
    public ProjectModel[] getProjectList() throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                // Uses _get_projectList because getProjectList is a getter and travels as an
                // attribute read.
                ServantObject localServant = _servant_preinvoke("_get_projectList", projectServiceClass != null ? projectServiceClass : (projectServiceClass = classForName("com.ibm.is.common.project.ProjectService")));
                if (localServant != null) {
                    try {
                        // Copying the returned array means the caller does not share the servant's
                        // array.
                        return (ProjectModel[]) Util.copyObject(((ProjectService) localServant.servant).getProjectList(), _orb());
                    } catch (Throwable throwable) {
                        throw Util.wrapException(
                                (Throwable) Util.copyObject(throwable, _orb()));
                    } finally {
                        _servant_postinvoke(localServant);
                    }
                }
                continue;
            }

            org.omg.CORBA_2_3.portable.InputStream inputStream = null;
            try {
                try {
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_projectList", true));
                    // The reply body is one value of type ProjectModel[], decoded with the array
                    // class so the ORB rebuilds the typed array.
                    return (ProjectModel[]) inputStream.read_value(projectModelArrayClass != null ? projectModelArrayClass : (projectModelArrayClass = classForName("[Lcom.ibm.is.common.project.model.ProjectModel;")));

                } catch (ApplicationException ex) {
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String id = inputStream.read_string();
                    throw new UnexpectedException(id);

                } catch (RemarshalException ex) {
                    continue;
                }

            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);

            } finally {
                _releaseReply(inputStream);

            }
        }
    }

    @Override
    public ProjectScope getScope(String rid) throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject localServant = _servant_preinvoke("getScope", projectServiceClass != null ? projectServiceClass : (projectServiceClass = classForName("com.ibm.is.common.project.ProjectService")));
                if (localServant != null) {
                    try {
                        // The rid string goes to the servant unchanged, while the returned
                        // ProjectScope is copied before the caller sees it.
                        return (ProjectScope) Util.copyObject(((ProjectService) localServant.servant).getScope(rid), _orb());

                    } catch (Throwable throwable) {
                        throw Util.wrapException(
                                (Throwable) Util.copyObject(throwable, _orb()));

                    } finally {
                        _servant_postinvoke(localServant);
                    }
                }
                continue;
            }

            org.omg.CORBA_2_3.portable.InputStream inputStream = null;
            try {
                try {
                    OutputStream outputStream = (OutputStream) _request("getScope", true);
                    outputStream.write_value(rid,
                            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputStream);
                    // Decodes the ProjectScope value from the reply with its cached class.
                    return (ProjectScope) inputStream.read_value(projectScopeClass != null ? projectScopeClass : (projectScopeClass = classForName("com.ibm.is.common.project.model.ProjectScope")));

                } catch (ApplicationException ex) {
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String id = inputStream.read_string();
                    throw new UnexpectedException(id);

                } catch (RemarshalException e) {
                    continue;
                }

            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);

            } finally {
                _releaseReply(inputStream);

            }
        }
    }

    @Override
    public boolean isIdentical(EJBObject obj) throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject localServant = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
                if (localServant != null) {
                    try {
                        // The EJBObject argument is copied as well, so the servant compares
                        // against what a remote call would deliver.
                        EJBObject arg = (EJBObject) Util.copyObject(obj, _orb());
                        return ((EJBObject) localServant.servant).isIdentical(arg);

                    } catch (Throwable throwable) {
                        throw Util.wrapException(
                                (Throwable) Util.copyObject(throwable, _orb()));

                    } finally {
                        _servant_postinvoke(localServant);
                    }
                }
                continue;
            }

            InputStream inputStream = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("isIdentical", true);
                    // The argument is written as a remote object reference, not as a serialized
                    // value, so the server compares references.
                    Util.writeRemoteObject(outputStream, obj);
                    inputStream = _invoke(outputStream);
                    // The reply is one CORBA boolean holding the servant's answer.
                    return inputStream.read_boolean();

                } catch (ApplicationException ex) {
                    inputStream = ex.getInputStream();
                    String id = inputStream.read_string();
                    throw new UnexpectedException(id);

                } catch (RemarshalException e) {
                    continue;
                }

            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);

            } finally {
                _releaseReply(inputStream);

            }
        }
    }

    @Override
    public void remove() throws RemoteException, RemoveException {
        while (true) {
            if (Util.isLocal(this)) {
                // remove is declared on EJBObject, so the servant is requested with that type.
                ServantObject localServant = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
                if (localServant != null) {
                    try {
                        ((EJBObject) localServant.servant).remove();
                        return;

                    } catch (Throwable throwable) {
                        // The copied throwable is checked before wrapping: a RemoveException,
                        // which remove declares, reaches the caller as itself, while anything else
                        // goes through Util.wrapException.
                        Throwable ex = (Throwable) Util.copyObject(throwable, _orb());
                        if (ex instanceof RemoveException) {
                            throw (RemoveException) ex;
                        } else {
                            throw Util.wrapException(ex);
                        }

                    } finally {
                        _servant_postinvoke(localServant);
                    }
                }
                continue;
            }

            // Declared as the CORBA 2.3 stream type because a RemoveException from the server is
            // read back with read_value.
            org.omg.CORBA_2_3.portable.InputStream inputStream = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("remove", true);
                    _invoke(outputStream);
                    return;

                } catch (ApplicationException ex) {
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String id = inputStream.read_string();
                    // The exception id read first names the exception; only this RemoveException
                    // id leads to reading its value from the same stream, and any other id becomes
                    // UnexpectedException.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) inputStream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    } else {
                        throw new UnexpectedException(id);
                    }

                } catch (RemarshalException e) {
                    continue;
                }

            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);

            } finally {
                _releaseReply(inputStream);

            }
        }
    }

    @Override
    public void updateProject(ProjectModel project) throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject localServant = _servant_preinvoke("updateProject", projectServiceClass != null ? projectServiceClass : (projectServiceClass = classForName("com.ibm.is.common.project.ProjectService")));
                if (localServant != null) {
                    try {
                        // The model is copied before updateProject sees it, so the servant's edits
                        // never reach the caller's object.
                        ProjectModel arg = (ProjectModel) Util.copyObject(project, _orb());
                        ((ProjectService) localServant.servant).updateProject(arg);
                        return;

                    } catch (Throwable throwable) {
                        throw Util.wrapException(
                                (Throwable) Util.copyObject(throwable, _orb()));

                    } finally {
                        _servant_postinvoke(localServant);
                    }
                }
                continue;
            }

            InputStream inputStream = null;
            try {
                try {
                    OutputStream outputStream = (OutputStream) _request("updateProject", true);
                    // The ProjectModel is sent as a value of its own class, and no result is read
                    // back.
                    outputStream.write_value(project, projectModelClass != null ? projectModelClass : (projectModelClass = classForName("com.ibm.is.common.project.model.ProjectModel")));
                    _invoke(outputStream);
                    return;

                } catch (ApplicationException ex) {
                    inputStream = ex.getInputStream();
                    String id = inputStream.read_string();
                    throw new UnexpectedException(id);

                } catch (RemarshalException e) {
                    continue;
                }

            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);

            } finally {
                _releaseReply(inputStream);

            }
        }
    }

    @Override
    public void updateProjectScope(String rid, Collection rids) throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject localServant = _servant_preinvoke("updateProjectScope", projectServiceClass != null ? projectServiceClass : (projectServiceClass = classForName("com.ibm.is.common.project.ProjectService")));
                if (localServant != null) {
                    try {
                        // The collection is copied with the rid before the servant call, so the
                        // servant can keep or change it without touching the caller's collection.
                        Object[] args = Util.copyObjects(new Object[] { rid, rids }, _orb());
                        ((ProjectService) localServant.servant).updateProjectScope((String) args[0], (Collection) args[1]);
                        return;

                    } catch (Throwable throwable) {
                        throw Util.wrapException(
                                (Throwable) Util.copyObject(throwable, _orb()));

                    } finally {
                        _servant_postinvoke(localServant);
                    }
                }
                continue;
            }

            InputStream inputStream = null;
            try {
                try {
                    OutputStream outputStream = (OutputStream) _request("updateProjectScope", true);
                    // rid goes first and rids second, typed as String and Collection,
                    // and the receiving side reads them in that order.
                    outputStream.write_value(rid, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                    // As with the lists in addToProjectScope, rids must be Serializable, or the
                    // cast throws ClassCastException before anything is sent.
                    outputStream.write_value((Serializable) rids, collectionClass != null ? collectionClass : (collectionClass = classForName("java.util.Collection")));
                    _invoke(outputStream);
                    return;

                } catch (ApplicationException ex) {
                    inputStream = ex.getInputStream();
                    String id = inputStream.read_string();
                    throw new UnexpectedException(id);

                } catch (RemarshalException e) {
                    continue;
                }

            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);

            } finally {
                // Only an application exception stream can be held here, because the void reply is
                // never kept.
                _releaseReply(inputStream);

            }
        }
    }
}
