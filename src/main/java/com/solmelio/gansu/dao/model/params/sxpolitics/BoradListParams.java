package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/** Keys: page (from 1), pageSize. */
public class BoradListParams extends CommonParams {
}
