package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/** Keys: id. */
public class ChannelInfoParams extends CommonParams {
}
