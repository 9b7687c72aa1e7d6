package com.solmelio.gansu.dao.model.params.user;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/** No keys beyond siteId. */
public class IntegralRuleParams extends CommonParams {
}
