package com.solmelio.gansu.dao.model.params.user;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/** Keys: userId. */
public class PersonalIntegralParams extends CommonParams {
}
