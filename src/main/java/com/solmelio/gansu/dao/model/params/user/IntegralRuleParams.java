package com.solmelio.gansu.dao.model.params.user;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/** No keys. */
public class IntegralRuleParams extends CommonParams {
}
