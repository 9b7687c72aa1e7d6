/*
 * A list of named point entries with their scores, the shape shared by point details and point
 * rules.
 */
package com.solmelio.gansu.dao.model.response.user;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;

public class IntegralDetailBaseResponse extends CommonResponse {
    public List<Item> list;

    public static class Item {
        public String name;
        public int score;
    }
}
