package com.evlavik.model.response.sp;

import com.evlavik.model.response.upload.UploadListResponseParam;

/**
 * One merchant (SP) row; the same merchant record as UploadListResponseParam.
 */
public class SPListResponseParam extends UploadListResponseParam {
    private static final long serialVersionUID = 1L;
}
