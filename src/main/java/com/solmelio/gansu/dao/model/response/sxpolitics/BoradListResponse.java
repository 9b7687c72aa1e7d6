/*
 * A list of board messages together with a total count.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;

public class BoradListResponse extends CommonResponse {
    public int total;
    public List<GovDetailResponse> list;
}
