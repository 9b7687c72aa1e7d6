/*
 * Reply to an image upload, giving the URL from which the file can be fetched.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

public class BoradUpLoadResponse extends CommonResponse {
    public String url;
}
