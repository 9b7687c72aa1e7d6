/*
 * Latest version number, name, download URL and notes; ResultParser sets success from downloadUrl.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class VersionUpdateResult extends CommonResponse {
    public int versionCode;
    public String versionName;
    public String downloadUrl;
    public String content;
}
