/*
 * Holds one project's rid, name, description, creation time and last-access time; the constructor
 * sets all five fields and there are no setters.
 */
package com.ibm.is.common.project.model;

import java.io.Serializable;
import java.util.Date;

public class ProjectModel
	implements Serializable
{

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds while the fields
	 * stay unchanged.
	 */
	private static final long serialVersionUID = 6322248187063291115L;
	
	private String rid;
	private String name;
	private String desc;
	private Date createdOn;
	private Date lastAccess;
	
	public ProjectModel(
			String rid, String name, String desc, Date createdOn, Date lastAccess)
	{
		this.rid = rid;
		this.name = name;
		this.desc = desc;
		this.createdOn = createdOn;
		this.lastAccess = lastAccess;
	}
	
	public String getRid()
	{
		return rid;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getDescription()
	{
		return desc;
	}
	
	public Date getLastAccess(
			)
	{
		return lastAccess;
	}
	
	public Date getCreatedOn(
			)
	{
		return createdOn;
	}
}
