/*
 * Declares the remote project operations: listing, creating, updating and deleting ProjectModel
 * records, and reading or changing the rids in a project's scope. As a java.rmi.Remote interface,
 * each method declares RemoteException.
 */
package com.ibm.is.common.project;

import com.ibm.is.common.project.model.ProjectModel;
import com.ibm.is.common.project.model.ProjectScope;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Interface Stub for the WebSphere ProjectService entry point.
 * 
 */
public interface ProjectService 
	extends Remote
{
    public ProjectModel[] getProjectList()
		throws RemoteException;
    
    /**
     * Callers should also expect the unchecked SecurityException named in this signature.
     */
    public void deleteProject(String projectRid)
		throws RemoteException, SecurityException;
    
    public String createProject(ProjectModel project)
		throws RemoteException;
    
    public void updateProject(ProjectModel project)
		throws RemoteException;
    
    public void addToProjectScope(List projectRids, List assetRids) 
		throws RemoteException;

    public ProjectScope getScope(String rid)
    	throws RemoteException;
    
    public void updateProjectScope(String rid, Collection rids) 
		throws RemoteException;

}
