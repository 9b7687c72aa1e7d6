/*
 * Wraps the message-board endpoints under the govapi path with one method per call, and each
 * method returns the parsed response object. Every method builds a fresh RequestBuilder from an
 * absolute URL and the config inherited from BaseApi. It then passes a response class, an HTTP
 * method and the parameter object's map to request. No state is kept between calls beyond that
 * config. Uploading adds a file parameter, and deletion also puts the id in the path.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.api.BaseApi;
import com.solmelio.gansu.common.net.client.ApiConfig;
import com.solmelio.gansu.common.net.client.RequestBuilder;
import com.solmelio.gansu.common.net.client.request.HttpMethod;
import com.solmelio.gansu.common.net.client.request.RequestParam;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradSerchParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradUpLoadParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.GovDetailParams;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardDomainResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardTypeResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradDeptResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradLeaderResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradListResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradSerchResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradStatisticsResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradUpLoadResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.GovDetailResponse;

public class BoardDao extends BaseApi {

    /**
     * Every method below hands this config to its RequestBuilder, so all board requests share its
     * settings.
     */
    public BoardDao(Context context, ApiConfig config) {
        super(context, config);
    }

    /**
     * 上传图片
     */
    public BoradUpLoadResponse uploadBoardImage(BoradUpLoadParams param) {
        // All URLs in this class are absolute, whereas most MainDao methods pass relative paths.
        String url = "https://app-host.example/govapi/api/app/image/upload";
        RequestBuilder builder = new RequestBuilder(url, config);
        // The file from the params is wrapped as a request parameter named "file", separate from
        // the plain fields in the map.
        RequestParam file = builder.createParam("file", param.getFile());
        // HttpMethod.POSTFILE sends the file parameter along with the map's fields, and the reply
        // is parsed into BoradUpLoadResponse.
        return builder.request(BoradUpLoadResponse.class, HttpMethod.POSTFILE, param.getMap(), file);
    }

    /**
     * 获取详情
     */
    public GovDetailResponse getBoardDetail(GovDetailParams param) {
        String url = "https://app-host.example/govapi/api/getAppMessageBoradContent";
        RequestBuilder builder = new RequestBuilder(url, config);
        // GovDetailParams is also the input of deleteBoard, which reuses its id.
        return builder.request(GovDetailResponse.class, HttpMethod.GET, param.getMap());
    }

    /**
     * 获取问政领域
     */
    public BoardDomainResponse getBoardDomains(CommonParams param) {
        String url = "https://app-host.example/govapi/api/getAppMessageBoradDomain";
        RequestBuilder builder = new RequestBuilder(url, config);
        // Domains are fetched with POST. The leader, statistics, department and type lookups below
        // send the same CommonParams type with GET.
        return builder.request(BoardDomainResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * 获取领导列表
     */
    public BoradLeaderResponse getBoardLeaders(CommonParams param) {
        String url = "https://app-host.example/govapi/api/getAppMessageBoradLeaderList";
        RequestBuilder builder = new RequestBuilder(url, config);
        return builder.request(BoradLeaderResponse.class, HttpMethod.GET, param.getMap());
    }


    /**
     * 获取问政统计
     */
    public BoradStatisticsResponse getBoardStatistics(CommonParams param) {
        String url = "https://app-host.example/govapi/api/appMessageBoradStatistics";
        RequestBuilder builder = new RequestBuilder(url, config);
        // Like the other lookups here, statistics takes only the shared CommonParams and has no
        // filter type of its own.
        return builder.request(BoradStatisticsResponse.class, HttpMethod.GET, param.getMap());
    }

    /**
     * 查询单位
     */
    public BoradDeptResponse getBoardDepts(CommonParams param) {
        String url = "https://app-host.example/govapi/api/getAppMessageBoradDeptList";
        RequestBuilder builder = new RequestBuilder(url, config);
        return builder.request(BoradDeptResponse.class, HttpMethod.GET, param.getMap());
    }

    /**
     * 查询问政类型
     */
    public BoardTypeResponse getBoardTypes(CommonParams param) {
        String url = "https://app-host.example/govapi/api/getAppMessageBoardType";
        RequestBuilder builder = new RequestBuilder(url, config);
        return builder.request(BoardTypeResponse.class, HttpMethod.GET, param.getMap());
    }


    /**
     * 修改问政
     */
    public CommonResponse editBoard(BoradEditParams param) {
        String url = "https://app-host.example/govapi/api/editAppMessageBorad";
        RequestBuilder builder = new RequestBuilder(url, config);
        // Editing and adding take the same BoradEditParams and both POST its map; only the
        // endpoint path differs.
        return builder.request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }


    /**
     * 获取问政列表
     */
    public BoradListResponse getBoardList(BoradListParams param) {
        String url = "https://app-host.example/govapi/api/getAppMessageBoradList";
        RequestBuilder builder = new RequestBuilder(url, config);
        // The plain list uses GET with BoradListParams, while searchBoards below filters through a
        // POST with BoradSerchParams.
        return builder.request(BoradListResponse.class, HttpMethod.GET, param.getMap());
    }

    /**
     * 筛选问政列表
     */
    public BoradSerchResponse searchBoards(BoradSerchParams param) {
        String url = "https://app-host.example/govapi/api/getAppMessageBoradSearchList";
        RequestBuilder builder = new RequestBuilder(url, config);
        return builder.request(BoradSerchResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * 发布问政
     */
    public CommonResponse addBoard(BoradEditParams param) {
        String url = "https://app-host.example/govapi/api/addAppMessageBorad";
        RequestBuilder builder = new RequestBuilder(url, config);
        return builder.request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }


    /**
     * 删除问政
     */
    public CommonResponse deleteBoard(GovDetailParams param) {
        // The id is appended to the path after a slash and is also sent in the parameter map.
        String url = "https://app-host.example/govapi/api/deleteAppMessageBorad/" + param.getId();
        RequestBuilder builder = new RequestBuilder(url, config);
        return builder.request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }
}
