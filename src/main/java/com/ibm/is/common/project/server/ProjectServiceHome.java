package com.ibm.is.common.project.server;

public interface ProjectServiceHome
    extends javax.ejb.EJBHome
{
    public static final String JNDI_NAME = "ibm/wsis/isf/ejb/impl/ProjectService";
    /**
     * Component-local lookup name, valid only in a component that declares the ejb/ProjectService
     * reference.
     */
    public static final String COMP_NAME = "java:comp/env/ejb/ProjectService";

    /**
     * The create method. 
     * 
     * @return the project service remote interface
     */
    public abstract ProjectServiceRemote create()
        throws javax.ejb.CreateException, java.rmi.RemoteException;
}
