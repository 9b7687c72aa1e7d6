package com.solmelio.gansu.dao.settings;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The site settings that every request sends, read once from site.properties beside this class.
 */
public final class AppSettings {
    private static String siteId;

    public static synchronized void prepareSiteInfo() {
        if (siteId != null) {
            return;
        }
        Properties properties = new Properties();
        try (InputStream in = AppSettings.class.getResourceAsStream("site.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        siteId = properties.getProperty("siteId");
    }

    public static String getSiteId() {
        prepareSiteInfo();
        return siteId;
    }
}
