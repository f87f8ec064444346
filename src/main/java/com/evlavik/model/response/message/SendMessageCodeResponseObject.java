package com.evlavik.model.response.message;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * Reply to sending an SMS code; only the base fields.
 */
public class SendMessageCodeResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 1L;
}
