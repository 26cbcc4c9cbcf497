/*
 * Client-side proxy that implements ProjectService by sending each call to a remote CORBA object
 * over RMI-IIOP, or to a servant in the same ORB when one is available. Every method runs the same
 * loop. When the target is remote, it marshals the arguments into a request, invokes it and
 * unmarshals the reply. When the target is local, it borrows the servant, copies arguments and
 * results so callers keep pass-by-value behaviour, and releases the servant afterwards. A
 * remarshal request and a missing local servant both restart the loop, and the static Class fields
 * are shared, lazily filled caches used to type the marshalled values.
 */
package com.ibm.is.common.project;

import com.ibm.is.common.project.model.ProjectModel;
import com.ibm.is.common.project.model.ProjectScope;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;
import java.util.List;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _ProjectService_Stub extends Stub implements ProjectService
{
  /**
   * Repository id returned by _ids so the ORB can tell which remote interface this stub
   * represents; it names ProjectService and must match the id the server side advertises.
   */
  private static final String[] _type_ids = {
    "RMI:com.ibm.is.common.project.ProjectService:0000000000000000"
  };

  /**
   * Class objects resolved on first use through classForName and then reused by every method; each
   * is filled independently, so a field stays null until some method that needs that type runs.
   */
  static Class modelArrayClass;
  static Class serviceClass;
  static Class stringClass;
  static Class modelClass;
  static Class listClass;
  static Class scopeClass;
  static Class collectionClass;

  public String[] _ids()
  {
    return _type_ids;
  }

  public void addToProjectScope(List projectRids, List assetRids)
    throws RemoteException
  {
    // The loop exists only for retries: the remote branch continues on RemarshalException and the
    // local branch continues when no servant is handed out, while every successful path returns
    // from inside it.
    while (true) {
      // Util.isLocal is asked again on each attempt, so one call can switch between the remote and
      // local branches across iterations.
      if (!Util.isLocal(this))
      {
        InputStream $in = null;
        try {
          try {
            OutputStream $out = (OutputStream)_request("addToProjectScope", true);
            // Both lists are cast to Serializable and written as values typed java.util.List; a
            // List implementation that is not Serializable fails the cast with ClassCastException,
            // which none of the catches below handle.
            $out.write_value((Serializable)projectRids, listClass == null ? (listClass = classForName("java.util.List")) : listClass);
            $out.write_value((Serializable)assetRids, listClass == null ? (listClass = classForName("java.util.List")) : listClass);

            // The reply stream is ignored because the operation returns nothing; only exceptions
            // carry data back.
            _invoke($out);
            return;
          } catch (ApplicationException $ex)
          {
            // An ApplicationException means the server raised a declared exception, but this
            // interface declares none beyond RemoteException, so the repository id read from the
            // reply is reported as UnexpectedException.
            $in = $ex.getInputStream();

            String _id = $in.read_string();
            throw new UnexpectedException(_id);
          }
          catch (RemarshalException $rm) {
            // the request has to be sent again
            continue;
          }
        } catch (SystemException $ex) {
          // CORBA system exceptions are converted into a RemoteException so callers see only RMI
          // exception types.
          throw Util.mapSystemException($ex);
        } finally {
          // Runs on every exit from the remote branch, including return and continue, so each
          // attempt's reply stream is handed back before the next attempt.
          _releaseReply($in);
        }
      }
      // Asks the ORB for a colocated servant that implements ProjectService; null means it cannot
      // be used in-process right now, so the loop retries, and the next pass may take the remote
      // path.
      ServantObject $so = _servant_preinvoke("addToProjectScope", 
        (serviceClass == null) ? (serviceClass = classForName("com.ibm.is.common.project.ProjectService")) : serviceClass);
      if ($so == null)
        continue;
      // Both arguments are copied together in one copyObjects call so that objects shared between
      // the two lists stay shared in the copies, and the servant never works on the caller's own
      // lists.
      try { Object[] $args = Util.copyObjects(new Object[] { 
          projectRids, assetRids }, _orb());

        ((ProjectService)$so.servant).addToProjectScope((List)$args[0], (List)$args[1]); return; } catch (Throwable $ex) {
        // Any throwable from the servant is copied first so the caller does not share the instance
        // with the servant, then wrapException turns it into the client-side exception for this
        // call.
        throw Util.wrapException((Throwable)Util.copyObject($ex, _orb()));
      } finally {
        // Releases the servant obtained by _servant_preinvoke, even when the call throws.
        _servant_postinvoke($so);
      }
    }
  }

  /**
   * Loads a class by name for the cached Class fields; a missing class is reported as
   * NoClassDefFoundError, an unchecked error, so the stub methods need not declare
   * ClassNotFoundException.
   */
  static Class classForName(String string)
  {
    try
    {
      return Class.forName(string);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public String createProject(ProjectModel model)
    throws RemoteException
  {
    while (true) {
      if (!Util.isLocal(this))
      {
        org.omg.CORBA_2_3.portable.InputStream $in = null;
        try {
          try {
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createProject", true);
            $out.write_value(model, modelClass == null ? (modelClass = classForName("com.ibm.is.common.project.model.ProjectModel")) : modelClass);

            // Unlike the void operations, the reply stream is kept so the returned String can be
            // read; it is released in the finally block.
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
            return (String)$in.read_value(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
          } catch (ApplicationException $ex)
          {
            $in = (org.omg.CORBA_2_3.portable.InputStream)$ex.
              getInputStream();

            String _id = $in.read_string();
            throw new UnexpectedException(_id);
          }
          catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException $ex) {
          throw Util.mapSystemException($ex);
        } finally {
          _releaseReply($in);
        }
      }
      ServantObject $so = _servant_preinvoke("createProject", 
        (serviceClass == null) ? (serviceClass = classForName("com.ibm.is.common.project.ProjectService")) : serviceClass);
      if ($so == null)
        continue;
      // The model is copied before the servant sees it, so changes the servant makes to its
      // argument do not reach the caller's object, as with a remote call; the returned String is
      // not copied.
      try { ProjectModel $arg_model = (ProjectModel)Util.copyObject(model, _orb());
        return ((ProjectService)$so.servant).createProject($arg_model); } catch (Throwable $ex) {
        throw Util.wrapException((Throwable)Util.copyObject($ex, _orb()));
      } finally {
        _servant_postinvoke($so);
      }
    }
  }

  public void deleteProject(String projectRid)
    throws RemoteException
  {
    while (true) {
      if (!Util.isLocal(this))
      {
        InputStream $in = null;
        try {
          try {
            OutputStream $out = (OutputStream)_request("deleteProject", true);
            $out.write_value(projectRid, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

            _invoke($out);
            return;
          } catch (ApplicationException $ex)
          {
            $in = $ex.getInputStream();

            String _id = $in.read_string();
            throw new UnexpectedException(_id);
          }
          catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException $ex) {
          throw Util.mapSystemException($ex);
        } finally {
          _releaseReply($in);
        }
      }
      ServantObject $so = _servant_preinvoke("deleteProject", 
        (serviceClass == null) ? (serviceClass = classForName("com.ibm.is.common.project.ProjectService")) : serviceClass);
      if ($so == null)
        continue;
      // projectRid is passed without copying because String is immutable.
      try { ((ProjectService)$so.servant).deleteProject(projectRid); return; } catch (Throwable $ex) {
        throw Util.wrapException((Throwable)Util.copyObject($ex, _orb()));
      } finally {
        _servant_postinvoke($so);
      }
    }
  }

  public ProjectModel[] getProjectList()
    throws RemoteException
  {
    while (true) {
      if (!Util.isLocal(this))
      {
        org.omg.CORBA_2_3.portable.InputStream $in = null;
        try {
          try {
            // The operation is sent as _get_projectList rather than getProjectList, the name
            // RMI-IIOP gives to a read of the projectList property; the local branch passes the
            // same name to _servant_preinvoke.
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_projectList", 
              true));
            // The array type is loaded by its binary class name, so the reply is unmarshalled as
            // ProjectModel[] rather than as a single model.
            return (ProjectModel[])$in.read_value(modelArrayClass == null ? (modelArrayClass = classForName("[Lcom.ibm.is.common.project.model.ProjectModel;")) : modelArrayClass);
          } catch (ApplicationException $ex)
          {
            $in = (org.omg.CORBA_2_3.portable.InputStream)$ex.
              getInputStream();

            String _id = $in.read_string();
            throw new UnexpectedException(_id);
          }
          catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException $ex) {
          throw Util.mapSystemException($ex);
        } finally {
          _releaseReply($in);
        }
      }
      ServantObject $so = _servant_preinvoke("_get_projectList", 
        (serviceClass == null) ? (serviceClass = classForName("com.ibm.is.common.project.ProjectService")) : serviceClass);
      if ($so == null)
        continue;
      try {
        // The servant's array is copied before it is returned, so the caller cannot modify objects
        // the servant still holds.
        return (ProjectModel[])Util.copyObject(((ProjectService)$so.servant).getProjectList(), _orb()); } catch (Throwable $ex) {
        throw Util.wrapException((Throwable)Util.copyObject($ex, _orb()));
      } finally {
        _servant_postinvoke($so);
      }
    }
  }

  public ProjectScope getScope(String rid)
    throws RemoteException
  {
    while (true) {
      if (!Util.isLocal(this))
      {
        org.omg.CORBA_2_3.portable.InputStream $in = null;
        try {
          try {
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getScope", true);
            $out.write_value(rid, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
            return (ProjectScope)$in.read_value(scopeClass == null ? (scopeClass = classForName("com.ibm.is.common.project.model.ProjectScope")) : scopeClass);
          } catch (ApplicationException $ex)
          {
            $in = (org.omg.CORBA_2_3.portable.InputStream)$ex.
              getInputStream();

            String _id = $in.read_string();
            throw new UnexpectedException(_id);
          }
          catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException $ex) {
          throw Util.mapSystemException($ex);
        } finally {
          _releaseReply($in);
        }
      }
      ServantObject $so = _servant_preinvoke("getScope", 
        (serviceClass == null) ? (serviceClass = classForName("com.ibm.is.common.project.ProjectService")) : serviceClass);
      if ($so == null)
        continue;
      try {
        // rid is passed unchanged, while the returned scope is copied so the caller and the
        // servant never share it.
        return (ProjectScope)Util.copyObject(((ProjectService)$so.servant).getScope(rid), _orb()); } catch (Throwable $ex) {
        throw Util.wrapException((Throwable)Util.copyObject($ex, _orb()));
      } finally {
        _servant_postinvoke($so);
      }
    }
  }

  public void updateProject(ProjectModel model)
    throws RemoteException
  {
    while (true) {
      if (!Util.isLocal(this))
      {
        InputStream $in = null;
        try {
          try {
            OutputStream $out = (OutputStream)_request("updateProject", true);
            $out.write_value(model, modelClass == null ? (modelClass = classForName("com.ibm.is.common.project.model.ProjectModel")) : modelClass);

            _invoke($out);
            return;
          } catch (ApplicationException $ex)
          {
            $in = $ex.getInputStream();

            String _id = $in.read_string();
            throw new UnexpectedException(_id);
          }
          catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException $ex) {
          throw Util.mapSystemException($ex);
        } finally {
          _releaseReply($in);
        }
      }
      ServantObject $so = _servant_preinvoke("updateProject", 
        (serviceClass == null) ? (serviceClass = classForName("com.ibm.is.common.project.ProjectService")) : serviceClass);
      if ($so == null)
        continue;
      // The servant updates the copied model; the caller's instance is unaffected by anything the
      // servant does to its argument.
      try { ProjectModel $arg_model = (ProjectModel)Util.copyObject(model, _orb());
        ((ProjectService)$so.servant).updateProject($arg_model); return; } catch (Throwable $ex) {
        throw Util.wrapException((Throwable)Util.copyObject($ex, _orb()));
      } finally {
        _servant_postinvoke($so);
      }
    }
  }

  public void updateProjectScope(String rid, Collection rids)
    throws RemoteException
  {
    while (true) {
      if (!Util.isLocal(this))
      {
        InputStream $in = null;
        try {
          try {
            OutputStream $out = (OutputStream)_request("updateProjectScope", true);
            $out.write_value(rid, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

            // rids is written typed as java.util.Collection and, like the list arguments of
            // addToProjectScope, must be Serializable for the cast to succeed.
            $out.write_value((Serializable)rids, collectionClass == null ? (collectionClass = classForName("java.util.Collection")) : collectionClass);

            _invoke($out);
            return;
          } catch (ApplicationException $ex)
          {
            $in = $ex.getInputStream();

            String _id = $in.read_string();
            throw new UnexpectedException(_id);
          }
          catch (RemarshalException $rm) {
            continue;
          }
        } catch (SystemException $ex) {
          throw Util.mapSystemException($ex);
        } finally {
          _releaseReply($in);
        }
      }
      ServantObject $so = _servant_preinvoke("updateProjectScope", 
        (serviceClass == null) ? (serviceClass = classForName("com.ibm.is.common.project.ProjectService")) : serviceClass);
      if ($so == null)
        continue;
      // rid and rids are copied in one call so any sharing between them survives, even though rid
      // alone, being a String, would not need copying.
      try { Object[] $args = Util.copyObjects(new Object[] { 
          rid, rids }, _orb());

        ((ProjectService)$so.servant).updateProjectScope((String)$args[0], (Collection)$args[1]); return; } catch (Throwable $ex) {
        throw Util.wrapException((Throwable)Util.copyObject($ex, _orb()));
      } finally {
        _servant_postinvoke($so);
      }
    }
  }
}
