package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/** Keys: userId. */
public class OpenAppParams extends CommonParams {
}
