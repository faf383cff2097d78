/*
 * Runs FileUtils' picture helpers under Robolectric's native graphics mode, so BitmapFactory
 * decodes the real JPEG bytes that ImageIO writes instead of simulated bitmaps.
 */
package com.peltavel.zjdj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Scaling and compressing pictures before they are uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileUtilsTest {

    @Test
    public void aSquarePictureOverTheLimitsIsSampledDown() throws Exception {
        File file = File.createTempFile("square", ".jpg");
        ImageIO.write(new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // A 400 by 400 picture limited to 100 by 100 must come back 100 wide, a quarter of its
        // width.
        Bitmap bitmap = FileUtils.decodeSampledBitmap(file.getPath(), 100, 100);
        assertEquals(100, bitmap.getWidth());
    }

    @Test
    public void aFileThatIsNoPictureIsRefused() throws Exception {
        File file = File.createTempFile("note", ".jpg");
        Files.write(file.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        try {
            FileUtils.compressImage(RuntimeEnvironment.getApplication(), file);
            // Reached only if compressImage returned, so text saved under a .jpg name must throw
            // IOException.
            fail();
        } catch (IOException expected) {
        }
    }
}
