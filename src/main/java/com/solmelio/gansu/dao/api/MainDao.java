/*
 * Collects the app's configuration, channel, site, splash-ad, version, file-download, points and
 * statistics calls against the remote API. Most methods build a RequestBuilder from a relative
 * path plus the inherited config, and request parses the reply into the given class. Version and
 * splash calls instead fetch the raw body from a URL supplied in the params and hand it to
 * ResultParser. Channel and site lookups can switch to a static JSON file, where success is judged
 * by whether an id came back. downloadFiles calls downloadFile once per URL and stops at the first
 * failure.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.api.BaseApi;
import com.solmelio.gansu.common.net.client.ApiConfig;
import com.solmelio.gansu.common.net.client.RequestBuilder;
import com.solmelio.gansu.common.net.client.request.HttpMethod;
import com.solmelio.gansu.common.net.client.request.RequestParam;
import com.solmelio.gansu.common.net.progress.ProgressHelper.ProgressHandler.ProgressCallback;
import com.solmelio.gansu.common.util.LogUtil;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.user.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.parse.ResultParser;
import com.solmelio.gansu.dao.settings.AppSettings;

import java.io.File;
import java.util.List;

public class MainDao extends BaseApi {
    public MainDao(Context context, ApiConfig config) {
        super(context, config);
    }

    /**
     * 版本更新
     */
    public VersionUpdateResult checkVersionUpdate(VersionUpdateParams param) {
        String url = param.getJsonUrl();
        RequestBuilder builder = new RequestBuilder(url, config);
        // requestRaw returns the unparsed body, so ResultParser decodes the version data rather
        // than the builder.
        return ResultParser.parseVersionUpdate(builder.requestRaw("", HttpMethod.GET));
    }

    /**
     * 获取频道列表
     */
    public ChannelListResult getChannelList(ChannelListParams param) {
        // With no JSON path, the API endpoint is POSTed with the params. Otherwise the path is
        // fetched directly by GET with no parameters.
        if (TextUtils.isEmpty(param.getJsonPath())) {
            String url = "configapi/api/config/channel/getChannelList";
            RequestBuilder builder = new RequestBuilder(url, config);
            return builder.request(ChannelListResult.class, HttpMethod.POST, param.getMap());
        }

        String url = param.getJsonPath();
        RequestBuilder builder = new RequestBuilder(url, config);
        ChannelListResult result = builder.request(ChannelListResult.class, HttpMethod.GET, null);
        // The success flag comes from the parsed id, so a reply with an empty or missing id is
        // reported as a failure.
        result.set_success(!TextUtils.isEmpty(result.getId()));
        return result;
    }


    /**
     * 获取站点配置项
     */
    public AppConfigBean getAppConfig() {
        String url = "configapi/api/config/appTpl/getClienttplData";
        RequestBuilder builder = new RequestBuilder(url, config);
        // A fresh CommonParams supplies the request fields, so this call takes no input from the
        // caller.
        return builder.request(AppConfigBean.class, HttpMethod.POST, new CommonParams().getMap());
    }

    /**
     * 开机广告
     */
    public SplashADResult getSplashAd(RequestSplashADParam param) {
        String url = param.getJsonUrl();
        RequestBuilder builder = new RequestBuilder(url, config);
        // Follows the same pattern as checkVersionUpdate: the raw body comes from the params' URL
        // and is parsed by ResultParser.
        return ResultParser.parseSplashAd(builder.requestRaw("", HttpMethod.GET));
    }


    /**
     * 下载文件
     */
    public boolean downloadFile(String filePath, String url, ProgressCallback callback) {
        boolean result = false;
        // If either argument is null, the call returns false before any file or network work.
        if (filePath == null || url == null) {
            return false;
        }

        try {
            File file = new File(filePath);
            // A file already at the target path counts as downloaded: the callback gets a finished
            // 100-of-100 report and no request is made.
            if (file.exists()) {
                if (callback != null) {
                    callback.onProgress(100L, 100L, true);
                }
                return true;
            }
            // Only one trailing slash is removed, so .../img/a.png/ becomes .../img/a.png.
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }

            RequestBuilder builder = new RequestBuilder(url, config);
            RequestParam fileParam = builder.createParam("file", file);
            // The target file and the progress callback are handed to the builder as named params
            // of the DOWNLOAD request.
            RequestParam callbackParam = builder.createParam("callback", callback);
            // execute returns an int, and only 0 counts as success; any other value leaves result
            // false.
            if (0 == builder.execute("", HttpMethod.DOWNLOAD, fileParam, callbackParam)) {
                result = true;
            }
        } catch (Exception e) {
            LogUtil.logError("MainDao " + e.getMessage());
        }
        return result;
    }

    /**
     * 依次下载文件，任一失败即停止
     */
    public boolean downloadFiles(String basePath, List<String> urls, ProgressCallback callback) {
        boolean downloadResult = false;

        // A null or empty list returns false, so an empty batch is not reported as success.
        if (urls == null || urls.isEmpty()) {
            return false;
        }

        for (String path : urls) {
            int start = path.lastIndexOf("/", path.length() - 2);
            String fileName = path.substring(start);
            String localPath = basePath + fileName;

            // The same callback is passed for each file, so its progress starts over for each URL.
            // Files already on disk pass without a request.
            downloadResult = downloadFile(localPath, path, callback);
            if (!downloadResult) {
                // The first failure stops the loop: later URLs are not tried, and files fetched
                // before it stay on disk.
                break;
            }
        }
        // This is the result of the last attempted download, so it is true only if every URL
        // succeeded.
        return downloadResult;
    }

    /**
     * 获取频道详情
     */
    public ChannelInfoResponse getChannelInfo(ChannelInfoParams param) {
        String url = "configapi/api/config/channel/getChannelById";
        RequestBuilder builder = new RequestBuilder(url, config);
        return builder.request(ChannelInfoResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * 获取频道列表
     */
    public ChannelListResult getChildChannelList(ChannelListParams param) {
        // Same two branches as getChannelList: an API POST when no JSON path is set, and a
        // static-file GET otherwise.
        if (TextUtils.isEmpty(param.getJsonPath())) {
            String url = "configapi/api/config/channel/getChildChannelListByCode";
            RequestBuilder builder = new RequestBuilder(url, config);
            ChannelListResult result = builder.request(ChannelListResult.class, HttpMethod.POST, param.getMap());
            // Children from the API reply are moved into list and children is cleared, so callers
            // read list whichever branch ran. A null children leaves the result untouched.
            if (result.getChildren() != null) {
                result.setList(result.getChildren());
                result.setChildren(null);
            }
            return result;
        }

        String url = param.getJsonPath();
        RequestBuilder builder = new RequestBuilder(url, config);
        ChannelListResult result = builder.request(ChannelListResult.class, HttpMethod.GET, null);
        // As in getChannelList, success here depends only on a non-empty id in the file.
        result.set_success(!TextUtils.isEmpty(result.getId()));
        return result;
    }


    /**
     * 获取站点信息
     */
    public RequestSiteInfoResult getSiteInfo(boolean useStaticFile) {
        if (useStaticFile) {
            // AppSettings.prepareSiteInfo runs before the static file is fetched, and only on this
            // branch.
            AppSettings.prepareSiteInfo();
            String url = "https://app-host.example/json/config/site.sitejson";
            RequestBuilder builder = new RequestBuilder(url, config);
            RequestSiteInfoResult result = builder.request(RequestSiteInfoResult.class, HttpMethod.GET, null);
            // The public _success field is assigned directly, and an empty id marks the static
            // result as failed.
            result._success = !TextUtils.isEmpty(result.getId());
            return result;
        }
        String url = "configapi/api/config/site/getSiteInfo";
        RequestBuilder builder = new RequestBuilder(url, config);
        // The API branch uses GET with a fresh CommonParams map rather than one from the caller.
        return builder.request(RequestSiteInfoResult.class, HttpMethod.GET, new CommonParams().getMap());
    }

    /**
     * 订阅
     */
    public CommonResponse subscribe(CommonParams param) {
        String url = "memberapi/api/member/subscribe";
        RequestBuilder builder = new RequestBuilder(url, config);
        return builder.request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * 获取个人积分累计列表
     */
    public IntegralDetailBaseResponse getIntegralDetail(IntegralDetailParams param){
        String url = "integralapi/api/integral/detail/list";
        RequestBuilder builder = new RequestBuilder(url, config);
        // The points calls here all POST their params' maps to integral paths and differ only in
        // path and response type.
        return builder.request(IntegralDetailBaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * 获取个人积分详情
     */
    public PersonalIntegralResponse getPersonalIntegral(PersonalIntegralParams param) {
        String url = "integralapi/api/integral/user/query";
        RequestBuilder builder = new RequestBuilder(url, config);
        return builder.request(PersonalIntegralResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * 获取积分规则列表
     */
    public IntegralRuleResponse getIntegralRule(IntegralRuleParams param) {
        String url = "integralapi/api/integral/rule/display";
        RequestBuilder builder = new RequestBuilder(url, config);
        return builder.request(IntegralRuleResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * 上报打开应用统计
     */
    public CommonResponse reportOpenApp(OpenAppParams param) {
        String url = "operationapi/api/operation/statistics/openApp";
        RequestBuilder builder = new RequestBuilder(url, config);
        // Open-app statistics are sent with GET, unlike the POSTed points calls above.
        return builder.request(CommonResponse.class, HttpMethod.GET, param.getMap());
    }

}
