/*
 * A total message count and a count for each type key.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class BoradStatisticsResponse extends CommonResponse {
    public int total;
    public Map<String, Integer> types;
}
