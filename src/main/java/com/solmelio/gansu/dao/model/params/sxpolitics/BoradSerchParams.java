package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/** Keys, any of them: keyword, typeId, domainId, deptId. */
public class BoradSerchParams extends CommonParams {
}
