/*
 * Tests BoardDao's message-board calls against the AppHost test server. Each test starts from two
 * messages, Road and then School, whose typeId is the first letter of the title.
 */
package com.solmelio.gansu.dao;

import static org.junit.Assert.*;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.*;

import java.io.*;

import okhttp3.Request;
import org.junit.*;

public class BoardDaoTest extends DaoTestBase {
    @Before
    public void addTwo() {
        // The tests expect School first in the list and Road to have id 1.
        for (String title : new String[] {"Road", "School"}) {
            board.addBoard(with(new BoradEditParams(), "title", title, "content", "text", "typeId", title.substring(0, 1),
                    "domainId", "1", "deptId", "2", "leaderId", "3", "images", "i.png"));
        }
    }

    @Test
    public void uploadBoardImage() throws IOException {
        // Writes p.png into the temp folder, the same path that the upload File then reads.
        serve("p.png", "\u0089PNG");
        String url = board.uploadBoardImage(new BoradUpLoadParams(new File(tmp.getRoot(), "p.png"))).url;
        // Fetching the returned URL must give back the bytes that were uploaded.
        assertEquals("\u0089PNG", host.client().newCall(new Request.Builder().url(url).build()).execute().body().string());
    }

    @Test
    public void addListAndDetail() {
        // Index 1 is Road, the older of the two messages.
        var b = board.getBoardDetail(new GovDetailParams(board.getBoardList(new BoradListParams()).list.get(1).id));
        assertEquals("Road text R 1 2 3 i.png", String.join(" ", b.title, b.content, b.typeId, b.domainId, b.deptId,
                b.leaderId, b.images));
    }

    @Test
    public void editBoard() {
        assertTrue(board.editBoard(with(new BoradEditParams(), "id", "1", "title", "Bridge"))._success);
        assertEquals("Bridge", board.getBoardDetail(new GovDetailParams("1")).title);
    }

    @Test
    public void deleteBoard() {
        assertTrue(board.deleteBoard(new GovDetailParams("1"))._success);
        // After deletion, the detail call reports failure through _success instead of throwing.
        assertFalse(board.getBoardDetail(new GovDetailParams("1"))._success);
    }

    @Test
    public void searchBoards() {
        // "hoo" matches only School, so a keyword may match any part of a title.
        assertEquals("School", board.searchBoards(with(new BoradSerchParams(), "keyword", "hoo")).list.get(0).title);
    }

    @Test
    public void lookupLists() {
        // A parameter set holding only siteId.
        var none = new CommonParams();
        assertEquals("Traffic Mayor Transport Suggestion", String.join(" ",
                board.getBoardDomains(none).list.get(0).name, board.getBoardLeaders(none).list.get(0).name,
                board.getBoardDepts(none).list.get(0).name, board.getBoardTypes(none).list.get(1).name));
    }

    @Test
    public void getBoardStatistics() {
        var statistics = board.getBoardStatistics(new CommonParams());
        // Two messages in all, one of them (School) with type S.
        assertEquals("2 1", statistics.total + " " + statistics.types.get("S"));
    }
}
