/*
 * Tests MainDao against the AppHost server: config, version and splash JSON, channel lists,
 * downloads, site info, and points earned by subscribing and opening the app. JSON passed to serve
 * uses Gson's lenient style, with names and strings left unquoted.
 */
package com.solmelio.gansu.dao;

import static org.junit.Assert.*;

import com.solmelio.gansu.common.net.client.ApiConfig;
import com.solmelio.gansu.dao.api.MainDao;
import com.solmelio.gansu.dao.model.params.main.*;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.*;

import java.io.*;
import java.nio.file.Files;
import java.util.List;

import okhttp3.OkHttpClient;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainDaoTest extends DaoTestBase {
    @Test
    public void unreachableServerGivesFailure() {
        // Loopback port 1 is expected to refuse connections, so getAppConfig must return a failure
        // with a message instead of throwing.
        var closed = new ApiConfig("http://127.0.0.1:1/", new OkHttpClient());
        var result = new MainDao(RuntimeEnvironment.getApplication(), closed).getAppConfig();
        assertFalse(result._success);
        assertNotNull(result.message);
    }

    @Test
    public void checkVersionUpdate() throws IOException {
        // downloadUrl "a" is present, so success is true.
        var v = main.checkVersionUpdate(new VersionUpdateParams(serve("v", "{versionCode:2,versionName:x,downloadUrl:a}")));
        assertEquals("true 2 x a", v._success + " " + v.versionCode + " " + v.versionName + " " + v.downloadUrl);
        // A URL the host does not serve gives a failure result rather than an exception.
        assertFalse(main.checkVersionUpdate(new VersionUpdateParams(HOST + "none"))._success);
    }

    @Test
    public void channelLists() throws IOException {
        // An empty JSON path makes the call go to the API; index 1 is the second channel.
        assertEquals("Video", main.getChannelList(new ChannelListParams("")).list.get(1).name);
        assertEquals("A", main.getChannelList(new ChannelListParams(serve("c", "{id:7,list:[{name:A}]}"))).list.get(0).name);
        // An empty channel list is reported as a failure.
        assertFalse(main.getChannelList(new ChannelListParams(serve("d", "{list:[]}")))._success);
        var children = main.getChildChannelList(with(new ChannelListParams(""), "code", "news"));
        // The children of "news" are expected in list, with children left null.
        assertEquals("Local null", children.list.get(0).name + " " + children.children);
    }

    @Test
    public void getChannelInfo() {
        assertEquals("Local", main.getChannelInfo(with(new ChannelInfoParams(), "id", "111")).name);
    }

    @Test
    public void getAppConfig() {
        assertEquals("red", main.getAppConfig().config.get("theme"));
    }

    @Test
    public void getSplashAd() throws IOException {
        var ad = main.getSplashAd(new RequestSplashADParam(serve("ad", "{imageUrl:i,linkUrl:l}")));
        assertEquals("true i l", ad._success + " " + ad.imageUrl + " " + ad.linkUrl);
    }

    @Test
    public void downloads() throws IOException {
        File out = tmp.newFolder();
        // Slot 0 keeps the read count from the latest done report; slot 1 keeps read plus length
        // from the single download.
        long[] last = new long[2];
        // Each file is saved under the last segment of its URL; b holds "beta", 4 bytes, and its
        // done report comes last.
        assertTrue(main.downloadFiles(out.getPath(), List.of(serve("a", "alpha"), serve("b", "beta")),
                (read, length, done) -> last[0] = done ? read : -1));
        assertEquals("beta 4", Files.readString(new File(out, "b").toPath()) + " " + last[0]);
        assertTrue(main.downloadFile(out + "/a", HOST + "none", (read, length, done) -> last[1] = read + length));
        assertEquals(200, last[1]);
        // A null callback is accepted, and a missing URL makes the whole batch report failure.
        assertFalse(main.downloadFiles(out.getPath(), List.of(HOST + "none", HOST + "c"), null));
        // Still only a and b, so the failed batch left no file and no .part behind.
        assertEquals(2, out.list().length);
    }

    @Test
    public void getSiteInfo() {
        assertEquals("1001 Provincial News", main.getSiteInfo(true).id + " " + main.getSiteInfo(false).name);
    }

    @Test
    public void subscribeAndOpenAppEarnPoints() {
        // Opening the app and subscribing each record a point entry for user u; the detail list
        // has subscribe second, and the entries total 7 points.
        assertTrue(main.reportOpenApp(with(new OpenAppParams(), "userId", "u"))._success);
        assertTrue(main.subscribe(with(new CommonParams(), "userId", "u", "id", "11"))._success);
        assertEquals("subscribe", main.getIntegralDetail(with(new IntegralDetailParams(), "userId", "u")).list.get(1).name);
        assertEquals(7, main.getPersonalIntegral(with(new PersonalIntegralParams(), "userId", "u")).score);
        // Two point rules are expected.
        assertEquals(2, main.getIntegralRule(new IntegralRuleParams()).list.size());
    }
}
