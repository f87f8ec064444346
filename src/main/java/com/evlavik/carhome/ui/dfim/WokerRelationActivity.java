/*
 * Returns the person relation type value as the dictionary id, so the inherited RelationActivity
 * selection screen lists relation types.
 */
package com.evlavik.carhome.ui.dfim;

import com.evlavik.model.command.SeletedType;

/**
 * 工作联系人与申请人关系（联系人关系）：字典（URL_1102, SeletedType.PersonRelationType）选择页，点选后以 "id"/"name" 返回。
 */
public class WokerRelationActivity extends RelationActivity {

    @Override
    protected String getEnumId() {
        return SeletedType.PersonRelationType.getValue();
    }
}
