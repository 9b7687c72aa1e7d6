/*
 * Splash ad image and link; ResultParser sets success from imageUrl.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class SplashADResult extends CommonResponse {
    public String imageUrl;
    public String linkUrl;
}
