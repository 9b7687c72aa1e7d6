/*
 * A user's point total as a single integer score.
 */
package com.solmelio.gansu.dao.model.response.user;

import com.solmelio.gansu.common.base.CommonResponse;

public class PersonalIntegralResponse extends CommonResponse {
    public int score;
}
