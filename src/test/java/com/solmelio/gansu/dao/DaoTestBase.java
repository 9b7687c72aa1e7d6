/*
 * Base for DAO tests run under Robolectric. Each test gets a fresh temporary folder, an AppHost
 * serving it, and a MainDao and a BoardDao that share one ApiConfig aimed at that host. serve
 * writes a file into the folder and returns its URL, and with fills a parameter set from
 * alternating keys and values.
 */
package com.solmelio.gansu.dao;

import apphost.AppHost;
import com.solmelio.gansu.common.net.client.ApiConfig;
import com.solmelio.gansu.dao.api.*;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

import java.io.*;
import java.nio.file.Files;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public abstract class DaoTestBase {
    /**
     * The host's client sends every URL under this base to the local AppHost.
     */
    static final String HOST = AppHost.HOST;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    AppHost host;
    MainDao main;
    BoardDao board;

    @Before
    public void start() throws IOException {
        // A new host for each test, so state such as added board messages does not carry over
        // between tests.
        host = new AppHost(tmp.getRoot());
        ApiConfig config = new ApiConfig(HOST, host.client());
        main = new MainDao(RuntimeEnvironment.getApplication(), config);
        board = new BoardDao(RuntimeEnvironment.getApplication(), config);
    }

    String serve(String name, String text) throws IOException {
        Files.writeString(new File(tmp.getRoot(), name).toPath(), text);
        // serve("v", text) returns HOST + "v".
        return HOST + name;
    }

    /**
     * Keys and values must come in pairs: with an odd count the last key reads past the array and
     * throws ArrayIndexOutOfBoundsException.
     */
    static <T extends CommonParams> T with(T params, String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }
}
