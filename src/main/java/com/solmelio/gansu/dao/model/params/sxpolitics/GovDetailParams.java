/*
 * Puts the id into the key map when constructed and keeps a copy for getId; a later put of "id"
 * changes only the map.
 */
package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class GovDetailParams extends CommonParams {
    private final String id;

    public GovDetailParams(String id) {
        this.id = id;
        put("id", id);
    }

    public String getId() {
        return id;
    }
}
