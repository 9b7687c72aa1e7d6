/*
 * One channel's id, code and name, either as a reply of its own or as a list item.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class ChannelInfoResponse extends CommonResponse {
    public String id;
    public String code;
    public String name;
}
