/*
 * Plain unit tests of three utilities. DateUtils turns server timestamps into relative or short
 * dates. DataCleanManager measures, formats and deletes a cache folder. EmptyUtils checks strings,
 * collections, maps and objects for emptiness. The date inputs are built from the current time
 * with ago, so the cases hold on whatever day the test runs.
 */
package com.eltalio.etuoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eltalio.etuoke.utils.DataCleanManager;
import com.eltalio.etuoke.utils.DateUtils;
import com.eltalio.etuoke.utils.EmptyUtils;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules of the utilities behind the news times, the cache size and every empty check. */
public class UtilsTest extends AppCase {
    /**
     * Formats the moment that lies millis before now with the given pattern in the China locale,
     * producing input as the server would send it.
     */
    private static String ago(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(System.currentTimeMillis() - millis);
    }

    @Test
    public void newsAndArticleDates() {
        String server = "yyyy-MM-dd HH:mm:ss";
        // 20 s ago gives the just-now text. 5 min 20 s reads as five minutes and 3 h 20 s as three
        // hours, so the leftover seconds are dropped.
        assertEquals("刚刚", DateUtils.formatNewsDate(ago(20_000, server)));
        assertEquals("5分钟前", DateUtils.formatNewsDate(ago(5 * 60_000 + 20_000, server)));
        assertEquals("3小时前", DateUtils.formatNewsDate(ago(3 * 3600_000 + 20_000, server)));
        long days = 3 * 24 * 3600_000L;
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(System.currentTimeMillis() - days);
        // Three days back can cross New Year, so the expected short date drops the year only when
        // both dates fall in the same year.
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(ago(days, thisYear ? "MM-dd" : "yyyy-MM-dd"), DateUtils.formatNewsDate(ago(days, server)));
        // A date from another year keeps its year and loses its time of day.
        assertEquals("2019-03-05", DateUtils.formatNewsDate("2019-03-05 08:30:00"));
        assertEquals("2019-03-05", DateUtils.formatArticleDate("2019-03-05 08:30:00"));
        // Input that is not a timestamp comes back unchanged, and null becomes the empty string.
        assertEquals("昨天", DateUtils.formatNewsDate("昨天"));
        assertEquals("", DateUtils.formatNewsDate(null));
    }

    @Test
    public void cacheFolderSizeAndClear() throws Exception {
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "t");
        assertTrue(new File(cache, "img/sub").mkdirs());
        Files.write(new File(cache, "a.bin").toPath(), new byte[1024]);
        Files.write(new File(cache, "img/sub/b.bin").toPath(), new byte[2048]);
        // 1024 + 2048 bytes gives 3072, so the file inside the nested folder is counted too.
        assertEquals(3072, DataCleanManager.getFolderSize(cache));
        assertEquals("3.00KB", DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(cache)));
        // Each unit step divides by 1024 and the result is shown with two decimals: 512 bytes is
        // 0.50KB, and 1.5 × 1024 × 1024 bytes is 1.50MB.
        assertEquals("0.50KB", DataCleanManager.getFormatSize(512));
        assertEquals("1.50MB", DataCleanManager.getFormatSize(1.5 * 1024 * 1024));
        assertEquals("2.00GB", DataCleanManager.getFormatSize(2.0 * 1024 * 1024 * 1024));
        // deleteDir removes the folder together with its subfolders and files, and reports
        // success.
        assertTrue(DataCleanManager.deleteDir(cache));
        assertFalse(cache.exists());
    }

    @Test
    public void emptyChecks() {
        assertTrue(EmptyUtils.isEmpty(null));
        assertTrue(EmptyUtils.isEmpty(""));
        assertTrue(EmptyUtils.isEmpty(List.of()));
        assertTrue(EmptyUtils.isEmpty(Map.of()));
        // A blank string counts as not empty, and so does a plain Object.
        assertTrue(EmptyUtils.isNotEmpty(" "));
        assertTrue(EmptyUtils.isNotEmpty(List.of(1)));
        assertTrue(EmptyUtils.isNotEmpty(Map.of("k", 1)));
        assertTrue(EmptyUtils.isNotEmpty(new Object()));
        assertFalse(EmptyUtils.isNotEmpty(null));
    }
}
