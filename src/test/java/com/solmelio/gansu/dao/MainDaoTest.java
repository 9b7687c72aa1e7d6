package com.solmelio.gansu.dao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.solmelio.gansu.common.net.client.ApiConfig;
import com.solmelio.gansu.dao.api.MainDao;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;

import java.net.ServerSocket;

import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainDaoTest {
    @Test
    public void unreachableServerGivesFailureNotNull() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ApiConfig config = new ApiConfig("http://127.0.0.1:" + port + "/", new OkHttpClient());
        AppConfigBean result = new MainDao(RuntimeEnvironment.getApplication(), config).getAppConfig();
        assertFalse(result._success);
        assertNotNull(result.message);
    }
}
