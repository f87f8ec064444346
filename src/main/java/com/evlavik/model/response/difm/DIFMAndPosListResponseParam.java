package com.evlavik.model.response.difm;

import java.io.Serializable;

/**
 * Has no fields, so any instance carries no data.
 */
public class DIFMAndPosListResponseParam implements Serializable {

	private static final long serialVersionUID = -1724190430508751055L;

}
