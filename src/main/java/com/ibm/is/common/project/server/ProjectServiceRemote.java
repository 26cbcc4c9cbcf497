/*
 * Remote EJB view of ProjectService, obtained from ProjectServiceHome.create and adding no methods
 * of its own.
 */
package com.ibm.is.common.project.server;

import com.ibm.is.common.project.ProjectService;

public interface ProjectServiceRemote
    extends javax.ejb.EJBObject, ProjectService
{

}
