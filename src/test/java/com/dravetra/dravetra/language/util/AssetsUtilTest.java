/*
 * Checks how AssetsUtil reads language packs. A file on disk comes back as the same UTF-8 text. A
 * missing file or a missing asset gives an empty string rather than an error.
 */
package com.dravetra.dravetra.language.util;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AssetsUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsDownloadedLanguagePackAsUtf8() throws Exception {
        // Laid out as the language manager looks for a downloaded pack: lang/<site>/<language>.json
        File pack = new File(folder.getRoot(), "lang/us/ar.json");
        pack.getParentFile().mkdirs();
        // The Arabic and Chinese values make any decoding other than UTF-8 produce different text,
        // so the equality check also checks the charset.
        String json = "{\"cart_key\":\"سلة التسوق\",\"hello_key\":\"你好\"}";
        Files.write(pack.toPath(), json.getBytes(StandardCharsets.UTF_8));

        assertEquals(json, AssetsUtil.readFile(pack.getAbsolutePath()));
    }

    @Test
    public void missingPackOrAssetGivesEmptyText() {
        // Both the missing file path and the missing asset path must return empty text without
        // throwing.
        assertEquals("", AssetsUtil.readFile(new File(folder.getRoot(), "lang/us/xx.json").getAbsolutePath()));
        assertEquals("", AssetsUtil.readAssetFile("language/us/xx.json", RuntimeEnvironment.getApplication()));
    }
}
