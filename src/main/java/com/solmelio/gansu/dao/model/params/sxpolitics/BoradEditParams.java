package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/** Keys: title, content, typeId, domainId, deptId, leaderId, images, userId; id to edit. */
public class BoradEditParams extends CommonParams {
}
