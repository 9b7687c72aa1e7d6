/*
 * Site id and name, filled by Gson from the site info reply.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class RequestSiteInfoResult extends CommonResponse {
    public String id;
    public String name;

    public String getId() {
        return id;
    }
}
