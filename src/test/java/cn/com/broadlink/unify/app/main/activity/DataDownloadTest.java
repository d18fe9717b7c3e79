/*
 * A Robolectric test of "Download my data", rendered with native graphics so the written GIF can
 * be decoded back into pixels. It adds one lamp, goes from the Me tab through settings and About
 * to the download screen, and waits for the saved toast. It then checks the single file under the
 * app's pictures directory. frames walks the GIF's blocks to count image descriptors, and ink
 * samples 50-pixel rows of the decoded bitmap to check which rows and halves hold text.
 */
package cn.com.broadlink.unify.app.main.activity;

import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.addFromLan;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.nextStarted;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.open;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.signInAtHome;
import static cn.com.broadlink.unify.app.product.AddDeviceFromLanTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.Philips.coolhome.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.com.broadlink.unify.app.product.AddDeviceFromLanTest;

/** "Download my data" from the Me tab: the GIF written under the app's pictures holds one text row per line of the user's data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataDownloadTest {

    /**
     * The shared cloud, device file and teardown from AddDeviceFromLanTest.
     */
    @Rule
    public final TestRule cloud = AddDeviceFromLanTest.cloud();

    @Test
    public void exportWritesGifOfTheUsersDevices() throws Exception {
        addFromLan(signInAtHome("13920000201"), "a0:43:b0:00:00:a1", "Reading lamp");
        // A newly built home loads the family with the lamp just added.
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        home.findViewById(R.id.ll_menu).findViewWithTag("TAB_ME").performClick();
        // Lets the tab switch finish before the settings icon on the Me tab is tapped.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.iv_setting).performClick();
        Activity hub = open(nextStarted(home));
        hub.findViewById(R.id.sv_about).performClick();
        Activity about = open(nextStarted(hub));
        about.findViewById(R.id.siv_download_data).performClick();
        Activity download = open(nextStarted(about));
        download.findViewById(R.id.btn_download).performClick();
        waitFor(() -> "Your data was saved to the phone's pictures.".equals(ShadowToast.getTextOfLatestToast()));

        // Exactly one file is expected, so nothing else must be written to this directory during
        // the test.
        File[] files = download.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, files.length);
        byte[] gif = Files.readAllBytes(files[0].toPath());
        // The first six bytes are the GIF89a signature.
        assertEquals("GIF89a", new String(gif, 0, 6, StandardCharsets.US_ASCII));
        assertEquals(1, frames(gif));
        // Rows of 50 px: account, "Device list", name/MAC titles, the lamp, then blank, line, "Shared devices", line, blank.
        Bitmap image = BitmapFactory.decodeByteArray(gif, 0, gif.length);
        assertEquals(1920, image.getWidth());
        // Nine rows of 50 px give a height of 450.
        assertEquals(9 * 50, image.getHeight());
        // Each string gets one mark per row, "#" if the row has ink and "." if not. left covers x
        // 0 to 899 and right covers x 900 to 1919.
        String left = "", right = "";
        for (int row = 0; row < 9; row++) {
            left += ink(image, row, 0, 900) ? "#" : ".";
            right += ink(image, row, 900, 1920) ? "#" : ".";
        }
        assertEquals("####.###.", left);
        // Row 0 is skipped on the right. Rows 2 and 3 are the only ones with text in the right
        // half, the titles and the lamp's MAC.
        assertEquals(".##.....", right.substring(1));
    }

    /** True when the row of the table has any dark pixel between the two x positions. */
    private static boolean ink(Bitmap image, int row, int fromX, int toX) {
        // Row r covers y from 50r to 50r+49, so row 8 ends at y 449, the image's last line. A
        // pixel counts as dark when its red channel is below 128.
        for (int y = row * 50; y < row * 50 + 50; y++) {
            for (int x = fromX; x < toX; x++) {
                if (Color.red(image.getPixel(x, y)) < 128) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Counts the image descriptors of a GIF, walking its blocks. */
    private static int frames(byte[] g) {
        // The header and logical screen descriptor take 13 bytes. If bit 0x80 of the packed byte
        // g[10] is set, a global colour table of 3 << (N+1) bytes follows, where N is the low
        // three bits; for N = 7 that is 3 << 8 = 768 bytes.
        int p = 13 + ((g[10] & 0x80) != 0 ? 3 << ((g[10] & 7) + 1) : 0);
        int frames = 0;
        // 0x3B is the GIF trailer that ends the walk.
        while (g[p] != 0x3B) {
            if (g[p] == 0x21) {
                // 0x21 starts an extension: the introducer and label take two bytes, and the data
                // sub-blocks are skipped below.
                p += 2;
            } else {
                // Any other byte is taken as an image descriptor.
                frames++;
                // The descriptor is 10 bytes, and its last byte (p-1) is the packed field.
                p += 10;
                // A local colour table is skipped by the same rule as the global one. The +1 skips
                // the LZW minimum code size byte.
                p += ((g[p - 1] & 0x80) != 0 ? 3 << ((g[p - 1] & 7) + 1) : 0) + 1;
            }
            // Sub-blocks are a length byte plus that many bytes, ended by a zero byte; p++ then
            // steps past that terminator.
            while (g[p] != 0) {
                p += (g[p] & 0xFF) + 1;
            }
            p++;
        }
        return frames;
    }
}
