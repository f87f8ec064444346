package com.evlavik.model.response.carModel;

import com.evlavik.model.response.credit.SearchCarNumberResponseParam;

/**
 * A car model found by chassis number: the same record as SearchCarNumberResponseParam.
 */
public class CarModelResponseParam extends SearchCarNumberResponseParam {
    private static final long serialVersionUID = 1L;
}
