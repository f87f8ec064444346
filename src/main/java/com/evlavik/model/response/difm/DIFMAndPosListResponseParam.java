package com.evlavik.model.response.difm;

/**
 * A dealer-or-POS list row: the same record as DIFMListResponseParam, which callers use.
 */
public class DIFMAndPosListResponseParam extends DIFMListResponseParam {

	private static final long serialVersionUID = -1724190430508751055L;

}
