package com.solmelio.gansu.dao;

import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.*;

import org.junit.Test;

public class Example extends DaoTestBase {
    /** Lists the site's channels, publishes a message on the board and reads back the newest one. */
    @Test
    public void run() {
        // An empty jsonPath makes getChannelList call the API instead of reading static JSON.
        main.getChannelList(new ChannelListParams("")).list.forEach(channel -> System.out.println(channel.name));
        board.addBoard(with(new BoradEditParams(), "title", "Hello board", "content", "From the example"));
        // Index 0 is the newest message, the one just added.
        System.out.println(board.getBoardList(new BoradListParams()).list.get(0).title);
    }
}
