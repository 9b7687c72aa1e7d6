/*
 * A list of id-name pairs, the shape shared by board domains, types, departments and leaders.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;

public class BoardDomainResponse extends CommonResponse {
    public List<Item> list;

    public static class Item {
        public String id;
        public String name;
    }
}
