/*
 * A Serializable record with no fields of its own, so an instance carries no data values.
 */
package com.evlavik.model.response.difm;

import java.io.Serializable;

public class DIFMAuditResponseParam implements Serializable {

	private static final long serialVersionUID = -1724190430508751055L;
}
