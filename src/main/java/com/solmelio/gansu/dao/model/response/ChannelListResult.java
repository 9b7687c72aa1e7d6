/*
 * Reply for channel lists: list holds channels, id the site or parent id, and children the
 * sub-channels of one parent. Gson fills the public fields by name.
 */
package com.solmelio.gansu.dao.model.response;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;

import java.util.List;

public class ChannelListResult extends CommonResponse {
    public String id;
    public List<ChannelInfoResponse> list;
    public List<ChannelInfoResponse> children;

    public String getId() {
        return id;
    }

    public List<ChannelInfoResponse> getChildren() {
        return children;
    }

    public void setList(List<ChannelInfoResponse> list) {
        this.list = list;
    }

    public void setChildren(List<ChannelInfoResponse> children) {
        this.children = children;
    }
}
