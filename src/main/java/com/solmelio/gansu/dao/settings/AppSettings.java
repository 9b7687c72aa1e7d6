/*
 * Loads site.properties from the classpath beside this class on first use and answers the site id
 * from it. prepareSiteInfo is synchronized, so one thread loads while the others wait, and
 * getSiteId calls it every time.
 */
package com.solmelio.gansu.dao.settings;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Site settings that every request sends, read once from site.properties. */
public final class AppSettings {
    private static final Properties SITE = new Properties();

    public static synchronized void prepareSiteInfo() {
        // A file that loads but has no entries leaves the table empty, so it is read again on the
        // next call.
        if (SITE.isEmpty()) {
            try (InputStream in = AppSettings.class.getResourceAsStream("site.properties")) {
                SITE.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String getSiteId() {
        prepareSiteInfo();
        return SITE.getProperty("siteId");
    }
}
