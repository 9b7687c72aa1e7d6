/*
 * One board message with its classification ids and images; it is also the item type of board
 * lists and search results.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

public class GovDetailResponse extends CommonResponse {
    public String id;
    public String title;
    public String content;
    public String typeId;
    public String domainId;
    public String deptId;
    public String leaderId;
    public String images;
    public String userId;
}
